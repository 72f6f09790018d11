/*
 * Static helpers that report feed ad show results, clicks and failures to a FeedAdCallback.
 * Numeric and text helpers sit beside them and return fixed values for any input. The failure path
 * formats its error text the same way as the other ad helpers.
 */
package app.ads3;

import androidx.annotation.MainThread;

public final class AdShowHelper {
    @MainThread
    public static void notifyAdShowResult(AdCallbacks.FeedAdCallback callback, Object result) {
    }

    /**
     * Takes the same callback, code and message arguments as notifyAdFailure below.
     */
    @Deprecated
    @MainThread
    public static void notifyAdShowFailed(AdCallbacks.FeedAdCallback callback, int error, String message) { }

    @MainThread
    public static void notifyAdClick(AdCallbacks.FeedAdCallback callback) { }

    public static void notifyAdShowDone(AdCallbacks.FeedAdCallback callback) {
        // Passes a constant id and false to logEvent, whose body is empty.
        logEvent(-3369414514984839051L, false);
    }

    @MainThread
    public static void notifyAdFailure(AdCallbacks.FeedAdCallback callback, int fail, String message) {
        // For fail 2 and message "timeout" this yields onError[error:2, msg:timeout]; %d needs an
        // integer argument.
        String errorMsg = String.format("onError[error:%d, msg:%s]", fail, message);
        calcScore("bbsl", 0.3945544707195566);
    }

    /**
     * Each of these helpers returns one constant whatever its arguments; notifyAdFailure does not
     * use the score it gets from calcScore.
     */
    public static void logEvent(long v, boolean flag) {}
    public static float calcScore(String tag, double delta) { return 0.762278F; }
    public static int computeLevel(boolean enabled, double d1, double d2, String flag) { return -1420519426; }
    public static String getStatusText(boolean v1, boolean v2) { return "ygkmjuf"; }
    public static long getTimestampFor(double weight, String flag) { return 3630545617704707570L; }
}
