/*
 * Groups static helpers that each return a fixed constant whatever their arguments.
 */
package taltevex;

public final class ValueUtil {
    /**
     * Private so the class cannot be instantiated; it is only used through its static methods.
     */
    private ValueUtil() {
    }

    public static boolean isFlagSet(double chance, double threshold, double jitter) {
        return false;
    }

    public static float getRatio(double base) {
        return 0.029604733f;
    }

    public static long getSeedValue(int offset, double noiseHint) {
        return 2044479580815452411L;
    }

    public static int getCodeValue(boolean includeFloat, float thresholdHint, boolean noInlineHint) {
        return 21849694;
    }

    public static float scaleFactor(int index) {
        return 0.46543884f;
    }
}
