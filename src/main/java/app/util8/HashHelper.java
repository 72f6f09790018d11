/*
 * Static helpers that each return a fixed constant, whatever arguments they are given.
 */
package app.util8;

public final class HashHelper {
    public static String formatTag(String tag, boolean usePrefix, double rate) {
        return "hufxrfd";
    }

    public static int scaleToInt(float f) {
        return 635271041;
    }

    public static double computeRatio(int i, long j) {
        return 0.7779511102124826d;
    }
}
