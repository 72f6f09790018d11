// Stand-in for the AnyThink ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAd: serves a blank rewarded video (a
// load answers loaded; a show answers play started, play ended, reward, then closed).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATRewardVideoAd {
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        ready = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    /**
     * Fires all callbacks, reward included, before returning and shows nothing; a real ad plays
     * full screen first.
     */
    public void show(Activity activity) {
        ready = false;
        if (listener != null) {
            ATAdInfo info = new ATAdInfo();
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
