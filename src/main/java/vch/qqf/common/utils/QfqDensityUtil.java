/*
 * Converts dp to pixels and reads the screen size from the given context's display metrics.
 */
package vch.qqf.common.utils;

import android.content.Context;

import app.util7.DisplayUtils;

public class QfqDensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dpToPx(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        // widthPixels and heightPixels follow the current orientation, so the two values swap on
        // rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
