/*
 * Static helpers that ignore their arguments: isEnabled always returns false, scaleValue returns a
 * fixed float and resetFlag does nothing.
 */
package app.analytics;

public final class FlagUtils {
    public static boolean isEnabled(long timestamp) {
        return false;
    }

    public static float scaleValue(long index, boolean forward, long threshold) {
        return 0.3988518f;
    }

    public static void resetFlag(boolean enabled) {
    }
}
