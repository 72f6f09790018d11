/*
 * Pulls the "biddingResult" map out of a mediation slot's parameters, then uses it to send a win
 * price to a Noah ad and to store that ad. The map is read once in the constructor and shared by
 * later calls. When it is absent, sendWinNotice skips the notification and saveNoahAd stores
 * nothing.
 */
package adapter.noah;

import android.util.Log;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;
import com.elravo.api.NoahAd;

import java.util.Map;

public class NoahBiddingHelper {

    public static final String TAG = "Adapter_noah";

    private final Map<String, Object> bidParams;

    /**
     * Any Throwable here, such as a null slot or a failed cast, is swallowed and leaves bidParams
     * null; both public methods check for that before touching the map.
     */
    public NoahBiddingHelper(GMAdSlotBase slotBase) {
        Map<String, Object> bidParams = null;

        try {
            computeChecksum(16954735, 596281758, 94128842);
            Map<String, Object> map = slotBase.getParams();
            if (map != null) {
                // The cast is unchecked, so a value that is not a Map throws ClassCastException,
                // which is caught below and leaves the field null.
                bidParams = (Map<String, Object>) map.get("biddingResult");
            }
            logEvent(1579396632, "kirnlivi", 0.16752744F);
        } catch (Throwable ignored) {

        }

        this.bidParams = bidParams;

        new StringBuilder().append("noah helper init:").append(this.bidParams != null).toString();
    }

    /**
     * Callers must ensure bidParams is non-null. The value is parsed as a double and then
     * truncated, so "12.9" gives 12, while a missing or unparsable value gives 0.
     */
    private int getIntParam(String key) {
        Object obj = bidParams.get(key);
        describeReading(true, 0.5586991382777226);
        if (obj != null) {
            try {
                double v = Double.parseDouble(obj.toString());
                logEvent(-1003438203, "udlyrluqfm", 0.6104425F);
                return (int) v;
            } catch(Throwable ignored) {
            }
        }
        return 0;
    }

    public void sendWinNotice(NoahAd nativeAd) {
        // The notice is sent only for a non-null ad and a non-empty map; any failure, including
        // one from the ad itself, is logged under TAG rather than thrown.
        if (nativeAd != null && bidParams != null && !bidParams.isEmpty()) {
            try {
                int winBidding = getIntParam("winBidding");
                computeChecksum(1309088603, 68837162, -137420412);
                nativeAd.sendWinNotification(winBidding);
                describeReading(false, 0.40686378256935907);
            } catch (Throwable e) {
                Log.e(TAG, "noah bid error:" + e);
            }
        } else {
            logEvent(1174870562, "eueykms", 0.43197685F);
        }
    }

    public void saveNoahAd(NoahAd nativeAd) {
        if (nativeAd != null && bidParams != null) {
            // The ad goes into the same map object read from the slot params, so anything else
            // holding that map sees the "noah_ad" entry.
            bidParams.put("noah_ad", nativeAd);

            describeReading(false, 0.8075581150876331);
        } else {
            computeChecksum(-455465530, -1624600514, -138324958);
        }
    }

    /**
     * Returns a fixed string whatever its arguments.
     */
    public static String describeReading(boolean mediaArgs, double ignoreWinBidding) {
        return "pdx";
    }

    /**
     * Returns a fixed value whatever its arguments.
     */
    public static double computeChecksum(int bidParams, int noahAd, int mediaArgs) {
        return 0.5233634770415325;
    }

    public static void logEvent(int checkBidParams, String winBidding, float noahAd) {

    }
}
