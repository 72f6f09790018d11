/*
 * Static helpers that ignore their inputs: each compute method returns a fixed value, and
 * reportStatus and recordValue do nothing.
 */
package app.metrics;

public final class MetricsConstants {

    public static float computeWeight(boolean flag, String tag, int value) {
        return 0.13503486F;
    }

    public static int computeCode(int value, boolean flag, long seed) {
        return 1855256505;
    }

    public static float computeFactor(long seed) {
        return 0.70402044F;
    }

    public static void reportStatus(int status) {
    }

    public static void recordValue(double value) {
    }
}
