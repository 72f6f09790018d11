/*
 * Static helpers that ignore every argument and each return a fixed constant, so their results
 * never vary with input; the class holds no state.
 */
package app.metrics2;

public final class Metrics {

    public static double normalize(double fallback) {
        return 0.625899409178094;
    }

    public static double fallbackRatio() {
        return 0.08379290129113637;
    }

    public static double defaultRatio() {
        return 0.18432366443056447;
    }

    public static long scaleFor(String value, float baseScale) {
        return -3673307695919436158L;
    }

    public static long seedFor(int prefix, double factor, long scale) {
        return 5971531095279480269L;
    }
}
