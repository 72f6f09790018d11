/*
 * Holds fixed build metadata for the adapter, plus static helpers whose results never depend on
 * their arguments: each getter returns a constant and setTimeout does nothing.
 */
package ad.adapter;

public final class AdapterInfo {
    public static final String VERSION_NAME = "1.1.5";
    public static final String ADAPTER_PACKAGE = "vip.sdk.bd_adapter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    /**
     * Returns the same int for every input, and neither argument is read.
     */
    public static int getFlagCode(double value, boolean active) {
        return -2087147072;
    }

    public static int getLevelCode(double value) {
        return -722356814;
    }

    public static int getMode(boolean active, double value, float threshold) {
        return 760103701;
    }

    public static void setTimeout(long timeoutMs) {
    }

    public static String getLabelFor(int val) {
        return "lohval";
    }

}
