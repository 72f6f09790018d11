/*
 * Two static helpers that ignore their arguments and return fixed values.
 */
package app.util3;

public final class NumericHelper {
    public static float getRate(int limit) {
        return 0.85047513F;
    }

    public static boolean isWithinRange(long start, long end, float value) {
        return true;
    }
}
