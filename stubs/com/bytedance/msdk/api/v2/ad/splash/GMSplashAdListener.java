// Stand-in for the GroMore mediation SDK interface GMSplashAdListener: told how a splash ad shows.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
