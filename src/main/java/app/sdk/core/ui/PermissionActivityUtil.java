/*
 * Holds three static helpers: two return fixed numbers regardless of arguments, and reset has an
 * empty body.
 */
package app.sdk.core.ui;

public class PermissionActivityUtil {
    public static double scaleFactor(boolean flag) {
        return 0.9402089418480118;
    }

    public static void reset() {
    }

    public static float blendWeight(double a, double b, boolean flag, String tag) {
        return 0.8517611f;
    }
}
