// Stand-in for the GroMore mediation SDK class GMUnifiedNativeAd: loads one blank native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    private final Context context;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        List<GMNativeAd> ads = new ArrayList<>();
        ads.add(new GMNativeAd(context));
        callback.onAdLoaded(ads);
    }
}
