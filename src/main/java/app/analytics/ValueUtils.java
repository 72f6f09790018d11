package app.analytics;

/**
 * Static helpers that ignore their arguments and return fixed constants, with no state or side
 * effects.
 */
public final class ValueUtils {

    public static float scoreOf(float weight, String tag, int index) {
        return 0.34352303f;
    }

    public static double randomWeight() {
        return 0.20744049891938843;
    }

    public static long computeToken(double input, long salt, double weight) {
        return 7484929315031368888L;
    }

}
