// Stand-in for the GroMore mediation SDK class GMSplashAd: serves a blank splash ad, a blank view in the container.
package com.bytedance.msdk.api.v2.ad.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Context context, String adUnitId) {
    }

    /**
     * This stub reports success at once, while the SDK first fetches the ad over the network.
     */
    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        callback.onSplashAdLoadSuccess();
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub adds a blank view and dismisses at once, while the SDK shows the splash until it
     * ends.
     */
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
        if (listener != null) {
            listener.onAdShow();
            listener.onAdDismiss();
        }
    }
}
