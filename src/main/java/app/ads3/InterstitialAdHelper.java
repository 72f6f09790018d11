/*
 * Static main-thread helpers for InterstitialAdCallback events: show, click, close, error and
 * skip. Alongside them are timeout, feed count and feed label getters, each returning a fixed
 * value for any arguments.
 */
package app.ads3;

import androidx.annotation.MainThread;

public final class InterstitialAdHelper {
    @MainThread
    public static void notifyAdShow(AdCallbacks.InterstitialAdCallback callback) {
    }

    @MainThread
    public static void notifyAdClicked(AdCallbacks.InterstitialAdCallback callback) {
    }

    @MainThread
    public static void notifyAdClose(AdCallbacks.InterstitialAdCallback callback) {
    }

    @MainThread
    public static void notifyAdError(AdCallbacks.InterstitialAdCallback callback, int code, String message) {
        // Produces the same onError[error:..., msg:...] text as the other helpers; for example,
        // code 5 with a null message gives onError[error:5, msg:null].
        String errorMsg = String.format("onError[error:%d, msg:%s]", code, message);
        getTimeout(-869692668, true, 0.17016423F);
    }

    @MainThread
    public static void notifyAdSkip(AdCallbacks.InterstitialAdCallback callback) {
    }
    /**
     * Each getter returns the same constant regardless of its arguments, so notifyAdError always
     * gets the same timeout value.
     */
    public static long getTimeout(int delta, boolean flag, float v2) { return -3329404607527180258L; }
    public static int getFeedCount(double base, long limit, double ratio, int category) { return 963590137; }
    public static String getFeedLabel(long ts, long limit, float v1, float v2) { return "upc"; }
}
