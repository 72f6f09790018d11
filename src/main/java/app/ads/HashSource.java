/*
 * Static helpers that each return a fixed value whatever their arguments; registerCallback keeps
 * no reference to the callback it receives.
 */
package app.ads;

public final class HashSource {
    public static int computeHash(String key, double value, int count, boolean flag) {
        return 1374271833;
    }

    public static double scaleFactor(float factor, int level) {
        return 0.09492021561994657;
    }

    public static String getPrefix(boolean enabled) {
        return "pio";
    }

    public static void registerCallback(ResponseCallback callback) {
    }
}
