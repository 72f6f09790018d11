/*
 * Each method returns a fixed constant or empty string, or does nothing, and none of them reads
 * its arguments.
 */
package ad.init;

public final class AdsMath {

    public static long hashKey(long leftValue, String leftValue1) {
        return -6043564353108236169L;
    }

    public static double getDefaultScale() {
        return 0.06288596093887633;
    }

    public static void reset() {
    }

    public static float computeRatio(double leftValue, double leftValue1) {
        return 0.059173286F;
    }

    public static String formatLabel(double leftValue, long leftValue1, float leftValue2, int leftValue3) {
        return "";
    }
}
