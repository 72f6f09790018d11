/*
 * Relays full-screen video callbacks and replaces the SDK ad with a FullScreenVideoAdWrapper
 * tagged with slot id and type. Only the load callback is recorded with AdLoadTracker; the two
 * cached callbacks pass through without being counted.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.FullScreenVideoAdWrapper;

public class FullScreenVideoAdListenerWrapper extends BaseAdListener<TTAdNative.FullScreenVideoAdListener> implements TTAdNative.FullScreenVideoAdListener {
    public FullScreenVideoAdListenerWrapper(TTAdNative.FullScreenVideoAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onFullScreenVideoCached(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad) {
        // Each callback builds its own wrapper, so the cached and loaded callbacks hand the caller
        // different wrapper objects even for the same SDK ad.
        if (listener != null) {
            TTFullScreenVideoAd wrapped = (ad == null) ? null : new FullScreenVideoAdWrapper(ad, slotId, slotType);
            listener.onFullScreenVideoCached(wrapped);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        // The no-argument cached signal has no ad to wrap, so it is forwarded unchanged.
        if (listener != null) {
            listener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad) {
        AdLoadTracker.recordLoad(slotId, slotType);
        if (listener != null) {
            TTFullScreenVideoAd wrapped = (ad == null) ? null : new FullScreenVideoAdWrapper(ad, slotId, slotType);
            listener.onFullScreenVideoAdLoad(wrapped);
        }
    }
}
