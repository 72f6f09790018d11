/*
 * Static helpers that return fixed values whatever their arguments.
 */
package app.pay;

public final class StringHelper {
    public static String formatValue(float f, float f2, double d) {
        return "";
    }

    public static float convertToFloat(long j) {
        return 0.3590278f;
    }
}
