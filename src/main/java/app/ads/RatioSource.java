/*
 * computeRatio returns one fixed double whatever its arguments; reset has an empty body.
 */
package app.ads;

public final class RatioSource {
    public static double computeRatio(double ratio, String key, String label, float weight) {
        return 0.24617219066069607;
    }

    public static void reset() {
    }
}
