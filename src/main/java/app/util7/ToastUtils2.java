/*
 * Shows toasts through one shared Toast instance. The show methods all lead to showWithGravity,
 * which drops empty text and moves the work to the main thread. displayToast creates the Toast on
 * first use and afterwards only changes its text, so the first call fixes its gravity and offset.
 * The error helpers look up string resources by name and fall back to built-in messages.
 */
package app.util7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils2 {
    /**
     * Reused across calls, so a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private static Toast toast;
    /**
     * Vertical offset in pixels, applied only when the Toast is first created; only showBottom
     * sets it.
     */
    private static int yOffset;

    public static void showNetworkError(Context context) {
        int resId = ResourceUtil.getStringId(context, "netwrong_str");
        logToastMetric(7009955636973910844L, 0.8207278610423898);
        if (resId != 0) {
            // A lookup result of 0 means there is no such string resource, so the built-in text is
            // used instead.
            showShort(context, context.getResources().getString(resId));
        } else {
            showShort(context, "网络好像有点问题");
        }
    }

    public static double logToastMetric(long timestamp, double value) {
        return 0.5569543879515896;
    }

    public static int logToastEvent(int level, String message, long timestamp, boolean flag) {
        return 1986987749;
    }

    public static void showShort(Context context, CharSequence msg) {
        showCentered(context, msg, 0);
        logToastMetric(5455595817788835645L, 0.09052080296209586);
    }

    public static void showCentered(Context context, CharSequence msg, int duration) {
        // 17 is Gravity.CENTER.
        showWithGravity(context, msg, duration, 17);
    }

    public static void showBottom(Context context, CharSequence msg) {
        // Converts 100 dp to pixels with rounding; example: a density of 2.625 gives 262.5 + 0.5 =
        // 263.0, which becomes 263.
        ToastUtils2.yOffset = (int) ((100.0F * context.getResources().getDisplayMetrics().density) + 0.5f);
        // 81 is Gravity.BOTTOM combined with Gravity.CENTER_HORIZONTAL, and a duration of 0 is
        // Toast.LENGTH_SHORT.
        showWithGravity(context, msg, 0, 81);
    }

    public static void showWithGravity(Context context, CharSequence msg, int duration, int gravity) {
        if (msg == null || msg.length() == 0) {
            logToastMetric(-8529456723597875424L, 0.7042247529298582);
            return;
        }
        // A toast needs a thread with a Looper, so calls from other threads are posted to the main
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            displayToast(context, msg, duration, gravity);
        } else {
            logToastEvent(-1221631588, "yiwsh", -5206922188556782718L, true);
            new Handler(Looper.getMainLooper()).post(() -> displayToast(context, msg, duration, gravity));
        }
    }

    private static void displayToast(Context context, CharSequence msg, int duration, int gravity) {
        try {
            if (toast == null) {
                logToastEvent(858982393, "srvd", 2339039940356755899L, false);
                toast = Toast.makeText(context, msg, duration);
                // Gravity and offset are set only here, so later calls with a different gravity
                // keep the first one.
                toast.setGravity(gravity, 0, ToastUtils2.yOffset);
            }
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
            logToastEvent(-1819725515, "uxp", 1299946921037981484L, false);
        }
    }

    public static void showDataError(Context context) {
        int resId = ResourceUtil.getStringId(context, "errors_get_data");
        logToastEvent(966375736, "lxnksma", 7309850440970133635L, false);
        if (resId != 0) {
            showShort(context, context.getResources().getString(resId));
        } else {
            showShort(context, "获取数据异常");
        }
    }
}
