/*
 * Adds the feed ad's own calls to NativeAdWrapper, which already passes the native ad calls
 * through.
 */
package app.ads.wrapper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Wraps a loaded TTFeedAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class FeedAdWrapper extends NativeAdWrapper implements TTFeedAd {
    private final TTFeedAd feedAd;

    public FeedAdWrapper(TTFeedAd ad, String slotId, int slotType) {
        super(ad, slotId, slotType);
        // Kept as a TTFeedAd beside the parent's TTNativeAd field so feed-only calls need no cast;
        // both fields hold the same object.
        this.feedAd = ad;
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        feedAd.setVideoAdListener(listener);
    }

    @Override
    public View getAdView() {
        return feedAd.getAdView();
    }
}
