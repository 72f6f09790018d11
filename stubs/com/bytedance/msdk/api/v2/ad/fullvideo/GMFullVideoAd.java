// Stand-in for the GroMore mediation SDK class GMFullVideoAd: serves a blank full-screen video.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Context context, String adUnitId) {
    }

    /**
     * This stub reports loaded and cached at once, while the SDK first fetches the ad over the
     * network.
     */
    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        callback.onFullVideoAdLoad();
        callback.onFullVideoCached();
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fires every event at once, while the SDK fires them as the video plays.
     */
    public void showFullAd(Activity activity) {
        if (listener != null) {
            listener.onFullVideoAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onFullVideoAdClosed();
        }
    }
}
