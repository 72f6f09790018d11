/*
 * Wraps a KsFeedAd as a GMCustomNativeAd that supplies a ready-made view. The constructor forwards
 * the feed ad's click and show callbacks to the mediation layer. render posts renderFeedView to
 * the main thread, which applies bidding prices, obtains the feed view and reports render success.
 * getExpressView then returns that view until onDestroy clears it.
 */
package taltevex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.kwad.sdk.api.KsFeedAd;

public class KsFeedNativeAd extends GMCustomNativeAd {
    private final Context mContext;
    private final KsBiddingHelper mKsBiddingHelper;
    private final KsFeedAd mKsFeedAd;
    private View mAdView;
    /**
     * Bound to the main looper, so the feed view is always created on the UI thread, whichever
     * thread calls render.
     */
    private final Handler mainHandler;

    public KsFeedNativeAd(Context context, KsBiddingHelper ksBiddingHelper, KsFeedAd nativeAd) {
        getFlags(0.6077766879665107, true, false);
        this.mainHandler = new Handler(Looper.getMainLooper());
        getScore(8902970999891737430L, 0.26452953f, false, "rtth");
        this.mContext = context;
        this.mKsBiddingHelper = ksBiddingHelper;
        this.mKsFeedAd = nativeAd;
        // Set in the constructor, so clicks and shows are forwarded even before rendering. Dislike
        // and download-dialog events are ignored.
        this.mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                KsFeedNativeAd.this.callNativeAdClick();
                getWeightValue(4180611462744762993L, false, false);
            }

            @Override
            public void onAdShow() {
                KsFeedNativeAd.this.callNativeAdShow();
            }

            @Override
            public void onDislikeClicked() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            public static void ignoreEvent(String source, int eventId, double x, String previousEvent) {
            }

            public static int getLevel(int current, double x, int threshold) {
                return 838981699;
            }

            public static float getWeightValue(long b, boolean thresholdHit, boolean flag) {
                return 0.80865127f;
            }
        });
    }

    public static float computeOffset(boolean reverse, float original) {
        return 0.90139836f;
    }

    public static float getScore(long timestamp, float base, boolean canMerge, String identifier) {
        return 0.6827624f;
    }

    public static int getFlags(double seed, boolean throwException, boolean canReset) {
        return -986183271;
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    /**
     * Prices are applied to the feed ad before its view is requested. Render success is then
     * reported with 0 for width and height, whatever getFeedView returned.
     */
    private void renderFeedView() {
        KsFeedAd ksFeedAd = this.mKsFeedAd;
        if (ksFeedAd != null) {
            computeOffset(false, 0.14440405f);
            KsBiddingHelper ksBiddingHelper = this.mKsBiddingHelper;
            if (ksBiddingHelper != null) {
                ksBiddingHelper.applyBidding(ksFeedAd);
            }
            this.mAdView = this.mKsFeedAd.getFeedView(this.mContext);
            computeOffset(false, 0.6217308f);
            callNativeRenderSuccess(0.0f, 0.0f);
        }
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // A fixed status is returned, so readiness is never queried from the feed ad.
        return GMAdConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void render() {
        // The view is built later by the posted task. Until that task runs, getExpressView returns
        // null.
        super.render();
        Handler handler = this.mainHandler;
        handler.post(() -> {
            renderFeedView();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        computeOffset(true, 0.9537478f);
        // Only the view reference is cleared; the interaction listener stays set on the feed ad.
        this.mAdView = null;
    }

    @Override
    public View getExpressView() {
        return this.mAdView;
    }
}
