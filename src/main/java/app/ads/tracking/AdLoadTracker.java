/*
 * Counts ad load requests and load callbacks in two static maps keyed by slot and type, and logs
 * the running count on each call. The public methods are synchronized on the class, which guards
 * the plain HashMaps shared across threads; counts only grow and are never cleared.
 */
package app.ads.tracking;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Records ad load requests (trackLoad, before the SDK is asked) and load callbacks (recordLoad,
 * when the SDK answers) by slot code id and ad type number.
 */
public final class AdLoadTracker {
    private static final String TAG = "AdLoadTracker";
    private static final Map<String, Integer> requests = new HashMap<>();
    private static final Map<String, Integer> loads = new HashMap<>();

    private AdLoadTracker() {
    }

    /**
     * 记录一次加载请求
     */
    public static synchronized void trackLoad(String slotId, int adType) {
        // The key joins slot and type with an underscore: slot "a1" with type 5 gives "a1_5", and
        // a null slot gives "null_5".
        int count = increment(requests, slotId + "_" + adType);
        Log.d(TAG, "request slot=" + slotId + " type=" + adType + " count=" + count);
    }

    /**
     * 记录一次加载回调
     */
    public static synchronized void recordLoad(String slotId, int slotType) {
        int count = increment(loads, slotId + "_" + slotType);
        Log.d(TAG, "load slot=" + slotId + " type=" + slotType + " count=" + count);
    }

    private static int increment(Map<String, Integer> counts, String key) {
        Integer old = counts.get(key);
        // The first hit on a key counts 1; later hits add one to the stored value.
        int count = old == null ? 1 : old + 1;
        counts.put(key, count);
        return count;
    }
}
