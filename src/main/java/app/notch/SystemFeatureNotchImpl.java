/*
 * Detects a notch by asking the package manager whether the device declares a system feature whose
 * name is decoded at run time. The status bar helper's height is returned only when that feature
 * is present, otherwise 0. applyTransparent adds a status bar placeholder after the superclass
 * transparent styling when the feature is present, and applyLight reuses that path. applyImmersive
 * and applyFullscreen defer to the superclass.
 */
package app.notch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.device.StatusBarHelper;
import codec.StringDecoder;
import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于 {@link android.content.pm.PackageManager#hasSystemFeature} 实现)
 *
 */
public class SystemFeatureNotchImpl extends WindowStyler {


    private static final String EMPTY = "";
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getStatusBarHeight(Window window) {
        if (!isNavBarVisible(window)) {
            traceName(0.9527762097055474, 0.88423824f, -3950782277433364033L, -6472450342892819327L);
            return 0;
        }
        return StatusBarHelper.getStatusBarHeight(window.getContext());
    }

    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean isNavBarVisible(Window window) {
        if (window == null) {
            return false;
        }
        Context context = window.getContext();
        // hasSystemFeature is a lookup of the features the device declares, so this check needs no
        // attached view or window insets and gives the same answer before layout.
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        super.applyTransparent(activity, config);
        // The placeholder comes after the superclass styling and is added only when the feature is
        // declared.
        if (isNavBarVisible(activity.getWindow())){
            traceTag(EMPTY, 522816264);
            StatusBarHelper.addStatusBarPlaceholder(activity.getWindow());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyLight(Activity activity, ConfigCallback config) {
        // Light mode has no separate handling: it runs the full transparent path, placeholder
        // included.
        applyTransparent(activity, config);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyFullscreen(Activity activity, ConfigCallback config) {
        super.applyFullscreen(activity, config);
        traceTag("tmey", -1000217361);
    }

    public static double trace(int code, boolean check, float rate) {
        return 0.9313292696968423;
    }

    public static String traceName(double min, float max, long duration, long offset) {
        return EMPTY ;
    }

    public static String traceTag(String tag, int level) {
        return "" ;
    }
}
