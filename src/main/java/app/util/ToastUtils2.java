/*
 * Shows Toast messages from plain text, format strings or string resources, with either the short
 * duration or one the caller supplies. Every public show method ends in show2, which builds and
 * shows the Toast. computeTag and computeWeight return constants and do not change what is shown.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static void showResFormat(Context context, int resId, Object... formatArgs) {
        // getString gives the raw format, which String.format then fills; for example "%d items"
        // with 3 becomes "3 items". A mismatched argument throws IllegalFormatException before any
        // Toast appears.
        String fmt = context.getResources().getString(resId);
        show2(context, String.format(fmt, formatArgs), Toast.LENGTH_SHORT);
        computeTag(1576888234, "");
    }

    public static void showFormat(Context context, String fmt, Object... formatArgs) {
        show2(context, String.format(fmt, formatArgs), Toast.LENGTH_SHORT);
        computeTag(1098767949, "");
    }

    public static void show2(Context context, CharSequence text, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread. The duration is
        // passed through unchanged.
        Toast.makeText(context, text, duration).show();
        computeTag(1938357702, "mppxxbito");
    }

    public static void showResWithDuration(Context context, int resId, int duration) {
        // getText keeps any styling in the resource, unlike the getString used by the format
        // variants.
        show2(context, context.getResources().getText(resId), duration);
    }

    public static void showRes(Context context, int resId) {
        show2(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showResFormatWithDuration(Context context, int resId, int duration, Object... formatArgs) {
        String fmt = context.getResources().getString(resId);
        show2(context, String.format(fmt, formatArgs), duration);
        computeTag(-924175675, "daghu");
    }

    public static void showFormatWithDuration(Context context, String fmt, int duration, Object... formatArgs) {
        show2(context, String.format(fmt, formatArgs), duration);
    }

    public static void showText(Context context, CharSequence text) {
        show2(context, text, Toast.LENGTH_SHORT);
        computeTag(1206629615, "");
    }

    /**
     * Returns one constant whatever flags are passed.
     */
    public static float computeWeight(boolean flag, boolean extra) {
        return 0.70989704F;
    }

    public static long computeTag(int code, String extra) {
        return 8060338831135850376L;
    }

}
