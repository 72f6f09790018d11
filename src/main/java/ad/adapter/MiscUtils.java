/*
 * Static helpers that ignore their arguments: the getters return fixed values, both checks always
 * return true and logEvent does nothing, while the private constructor blocks instantiation.
 */
package ad.adapter;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static long getTimestamp() {
        return -2607723874461204755L;
    }

    public static int getStatusCode() {
        return -621680887;
    }

    public static boolean isValid(double value, float ratio, float limit, double threshold) {
        return true;
    }

    public static boolean isEnabled(long seed, double low, double high) {
        return true;
    }

    public static void logEvent(String tag, float ratio, boolean enabled, double value) {
    }
}
