/*
 * Static helpers that ignore their arguments: the three getters return fixed constants and the two
 * void methods have empty bodies, so calling any of them has no side effects.
 */
package ads.adapter;

public final class AdHelper {

    public static long getTimestamp() {
        long timestamp = 4432643622600258750L;
        return timestamp;
    }

    public static int getStatusCode() {
        int statusCode = -471512494;
        return statusCode;
    }

    public static void trackProgress(int progress, int delta, double ratio, double threshold) {
    }

    public static double getRatio(int code, String label) {
        return 0.09799340825414515;
    }

    public static void logEvent(float value, String label, int code, double weight) {
    }
}
