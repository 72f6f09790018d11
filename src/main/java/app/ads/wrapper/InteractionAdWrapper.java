/*
 * Pairs a TTInteractionAd with the slot id and type it was loaded under; all three public fields
 * are fixed in the constructor.
 */
package app.ads.wrapper;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Wraps a loaded TTInteractionAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class InteractionAdWrapper implements TTInteractionAd {
    public final TTInteractionAd ad;
    public final String slotId;
    public final int slotType;

    public InteractionAdWrapper(TTInteractionAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }
}
