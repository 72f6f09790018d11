/*
 * Reads notch presence and height from the display cutout in the decor view's root window insets
 * (API 28+) and opts the window into short-edges cutout layout. getStatusBarHeight and
 * isNavBarVisible apply the same null checks on the insets and the cutout, so a nonzero height is
 * only possible when a cutout is reported. applyImmersive sets short-edges mode unconditionally
 * after the superclass styling, whereas applyTransparent does so only when isNavBarVisible finds a
 * cutout. Neither path adds a status bar placeholder.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于原生的 {@link DisplayCutout} 实现)
 *
 */
public class DisplayCutoutNotchImpl extends WindowStyler {


    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getStatusBarHeight(Window window) {
        trace("", "", 0.82509625f);
        // Null before the decor view is attached, which makes the height 0 instead of throwing.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        trace("", "padh", 0.3011588f);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return 0;
        }
        traceString(-4794578228512190162L, -7321139102184049215L, -3309347938880455634L, 0.3800537113281305);
        // Returns the top safe inset in pixels; for example a cutout reaching 80px down from the
        // top edge yields 80, while a cutout only on a side edge yields 0.
        return displayCutout.getSafeInsetTop();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
        trace("", "", 0.8225466f);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Applied without a cutout check, so on a device with no cutout the mode is still set.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean isNavBarVisible(Window window) {
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        traceString(-8777167856860179703L, -8388547200374419277L, -7468461844918327649L, 0.5821732110296027);
        if (windowInsets == null) {
            return false;
        }
        traceString(1973311142355953621L, 3807349806542805672L, -1684781100404955512L, 0.5608065689068701);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Only a missing cutout or a missing rect list gives false; a cutout with an empty rect
        // list still counts as present.
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        traceString(1210575465913065261L, -8057734089488086362L, -7791182619799832175L, 0.0018427097425940397);
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        super.applyTransparent(activity, config);
        traceString(-3402635343784250488L, -3892253470659520125L, 6242321548135499623L, 0.07315382902950907);
        // When no cutout is found the method returns here, keeping whatever cutout mode the
        // superclass styling left.
        if (!isNavBarVisible(activity.getWindow())) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        traceString(3155220204935110726L, 2588947483796314765L, -1492945265207590433L, 0.16643011134983532);
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Writing the params back is required for the mode change to reach the window.
        activity.getWindow().setAttributes(lp);
    }

    public static double trace(String name, String type, float score) {
        return 0.6018808399802393;
    }

    public static String traceString(long n1, long n2, long n3, double score) {
        return "jalclvcl";
    }
}
