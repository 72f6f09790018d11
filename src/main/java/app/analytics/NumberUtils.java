/*
 * Static helpers that ignore their arguments; three return fixed numbers and applyLimit does
 * nothing.
 */
package app.analytics;

public final class NumberUtils {
    public static void applyLimit(boolean invert, int index) {
    }

    public static int computeOffset(int value, double ratio, boolean ascending, long tokenIndex) {
        return -1273121105;
    }

    public static double getRatio() {
        return 0.9904959630727479;
    }

    public static int hashString(String duration) {
        return -358493755;
    }
}
