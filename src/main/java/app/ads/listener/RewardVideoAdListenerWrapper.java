/*
 * Relays reward-video callbacks and swaps the SDK ad for a RewardVideoAdWrapper tagged with slot
 * id and type in both the cached and the loaded callback. AdLoadTracker sees only the load
 * callback; cached callbacks are forwarded without being recorded.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.RewardVideoAdWrapper;

public class RewardVideoAdListenerWrapper extends BaseAdListener<TTAdNative.RewardVideoAdListener> implements TTAdNative.RewardVideoAdListener {
    public RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onRewardVideoCached(com.bytedance.sdk.openadsdk.TTRewardVideoAd ad) {
        if (listener != null) {
            // A new wrapper is made here instead of reusing the one from the load callback, so the
            // caller's two references are different objects.
            TTRewardVideoAd wrapped = (ad == null) ? null : new RewardVideoAdWrapper(ad, slotId, slotType);
            listener.onRewardVideoCached(wrapped);
        }
    }

    @Override
    public void onRewardVideoCached() {
        if (listener != null) {
            listener.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd ad) {
        // This counts once per load callback, before the null-listener check.
        AdLoadTracker.recordLoad(slotId, slotType);
        if (listener != null) {
            TTRewardVideoAd wrapped = (ad == null) ? null : new RewardVideoAdWrapper(ad, slotId, slotType);
            listener.onRewardVideoAdLoad(wrapped);
        }
    }
}
