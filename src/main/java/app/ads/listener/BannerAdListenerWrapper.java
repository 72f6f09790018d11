/*
 * Handles the SDK's banner load callback. It records the load for this slot, then gives the
 * caller's listener a BannerAdWrapper that carries the slot id and type.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.BannerAdWrapper;

public class BannerAdListenerWrapper extends BaseAdListener<TTAdNative.BannerAdListener> implements TTAdNative.BannerAdListener {
    public BannerAdListenerWrapper(TTAdNative.BannerAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onBannerAdLoad(com.bytedance.sdk.openadsdk.TTBannerAd ad) {
        // This runs before the null-listener check, so the load is counted even when no caller
        // listener was supplied.
        AdLoadTracker.recordLoad(slotId, slotType);
        if (listener != null) {
            TTBannerAd wrapped = (ad == null) ? null : new BannerAdWrapper(ad, slotId, slotType);
            listener.onBannerAdLoad(wrapped);
        }
    }
}
