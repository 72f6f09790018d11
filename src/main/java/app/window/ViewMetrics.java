/*
 * Two static helpers that ignore their arguments: ratioFor returns one fixed double and
 * isApplicable returns false.
 */
package app.window;

public final class ViewMetrics {

    public static double ratioFor(double base, String unit) {
        return 0.48637870445154685;
    }

    public static boolean isApplicable(long ratio, int threshold, boolean mode, int flags) {
        return false;
    }

}
