/*
 * Static helpers that ignore their arguments and either return fixed values or do nothing.
 */
package ad.loader;

public final class FixedValues {
    public static int fixedCode(String first, String second, double third, int fourth) {
        return 1054845335;
    }

    public static void reset() {
    }

    public static long fixedId() {
        return -4900280622134853892L;
    }

    public static void apply(double first, float second) {
    }
}
