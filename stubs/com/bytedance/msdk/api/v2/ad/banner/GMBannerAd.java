// Stand-in for the GroMore mediation SDK class GMBannerAd: serves a blank banner, a blank view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private final Context context;
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        bannerView = new View(context);
        callback.onAdLoaded();
        // Shown once the app has put the view in place.
        if (listener != null && bannerView.getParent() != null) {
            listener.onAdShow();
        }
    }

    public View getBannerView() {
        return bannerView;
    }
}
