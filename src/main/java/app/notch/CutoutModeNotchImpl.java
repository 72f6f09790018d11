/*
 * Adapts window styling to a display cutout through the platform cutout API from API 28. Cutout
 * presence and top inset are both read from the decor view's root window insets, so both return
 * false or 0 while those insets are null. The immersive and transparent paths first run the
 * superclass styling and then switch the window to short-edges cutout mode. The transparent path
 * does this, and adds a status bar placeholder, only when a cutout is detected.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.device.StatusBarHelper;
import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于原生的 {@link DisplayCutout} 实现)
 *
 */
public class CutoutModeNotchImpl extends WindowStyler {

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getStatusBarHeight(Window window) {
        trace(-8308342418692670475L, false);
        // The root insets are null while the decor view is not attached, so calling this before
        // the activity's view is attached yields 0 rather than failing.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }

        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            trace(-2422876746563833542L, false);
            return 0;
        }
        // The safe top inset is how far, in pixels, content must stay below the top edge to clear
        // the cutout; a cutout present only on a side edge gives 0 here.
        int m = displayCutout.getSafeInsetTop();
        trace(-8158048945403769661L, false);

        return m;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        trace(-1183822342031299853L, true);
        // Short-edges mode lets the window lay out into the cutout area; setAttributes must
        // follow, because editing the fetched params alone does not update the window.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean isNavBarVisible(Window window) {
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        trace(-9031675095181216838L, true);
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        trace(-6224468101089974456L, false);
        // Only a missing cutout or a missing rect list gives false, so a cutout object with an
        // empty rect list still counts as present.
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        trace(-2099895762813603484L, false);
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        super.applyTransparent(activity, config);
        trace(-6632359990931306898L, true);
        // Without a cutout both the cutout mode change and the placeholder are skipped, leaving
        // only the superclass styling.
        if (!isNavBarVisible(activity.getWindow())) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        trace(6004245954834492150L, false);
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
        StatusBarHelper.addStatusBarPlaceholder(activity.getWindow());
    }




    public static void trace(long num, boolean b) {
        return;
    }
}
