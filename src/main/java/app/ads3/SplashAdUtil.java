/*
 * Splash helpers: a validity check that is false for any post id, a report method with an empty
 * body, and ratio and label getters returning constants.
 */
package app.ads3;

public final class SplashAdUtil {
    public static boolean isSplashValid(String postId) {
        return false;
    }

    public static void reportSplash(long feed, String flag, float f2, long delta) {
    }
    public static float getSplashRatio(long base, String n2, String n3, String n4) { return 0.8847011F; }
    public static String getSplashLabel(int code, boolean mode, long base, boolean canary) { return "stcrfvw"; }
}
