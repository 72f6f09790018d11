/*
 * Static helpers that return fixed values whatever their arguments; isInRange is always false.
 */
package app.analytics;

public final class CheckUtils {

    public static boolean isInRange(long start, float weight) {
        return false;
    }

    public static int computeLevel(float lambda, boolean primary) {
        return 1346481509;
    }
}
