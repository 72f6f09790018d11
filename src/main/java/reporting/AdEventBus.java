/*
 * Remembers the eCPM of each ad show in a concurrent map keyed by show ID, so a later click with
 * the same ID can log that eCPM beside its own type and platform. One instance is created lazily
 * and shared.
 */
package reporting;

import app.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示/点击事件记录：按展示ID记下展示时的 eCPM，点击时按同一ID取回
 */
public class AdEventBus {
    private static final String TAG = "AdEventBus";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile AdEventBus instance;

    private final Map<String, String> showEcpm = new ConcurrentHashMap<>();

    public static AdEventBus getInstance() {
        if (instance == null) {
            synchronized (AdEventBus.class) {
                if (instance == null) {
                    instance = new AdEventBus();
                }
            }
        }
        return instance;
    }

    public void reportShow(String showId, int adType, String ecpm, String platform) {
        if (showId == null) {
            return;
        }
        // ConcurrentHashMap rejects null values, so a null eCPM is skipped and any eCPM stored
        // earlier for that ID stays.
        if (ecpm != null) {
            showEcpm.put(showId, ecpm);
        }
        LogUtil.logVerbose(TAG, "show " + showId + " type=" + adType + " ecpm=" + ecpm + " platform=" + platform);
    }

    public void reportClick(String showId, int adType, String platform) {
        // A lookup does not remove the entry, so repeated clicks on one show all log its eCPM; a
        // null or unknown ID logs ecpm=null.
        String ecpm = showId == null ? null : showEcpm.get(showId);
        LogUtil.logVerbose(TAG, "click " + showId + " type=" + adType + " ecpm=" + ecpm + " platform=" + platform);
    }
}
