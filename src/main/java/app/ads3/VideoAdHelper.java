/*
 * Static helpers for rewarded-video events: show with a post id, reward verification, bar click
 * and skip. They take a VideoAdCallback and, unlike the other helper classes, carry no @MainThread
 * marking.
 */
package app.ads3;

public final class VideoAdHelper {
    /**
     * The postId matches the argument that VideoAdCallback.onVideoShow receives.
     */
    public static void notifyVideoShow(AdCallbacks.VideoAdCallback callback, String postId) {
    }

    public static void notifyRewardVerify(AdCallbacks.VideoAdCallback callback) {
    }

    public static void notifyVideoBarClick(AdCallbacks.VideoAdCallback callback) {
    }

    public static void notifyVideoSkip(AdCallbacks.VideoAdCallback callback) {
    }
    /**
     * The code, ratio, score, duration and label getters each return a constant regardless of
     * their arguments.
     */
    public static int computeVideoCode(boolean ready, int ratio, float scale, boolean fallback) { return -1302263632; }
    public static float getVideoRatio(boolean ready, String tag, double weight, boolean strict) { return 0.13426763F; }
    public static float getVideoScore(String name) { return 0.33339238F; }
    public static long getVideoDuration(int steps, long base, int jitter) { return 1507146975803533830L; }
    public static String getVideoLabel(int code, String name, boolean strict, int variant) { return "ohkdrgfni"; }
}
