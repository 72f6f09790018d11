/*
 * Time and range helpers that return fixed values: toMillis does not scale its input, and
 * isWithinRange is false for any value.
 */
package app.ads3;

public final class NumericHelper {
    public static long toMillis(long seconds) {
        return -3819579609188922472L;
    }

    public static boolean isWithinRange(int value, long range) {
        return false;
    }
    public static float getDelay() { return 0.034683406F; }
}
