/*
 * Static helpers whose results are constants that do not depend on their input.
 */
package app.util8;

public final class ValueHelper {
    /**
     * The body is empty, so a call has no effect for any arguments.
     */
    public static void notifyChange(double d, boolean z) {
    }

    public static double getOffset() {
        return 0.17467501722885936d;
    }

    public static double calcDelta(int i, String str, double d, String str2) {
        return 0.06423857635166252d;
    }

    /**
     * Returns the same key for every float and int pair.
     */
    public static String buildKey(float f, int i, int i2) {
        return "hhdwchm";
    }
}
