package reporting;

import app.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示/点击事件记录：按展示ID记下展示时的类型、eCPM 和平台，点击时按同一ID取回
 */
public class AdEventBus {
    private static final String TAG = "AdEventBus";
    private static volatile AdEventBus instance;

    private final Map<String, String[]> shows = new ConcurrentHashMap<>();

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
        shows.put(showId, new String[]{String.valueOf(adType), ecpm, platform});
        LogUtil.logVerbose(TAG, "show " + showId + " type=" + adType + " ecpm=" + ecpm + " platform=" + platform);
    }

    public void reportClick(String showId, int adType, String platform) {
        String[] show = showId == null ? null : shows.get(showId);
        String ecpm = show != null ? show[1] : null;
        LogUtil.logVerbose(TAG, "click " + showId + " type=" + adType + " ecpm=" + ecpm + " platform=" + platform);
    }
}
