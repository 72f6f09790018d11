/*
 * Pairs a TTFullScreenVideoAd with the slot id and type it was loaded under, in public final
 * fields set once.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Wraps a loaded TTFullScreenVideoAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class FullScreenVideoAdWrapper implements TTFullScreenVideoAd {
    public final TTFullScreenVideoAd ad;
    public final String slotId;
    public final int slotType;

    /**
     * Nothing is checked here: a null ad is stored and fails only when a call is passed through to
     * it.
     */
    public FullScreenVideoAdWrapper(TTFullScreenVideoAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        ad.setFullScreenVideoAdInteractionListener(listener);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        ad.showFullScreenVideoAd(activity);
    }
}
