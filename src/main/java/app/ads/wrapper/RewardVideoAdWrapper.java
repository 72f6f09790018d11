/*
 * Pairs a TTRewardVideoAd with the slot id and type it was loaded under, and forwards listener
 * setup and showing unchanged. Because the wrapper keeps no state, whatever order the wrapped ad
 * needs for setting listeners and showing applies to the wrapper as well.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Wraps a loaded TTRewardVideoAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class RewardVideoAdWrapper implements TTRewardVideoAd {
    public final TTRewardVideoAd ad;
    public final String slotId;
    public final int slotType;

    public RewardVideoAdWrapper(TTRewardVideoAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardAdInteractionListener(listener);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        ad.showRewardVideoAd(activity);
    }
}
