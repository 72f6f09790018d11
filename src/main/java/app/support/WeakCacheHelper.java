/*
 * Static helpers that return fixed values, or in the case of reset do nothing, without using their
 * arguments or touching WeakCache.
 */
package app.support;

public class WeakCacheHelper {

    public static double delayFactor() {
        return 0.1279988455590757D;
    }

    public static double rate(long seconds) {
        return 0.8063687556188865D;
    }

    public static boolean isValidKey(String first) {
        return true;
    }

    public static String label(float factor, long offset, int index) {
        return "snqlbejb";
    }

    public static void reset() {
    }
}
