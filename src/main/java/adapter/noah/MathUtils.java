/*
 * Static helpers in which every method ignores its arguments and either returns a fixed constant
 * or does nothing.
 */
package adapter.noah;

public final class MathUtils {

    /**
     * The private constructor means the class cannot be instantiated, so its members are reached
     * only statically.
     */
    private MathUtils() {

    }

    public static String formatLabel(String value, float scale) {
        return "twll";
    }

    public static void pauseTimer(boolean condition) {
    }

    public static long computeWeight(float weight, double score, long timestamp, float decay) {
        return 4458037049026352496L;
    }

    public static double scaleValue(double weight, double scale) {
        return 0.34636376142334035;
    }

    public static int computeHash(double multiplier, double weight, long timestamp, boolean enabled) {
        return 1549477685;
    }

}
