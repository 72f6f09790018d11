// Stand-in for the GroMore mediation SDK interface GMInterstitialFullAdLoadCallback: told how an interstitial (full-screen) ad loads.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();

    void onInterstitialFullCached();

    void onInterstitialFullLoadFail(AdError error);
}
