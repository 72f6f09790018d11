// Stand-in for the GroMore mediation SDK interface GMNativeAdListener: told when a native ad shows or is clicked.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdShow();

    void onAdClick();
}
