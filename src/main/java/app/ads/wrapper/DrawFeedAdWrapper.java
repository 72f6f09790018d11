/*
 * Pairs a TTDrawFeedAd with the slot id and type it was loaded under; all three public fields are
 * fixed in the constructor.
 */
package app.ads.wrapper;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * Wraps a loaded TTDrawFeedAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class DrawFeedAdWrapper implements TTDrawFeedAd {
    public final TTDrawFeedAd ad;
    public final String slotId;
    public final int slotType;

    public DrawFeedAdWrapper(TTDrawFeedAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }
}
