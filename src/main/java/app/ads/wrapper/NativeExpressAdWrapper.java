/*
 * Pairs a TTNativeExpressAd with the slot id and type it was loaded under, and forwards listener
 * setup, render, show and destroy to it unchanged. The wrapper has no state of its own, so the
 * order in which the wrapped ad needs these calls holds for the wrapper too.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Wraps a loaded TTNativeExpressAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class NativeExpressAdWrapper implements TTNativeExpressAd {
    public final TTNativeExpressAd ad;
    public final String slotId;
    public final int slotType;

    public NativeExpressAdWrapper(TTNativeExpressAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        ad.setExpressInteractionListener(listener);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        ad.setDislikeCallback(activity, callback);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public void render() {
        ad.render();
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}
