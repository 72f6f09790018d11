// Stand-in for the GroMore mediation SDK class GMRewardAd: serves a blank rewarded video.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Context context, String adUnitId) {
    }

    /**
     * This stub reports loaded and cached at once, while the SDK first fetches the ad over the
     * network.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fires show, complete, reward and close at once, while the SDK fires them as the
     * video plays.
     */
    public void showRewardAd(Activity activity) {
        if (listener != null) {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        }
    }
}
