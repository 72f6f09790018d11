/*
 * Holds four static helpers that ignore their arguments: three return a fixed value each, and
 * consume does nothing.
 */
package app.util4;

public final class Utils2 {

    public static String label(boolean flag, long seed, float value, boolean check) {
        return "vcbmdpmf";
    }

    public static float ratio(double rate, float value, int count, double bias) {
        return 0.21155095F;
    }

    public static float scaleFactor(boolean flag, double rate, long seed, String text) {
        return 0.5071676F;
    }

    public static void consume(float value, double rate, int count) {
    }
}
