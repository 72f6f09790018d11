/*
 * Records each native-ad load for the slot. The batch is then forwarded with every non-null
 * TTNativeAd replaced by a NativeAdWrapper that carries the slot id and type.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.NativeAdWrapper;

public class NativeAdListenerWrapper extends BaseAdListener<TTAdNative.NativeAdListener> implements TTAdNative.NativeAdListener {
    public NativeAdListenerWrapper(TTAdNative.NativeAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onNativeAdLoad(List<com.bytedance.sdk.openadsdk.TTNativeAd> ads) {
        AdLoadTracker.recordLoad(slotId, slotType);
        // Order and size match the input. Three ads with a null in the middle give three entries,
        // with the null still in the middle.
        List<TTNativeAd> wrapped = new ArrayList<>();
        if (ads != null && !ads.isEmpty()) {
            for (com.bytedance.sdk.openadsdk.TTNativeAd ad : ads) {
                wrapped.add(ad == null ? null : new NativeAdWrapper(ad, slotId, slotType));
            }
        }
        if (listener != null) {
            listener.onNativeAdLoad(wrapped);
        }
    }
}
