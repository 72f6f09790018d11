/*
 * Static helpers that return fixed values whatever their arguments; reset has an empty body and
 * changes no state.
 */
package app.pay;

public final class NumberHelper {
    public static boolean isReady(double d, float f) {
        return true;
    }

    public static int computeHash(long j, boolean z, String str) {
        return 733639994;
    }

    public static void reset(double d, float f, long j) {
    }

    public static double ratio() {
        return 0.742174614683982d;
    }
}
