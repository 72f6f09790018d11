// Stand-in for the GroMore mediation SDK class GMInterstitialFullAd: serves a blank interstitial (full-screen) ad.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Context context, String adUnitId) {
    }

    /**
     * This stub reports loaded and cached at once, while the SDK first fetches the ad over the
     * network.
     */
    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        callback.onInterstitialFullAdLoad();
        callback.onInterstitialFullCached();
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports shown and closed at once, while the SDK reports close only when the user
     * dismisses the ad.
     */
    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialFullShow();
            listener.onInterstitialFullClosed();
        }
    }
}
