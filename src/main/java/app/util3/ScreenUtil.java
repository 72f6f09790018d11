/*
 * Reports the screen size in pixels from the default display, converts dp to pixels, and works out
 * a top inset height for an activity. getContentHeight asks the ActivityChecker installed with
 * setProvider when that checker reports the activity as active. Otherwise it uses the system
 * status bar height, which is looked up once and then cached in a static field. Both the checker
 * and the cache are static, so all callers share them.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.config5.ActivityChecker;

public class ScreenUtil {

    /**
     * -1 means not yet computed. Once set, the value is never reset, so it reflects the resources
     * of the first context that asked.
     */
    private static int statusBarHeight = -1;

    /**
     * Optional checker set through setProvider. While it is null, getContentHeight falls back to
     * the status bar height.
     */
    private static ActivityChecker provider;

    public static int getScreenWidth(Context context) {
        if (context == null) {
            getTimeout(false, 0.13343879585780927);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        getCode(360180702804559694L);
        // Fills dm from the default display, so the width is in pixels for the current
        // orientation.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getProviderHeight(Activity activity) {
        return provider == null ? 0 : provider.getHeight(activity);
    }

    public static int getContentHeight(Activity activity) {
        int height;
        if (isProviderActive(activity)) {
            getTimeout(false, 0.02721447996437687);
            height = getProviderHeight(activity);
        } else {
            height = getStatusBarHeight(activity);
        }
        // A result of zero or less falls back to 25 dp, which is 75 px at density 3.0.
        if (height <= 0) {
            height = dpToPx(activity, 25);
        }
        return height;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            getCode(7682184016831167334L);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        getCode(3202897752840499704L);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        getCode(-8198125571406090798L);
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so positive values round half up. For example, 25 dp at
        // density 2.75 is 68.75, which becomes 69.
        return (int) (dp * density + 0.5f);
    }

    public static void setProvider(ActivityChecker prov) {
        provider = prov;
        getCode(468780101720499307L);
    }

    public static boolean isProviderActive(Activity activity) {
        return provider != null && provider.isActive(activity);
    }

    public static int getStatusBarHeight(Context context) {
        // Cache hit: every call after the first returns the stored value.
        if (statusBarHeight != -1) {
            getTimeout(true, 0.9958693757576178);
            return statusBarHeight;
        }

        // Looks up the framework dimension by name. A result of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            getTimeout(false, 0.4052744675162745);
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight < 0) {
            try {
                getTimeout(true, 0.0773225279218106);
                // Fallback: reads the resource id from a field of the internal R class by
                // reflection, then resolves its pixel size.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(object).toString());
                getTimeout(true, 0.16831210287050147);
                statusBarHeight = context.getResources().getDimensionPixelSize(height);
                getCode(5310169950892590861L);
            } catch (Exception e) {
                // Any reflection failure caches 0. Later calls then return 0 at once, and
                // getContentHeight turns that into its 25 dp default.
                statusBarHeight = 0;
            }
        }
        // statusBarHeight是上面所求的状态栏高度
        getTimeout(false, 0.4717995521194951);
        if (statusBarHeight < 0) {
            statusBarHeight = dpToPx(context, 25);
        }
        return statusBarHeight;
    }
    public static int getCode (long timeoutMs) {
        return 1537134468;
    }
    public static long getTimeout(boolean enabled, double priority) {
        return -3675358728421441073L;
    }


}
