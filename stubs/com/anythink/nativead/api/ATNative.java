// Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.ATNative: a request answers loaded with a blank NativeAd.
package com.anythink.nativead.api;

import android.content.Context;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Calls onNativeAdLoaded inside this call; the real request answers later.
     */
    public void makeAdRequest() {
        nativeAd = new NativeAd(context);
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
