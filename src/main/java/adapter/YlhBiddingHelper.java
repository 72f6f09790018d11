/*
 * Pulls the bidding result map from an ad slot's parameters once, then reports the auction outcome
 * to an IBidding at most once: a win sends winning and highest-losing prices, and a loss stores
 * the IBidding into that map under "ylh_bidding".
 */
package adapter;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * 优量汇bidding信息辅助
 */
public class YlhBiddingHelper {
    public static final String TAG = "Adapter_" + "ylh";
    /**
     * Null when params or the biddingResult entry are missing or reading them threw; reportBidding
     * then does nothing.
     */
    private final Map<String, Object> bidParams;
    /**
     * Set on the first report where both the IBidding and the map are non-null, so later calls
     * return early even if the result differs.
     */
    private boolean reported;

    public YlhBiddingHelper(GMAdSlotBase adSlot) {
        trace();
        Map<String, Object> bidMap;
        // A failure from getParams, or a biddingResult value that is not a Map, falls back to null
        // instead of failing construction.
        try {
            @SuppressWarnings("rawtypes")
            Map bidParams = adSlot.getParams();
            if (bidParams != null) {
                trace();
                //noinspection unchecked
                bidMap = (Map<String, Object>) bidParams.get("biddingResult");
            } else {
                bidMap = null;
            }
        } catch (Throwable e) {
            bidMap = null;
        }
        this.bidParams = bidMap;
        trace();
        String initMessage = "ylh helper init:" + (bidParams != null);
    }

    public void reportBidding(IBidding iBidding, boolean result) {
        if (iBidding != null && null != bidParams) {
            if (reported) {
                trace();
                return;
            }
            reported = true;
            trace();
            if (result) {
                double win = 0;
                Object winBidding = bidParams.get("winBidding");
                if (winBidding != null) {
                    try {
                        trace();
                        // The value's toString is parsed, so a String "12.5" or a Number both
                        // work; unparseable text leaves 0.
                        win = Double.parseDouble(winBidding.toString());
                    } catch (Throwable e) {
                        // keep 0 when the price is not a number
                    }
                }
                trace();

                double lost = 0;
                Object lossBidding = bidParams.get("lossBidding");
                if (null != lossBidding) {
                    try {
                        trace();
                        lost = Double.parseDouble(lossBidding.toString());
                    } catch (Throwable th) {
                        // keep 0 when the price is not a number
                    }
                }
                trace();
                Map<String, Object> ecpmMap = new HashMap<>();
                // Casting to int truncates, so a price of 12.9 is sent as 12.
                ecpmMap.put("expectCostPrice", (int) win);
                ecpmMap.put("highestLossPrice", (int) lost);
                iBidding.sendWinNotification(ecpmMap);
                trace();
            } else {
                bidParams.put("ylh_bidding", iBidding);
            }
        } else {
            trace();
        }
    }

    public static void trace() {
    }
}
