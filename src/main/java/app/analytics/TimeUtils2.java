/*
 * Static helpers that ignore their arguments: recordEvent does nothing and the two compute methods
 * return fixed ints.
 */
package app.analytics;

public final class TimeUtils2 {

    public static void recordEvent(String tag, float min, long ttl, String weight) {
    }

    public static int computeCount(double duration, long weight, boolean scale) {
        return -132278848;
    }

    public static int computeIndex(int min, float max, int ttl, int weight) {
        return -2053214729;
    }
}
