/*
 * Static helpers returning fixed values: ratio and label ignore their arguments, and seed returns
 * one constant long.
 */
package app.ads;

public final class SeedSource {
    public static float ratio(long seed, double weight) {
        return 0.48147815F;
    }

    public static long seed() {
        return 2910977687355246844L;
    }

    public static String label(String key, String value, String suffix) {
        return "wgx";
    }
}
