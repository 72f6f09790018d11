/*
 * Forwards splash callbacks to the caller. A timeout passes straight through without being
 * recorded. A loaded ad is recorded for the slot and delivered as a SplashAdWrapper carrying slot
 * id and type.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.SplashAdWrapper;

public class SplashAdListenerWrapper extends BaseAdListener<TTAdNative.SplashAdListener> implements TTAdNative.SplashAdListener {
    public SplashAdListenerWrapper(TTAdNative.SplashAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onTimeout() {
        // A timeout comes with no ad, so there is nothing to wrap or record.
        if (listener != null) {
            listener.onTimeout();
        }
    }

    @Override
    public void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd ad) {
        AdLoadTracker.recordLoad(slotId, slotType);
        if (listener != null) {
            TTSplashAd wrapped = (ad == null) ? null : new SplashAdWrapper(ad, slotId, slotType);
            listener.onSplashAdLoad(wrapped);
        }
    }
}
