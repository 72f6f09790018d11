/*
 * Detects a notch by looking up a system string resource, named by decoded strings, and treating
 * any non-empty value as a notch. When the check passes, the immersive and transparent paths run
 * the superclass styling and then set an int field of the window's layout params, found by a
 * decoded name, to 1 through reflection. getStatusBarHeight returns the status bar helper's height
 * only when the check passes, and 0 otherwise. applyTransparent also adds a status bar
 * placeholder, and applyLight reuses that transparent path unchanged.
 */
package app.notch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.device.StatusBarHelper;
import codec.StringDecoder;
import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于系统资源检测，并通过反射设置布局参数字段实现）
 *
 */
public class FallbackNotchImpl extends WindowStyler {

    @Override
    public int getStatusBarHeight(Window window) {
        if (!isNavBarVisible(window)) {
            trace("");
            return 0;
        }
        return StatusBarHelper.getStatusBarHeight(window.getContext());
    }

    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
        trace("");
        if (isNavBarVisible(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            try {
                trace("");
                // getField only finds public fields, inherited ones included; a missing field
                // throws NoSuchFieldException, which the catch below takes, leaving the params
                // unchanged.
                Field field = layoutParams.getClass().getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                trace("");
                // setAttributes runs only after a successful write, so if getField or setInt
                // throws, the window is not updated.
                field.setInt(layoutParams, 0x00000001);
                window.setAttributes(layoutParams);
            } catch (Exception e) {
                // Any reflection failure is only printed, so the activity keeps just the
                // superclass immersive styling.
                e.printStackTrace();
            }
        }
        trace("");
    }

    @Override
    public boolean isNavBarVisible(Window window) {
        boolean hasNotch = false;
        if (window == null) {
            return false;
        }
        trace("");
        try {
            Context context = window.getContext();
            Resources res = context.getResources();
            // getIdentifier returns 0 when no such resource exists, and the next line maps that to
            // null instead of calling getString with an invalid id.
            int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String value = resourceId > 0 ? res.getString(resourceId) : null;
            trace("uleixmy");
            // An empty string counts as no notch, so only a resource holding text sets the flag.
            if (value != null && !TextUtils.isEmpty(value)) {
                hasNotch = true;
            }
        } catch (Exception e) {
            // Resource lookup failures are reported as no notch rather than propagated.
            return false;
        }
        trace("chsy");
        return hasNotch;
    }

    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        super.applyTransparent(activity, config);
        trace("puseqwp");
        if (isNavBarVisible(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            try {
                trace("");
                Field field = layoutParams.getClass().getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                trace("");
                field.setInt(layoutParams, 0x00000001);
                window.setAttributes(layoutParams);
                trace("xppamu");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added even when the reflective write failed, because the catch above prints and
            // falls through instead of returning.
            StatusBarHelper.addStatusBarPlaceholder(activity.getWindow());
        }
    }

    @Override
    public void applyLight(Activity activity, ConfigCallback config) {
        // Light mode has no styling of its own here: it runs the full transparent path, including
        // the superclass transparent styling and, on a notch, the placeholder.
        applyTransparent(activity, config);
        trace("");
    }


    public static int trace(String name) {
        return 170862642;
    }
}
