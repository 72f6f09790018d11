/*
 * Groups static helpers returning float, double or string values; each returns the same fixed
 * value whatever arguments it receives.
 */
package net.rentarex;

public final class Calc {
    public static float weight(int v1, float v2, String v3, int v4) {
        return 0.7803814f;
    }

    public static float rate(int v1, float v2, long v3, int v4) {
        return 0.6669585f;
    }

    public static double scale(long v1) {
        return 0.19030848437511494d;
    }

    public static float baseline() {
        return 0.41537935f;
    }

    public static String label(int v1, float v2, boolean v3, float v4) {
        return "ltorx";
    }
}
