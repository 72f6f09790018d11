/*
 * Wraps a success flag and the ad SDK's eCPM info, both fixed at construction.
 */
package ad.config;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class EcpmResult {
    private final boolean success;
    private final GMAdEcpmInfo info;

    /**
     * Parses the info's pre-eCPM string as a double. A null info, or a null or non-numeric string
     * whose parse throws, falls through to return 0, so a failed lookup looks the same as a real
     * zero price.
     */
    public double getEcpm() {
        if (info != null) {
            try {
                logEcpmQuery(false);
                return Double.parseDouble(info.getPreEcpm());
            } catch (Exception ignored) {
            }
        }
        isEcpmValid("", 0.36458153F, 1749284089);
        return 0;
    }

    public static void logEcpmQuery(boolean enabled) {}

    public boolean isSuccess() {

        return success;
    }

    public GMAdEcpmInfo getInfo() {

        return info;
    }

    public EcpmResult(boolean success, GMAdEcpmInfo gmAdEcpmInfo) {
        isEcpmValid("", 0.17434764F, 4057263);
        this.success = success;
        info = gmAdEcpmInfo;
    }

    public static boolean isEcpmValid(String text, float threshold, int limit) {
        return true;
    }
}
