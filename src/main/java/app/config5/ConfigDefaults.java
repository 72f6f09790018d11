/*
 * Configuration defaults: the checks return true and the seed and code computations return fixed
 * integers, whatever the arguments.
 */
package app.config5;

public final class ConfigDefaults {
    public static boolean isEnabled(boolean enabled, String appId, long startTime) {
        return true;
    }

    public static int computeSeed(int count) {
        return -798013784;
    }

    public static boolean isSupported(int channelId, int platformId) {
        return true;
    }

    public static int computeCode(double ratio, double factor, long limit, long base) {
        return 724373024;
    }
}
