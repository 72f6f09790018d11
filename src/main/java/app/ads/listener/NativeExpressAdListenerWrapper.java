/*
 * Records the load for this slot and passes the caller a list in the same order. Each non-null
 * express ad in it is replaced by a NativeExpressAdWrapper that carries slot id and type.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.tracking.AdLoadTracker;

import app.ads.wrapper.NativeExpressAdWrapper;

public class NativeExpressAdListenerWrapper extends BaseAdListener<TTAdNative.NativeExpressAdListener> implements TTAdNative.NativeExpressAdListener {
    public NativeExpressAdListenerWrapper(TTAdNative.NativeExpressAdListener l, String slotId, int slotType) { super(l, slotId, slotType); }
    @Override
    public void onNativeExpressAdLoad(List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> ads) {
        // This is called before wrapping and before the listener check, so a batch that no
        // listener receives is still counted.
        AdLoadTracker.recordLoad(slotId, slotType);
        List<TTNativeExpressAd> wrapped = new ArrayList<>();
        // Null or empty input skips the loop, and the caller gets an empty list rather than null.
        if (ads != null && !ads.isEmpty()) {
            for (com.bytedance.sdk.openadsdk.TTNativeExpressAd ad : ads) {
                wrapped.add(ad == null ? null : new NativeExpressAdWrapper(ad, slotId, slotType));
            }
        }
        if (listener != null) {
            listener.onNativeExpressAdLoad(wrapped);
        }
    }
}
