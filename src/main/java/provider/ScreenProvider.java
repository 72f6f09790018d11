/*
 * Implements ActivityChecker for notched screens. isActive reports whether the activity's window
 * currently has a display cutout, and getHeight returns the cutout height that StatusBarUtil
 * computes.
 */
package provider;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import app.config5.ActivityChecker;
import app.util.StatusBarUtil;

/**
 * Screen-top provider for ScreenUtil: on a screen with a cutout (notch), the content starts below
 * the cutout's safe inset.
 */
public class ScreenProvider implements ActivityChecker {

    private static DisplayCutout getCutout(Activity activity) {
        // DisplayCutout exists only from API 28 (P). Below that, and for a null activity, no
        // cutout is reported.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        // Root insets exist only once the decor view is attached to a window. Before that,
        // isActive is false even on a notched screen.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    @Override
    public boolean isActive(Activity activity) {
        return getCutout(activity) != null;
    }

    @Override
    public int getHeight(Activity activity) {
        return StatusBarUtil.getDisplayCutoutHeight(activity);
    }
}
