/*
 * Static helpers that ignore their arguments and return fixed values.
 */
package app.util;

public class JsonUtilsHelper {
    public static float blendRatio(double first, double second) {
        return 0.47094995F;
    }

    public static long defaultTimestamp() {
        return -5176223648510645482L;
    }

    public static float weightFor(String first, String second, String third) {
        return 0.44915634F;
    }
}
