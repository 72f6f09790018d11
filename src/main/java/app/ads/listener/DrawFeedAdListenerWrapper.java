/*
 * Records each draw-feed load for the slot. Each SDK ad is wrapped in a DrawFeedAdWrapper tagged
 * with slot id and type, and the new list goes to the caller's listener.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.DrawFeedAdWrapper;

public class DrawFeedAdListenerWrapper extends BaseAdListener<TTAdNative.DrawFeedAdListener> implements TTAdNative.DrawFeedAdListener {
    public DrawFeedAdListenerWrapper(TTAdNative.DrawFeedAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onDrawFeedAdLoad(List<com.bytedance.sdk.openadsdk.TTDrawFeedAd> ads) {
        AdLoadTracker.recordLoad(slotId, slotType);
        // The caller always gets a fresh list, so a null SDK list arrives as an empty list. Null
        // entries keep their positions: [a, null] becomes [wrap(a), null].
        List<TTDrawFeedAd> wrapped = new ArrayList<>();
        if (ads != null && !ads.isEmpty()) {
            for (com.bytedance.sdk.openadsdk.TTDrawFeedAd ad : ads) {
                wrapped.add(ad == null ? null : new DrawFeedAdWrapper(ad, slotId, slotType));
            }
        }
        if (listener != null) {
            listener.onDrawFeedAdLoad(wrapped);
        }
    }
}
