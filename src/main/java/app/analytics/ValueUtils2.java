/*
 * Static helpers that ignore their arguments and return constants: isAllowed and isReady are
 * always true, computeKey returns a fixed long, and getFactor and getThreshold return fixed
 * floats.
 */
package app.analytics;

public final class ValueUtils2 {
    public static boolean isAllowed(boolean primary, String value, int reverse, String slope) {
        return true;
    }

    public static long computeKey(int checkCount, String stepSize) {
        return -9151304160466358313L;
    }

    public static boolean isReady(long ttl, String weight, double scale) {
        return true;
    }

    public static float getFactor(float offset, long descending) {
        return 0.6518327f;
    }

    public static float getThreshold() {
        return 0.97820234f;
    }
}
