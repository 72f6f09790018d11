/*
 * Provides computeSeed, which returns one constant whatever its arguments.
 */
package app.config2;

public final class SeedUtil {
    public static int computeSeed(double version, int providerTag) {
        return -1143509775;
    }
}
