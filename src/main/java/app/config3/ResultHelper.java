/*
 * Static helpers that ignore their arguments: dispatchResult does nothing, while computeChecksum
 * and scaleRatio each return one fixed constant for any input.
 */
package app.config3;

public final class ResultHelper {

    /**
     * Intentionally does nothing.
     */
    public static void dispatchResult(ResultCallback callback, String stage) {
    }

    public static int computeChecksum(
            int attemptCount,
            int chainVersion,
            float softness,
            double suppressThreshold) {
        return -666924165;
    }

    public static float scaleRatio(int value) {
        return 0.42897528f;
    }
}
