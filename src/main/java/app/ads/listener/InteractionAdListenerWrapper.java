/*
 * Handles the SDK's interaction-ad load callback. It counts the load for this slot and forwards an
 * InteractionAdWrapper built from the ad and the slot info; a null ad is forwarded as null.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.InteractionAdWrapper;

public class InteractionAdListenerWrapper extends BaseAdListener<TTAdNative.InteractionAdListener> implements TTAdNative.InteractionAdListener {
    public InteractionAdListenerWrapper(TTAdNative.InteractionAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onInteractionAdLoad(com.bytedance.sdk.openadsdk.TTInteractionAd ad) {
        // Tracking happens first, whether or not a caller listener exists.
        AdLoadTracker.recordLoad(slotId, slotType);
        if (listener != null) {
            TTInteractionAd wrapped = (ad == null) ? null : new InteractionAdWrapper(ad, slotId, slotType);
            listener.onInteractionAdLoad(wrapped);
        }
    }
}
