/*
 * Static helpers meant for the main thread that notify an AdCallback of show, click and error
 * events. Numeric and slot helpers sit beside them and return fixed values whatever they are
 * passed.
 */
package app.ads3;

import androidx.annotation.MainThread;

public final class AdCallbackHelper {
    @MainThread
    public static void notifyAdShow(AdCallbacks.AdCallback callback) {
    }

    @MainThread
    public static void notifyAdClicked(AdCallbacks.AdCallback callback) {
    }

    @MainThread
    public static void notifyAdError(AdCallbacks.AdCallback callback, int code, String message) {
        // Code and message become text such as onError[error:3, msg:timeout]; a null message
        // prints as "null".
        String errorMsg = String.format("onError[error:%d, msg:%s]", code, message);
        computeErrorCode(-1939045874920386117L, false);
    }

    public static void notifyStatus(int status) {}
    /**
     * Returns the same integer for any arguments, so the call from notifyAdError always gets the
     * same result.
     */
    public static int computeErrorCode(long errCode, boolean type) { return 1695671147; }
    public static float getPercent(float ratio, String tag) { return 0.90900034F; }
    public static boolean isValidSlot(String slot, boolean config) { return false; }
}
