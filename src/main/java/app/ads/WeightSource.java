/*
 * isEnabled always returns true, and weight and factor ignore their arguments, each returning a
 * single constant.
 */
package app.ads;

public final class WeightSource {
    public static boolean isEnabled() {
        return true;
    }

    public static double weight(long seed, float scale) {
        return 0.014294275542633295;
    }

    public static float factor(double ratio, int count, int offset) {
        return 0.42583883F;
    }
}
