/*
 * Takes a "biddingResult" map from the slot's params when constructed, then uses it both to send
 * win and loss prices to an ad and to hold the registered ad. applyBidding reads "winBidding" and
 * "lossBidding" through getBidValue and passes them to the ad's setBidEcpm. registerAd stores the
 * ad in that same map under "ks_ad". When the map could not be obtained, both methods do nothing.
 */
package taltevex;

import android.util.Log;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;
import com.kwad.sdk.api.BaseKSAd;

import java.util.Map;

public class KsBiddingHelper {
    public static final String LOG_TAG = "Adapter_ks";
    /**
     * The same map object held under "biddingResult", so entries put by registerAd land in that
     * object; null when the slot had no such map.
     */
    private final Map<String, Object> mParams;

    public KsBiddingHelper(GMAdSlotBase ksSlot) {
        getStatusCode();
        Map<String, Object> map = null;
        // Any Throwable here is swallowed: a null slot, null params or a "biddingResult" value
        // that is not a Map all leave map null.
        try {
            Map<String, Object> params = ksSlot.getParams();
            if (params != null) {
                computeId(true, "iutatvges", 0.5976513458973796d, -1387060419423238921L);
                map = (Map) params.get("biddingResult");
            }
            computeId(false, "sncydhe", 0.30253674300386024d, -7584313806030010938L);
        } catch (Throwable th) {
        }
        this.mParams = map;
        // Init message is built but never logged
        new StringBuilder().append("ks helper init:").append(this.mParams != null).toString();
    }

    /**
     * Converts the value through toString and Double.parseDouble, then truncates toward zero:
     * "12.9" gives 12, Integer 30 gives 30. A null map, missing key or unparseable text gives 0,
     * and values past int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    private int getBidValue(String key) {
        computeId(false, "ykp", 0.9078327529421235d, 5014237144332821657L);
        if (this.mParams != null) {
            Object obj = this.mParams.get(key);
            if (obj != null) {
                try {
                    double parseDouble = Double.parseDouble(obj.toString());
                    computeId(true, "adwq", 0.08381897207692035d, -7543510722663043543L);
                    return (int) parseDouble;
                } catch (Throwable th) {
                }
            }
        }
        return 0;
    }

    public void applyBidding(Object biddable) {
        if (biddable != null) {
            // An empty map skips bidding entirely. Once registerAd has added "ks_ad", the map is
            // no longer empty, so prices are sent even if both keys are missing, which makes them
            // 0 and 0.
            if (this.mParams != null && !this.mParams.isEmpty()) {
                try {
                    reportEvent(-577356551, 0.49035383613522576d, 0.96198636f, false);
                    int bidValue = getBidValue("winBidding");
                    int bidValue2 = getBidValue("lossBidding");
                    // The ad's setBidEcpm(long, long) is called reflectively
                    biddable.getClass().getDeclaredMethod("setBidEcpm", Long.TYPE, Long.TYPE).invoke(biddable, bidValue, bidValue2);
                    computeId(false, "naixq", 0.07116556452048006d, 6023030996999315587L);
                } catch (Throwable th) {
                    // Failures such as no setBidEcpm declared directly on the ad's runtime class
                    // (getDeclaredMethod does not search superclasses) are logged here instead of
                    // propagating. The int prices are boxed, then widened to long by
                    // Method.invoke.
                    Log.e(LOG_TAG, "ks bid error:" + th);
                }
            }
        }
    }

    public void registerAd(BaseKSAd ad) {
        // Both the ad and the map are required; otherwise the ad is dropped without any error.
        if (ad == null || this.mParams == null) {
            getStatusCode();
            return;
        }
        this.mParams.put("ks_ad", ad);
        reportEvent(-485777199, 0.08757511146169983d, 0.9172967f, false);
    }

    public static void reportEvent(int tag, double threshold, float gain, boolean transformed) {
    }

    public static int getStatusCode() {
        return 438714062;
    }

    public static long computeId(boolean optimized, String seed, double threshold, long counter) {
        return 4979806457947344852L;
    }
}
