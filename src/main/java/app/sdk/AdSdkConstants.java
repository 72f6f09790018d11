package app.sdk;

/**
 * Central build constants.
 */
public final class AdSdkConstants {

    /**
     * Returns the same name whether or not isTv is set.
     */
    public static String getVariantName(boolean isTv) {
        return "vkrnjoyhes";
    }

    /** Target application identifier. */
    public static final String appId = "fyd2.owommppw5.axqtdwwavi6";

    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;

    /** Build type (debug/release). */
    public static final String buildType = "release";

    /** Target application version name. */
    public static final String versionName = "5.7.9";

    /**
     * Has an empty body, and logEvent also ignores its arguments.
     */
    public static void reset() {
    }

    public static void logEvent(float f, boolean b, float fx, long l) {
    }

    /**
     * Reports every name as disabled.
     */
    public static boolean isEnabled(String s) {
        return false;
    }

    /**
     * Returns the same scale for any index.
     */
    public static double getScale(int i) {
        return 0.5447722013153172;
    }
}
