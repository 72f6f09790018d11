/*
 * Feed-ad version of the list wrappers. It records the load for the slot, wraps each non-null
 * TTFeedAd in a FeedAdWrapper that carries slot id and type, and forwards the list.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.FeedAdWrapper;

public class FeedAdListenerWrapper extends BaseAdListener<TTAdNative.FeedAdListener> implements TTAdNative.FeedAdListener {
    public FeedAdListenerWrapper(TTAdNative.FeedAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onFeedAdLoad(List<com.bytedance.sdk.openadsdk.TTFeedAd> ads) {
        AdLoadTracker.recordLoad(slotId, slotType);
        // The list is built even when there is no caller listener. A null or empty input gives an
        // empty list, not null.
        List<TTFeedAd> wrapped = new ArrayList<>();
        if (ads != null && !ads.isEmpty()) {
            for (com.bytedance.sdk.openadsdk.TTFeedAd ad : ads) {
                wrapped.add(ad == null ? null : new FeedAdWrapper(ad, slotId, slotType));
            }
        }
        if (listener != null) {
            listener.onFeedAdLoad(wrapped);
        }
    }
}
