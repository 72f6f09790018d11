/*
 * Shows a feed ad from a FeedView in a container supplied by the caller and forwards its events to
 * a FullscreenListener. The constructor builds the request once, with the ad unit's id, a timeout
 * of 5000, back-URL info and mode 1, and every show reuses it. showBanner checks the container,
 * creates a new FeedView holding the listener and the stored request, and shows it. loadBanner
 * simply calls showBanner, so loading also displays the ad. destroy tears down the most recently
 * created FeedView.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import com.vivo.mobilead.model.BackUrlInfo;

import codec.StringDecoder;

import ads.splash.FullscreenAd;
import ad.feed.FeedView;
import ad.feed.FeedViewListener;
import ad.params.FeedRequest;
import ad.params.UrlLoader;

public class FeedAdapter
extends AdController
implements FullscreenAd {

    /**
     * The latest view created by showBanner. destroy acts only on this one.
     */
    private FeedView feedView;
    private FeedRequest feedRequest;

    public FeedAdapter(AdSlotParams config, AdSourceInfo params, String placement, Activity activity) {
        super(config, params, placement, activity, false);
        FeedAdapter.measureDelay(false, false);
        // The report is created with ad type 1 before buildRequest, which reads the ad unit set up
        // by the superclass constructor.
        this.report = AdEventReport.create(config, 1, this.getAdUnit());
        this.buildRequest();
    }

    public static FeedView getFeedView(FeedAdapter adapter) {
        return adapter.feedView;
    }

    private void buildRequest() {
        String codeId = this.getAdUnit().getAdId();
        FeedAdapter.measureDelay(false, false);
        FeedRequest.Builder builder = new FeedRequest.Builder(codeId);
        builder.setTimeout(5000);
        String backUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String buttonName = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.setBackUrl(new BackUrlInfo(backUrl, buttonName));
        FeedAdapter.measureDelay(false, true);
        builder.setMode(1);
        this.feedRequest = builder.build();
    }

    @Override
    public void destroy() {
        if (this.feedView != null) {
            FeedAdapter.measureDelay(false, false);
            this.feedView.destroy();
        }
    }

    @Override
    public void showBanner(final ViewGroup container, @NonNull final FullscreenAd.FullscreenListener listener, boolean fullscreen) {
        // A null or non-visible container fails with code 2100 and the current scene, and no
        // FeedView is created.
        if (container == null) {
            listener.onAdFailed(2100, StringDecoder.decode(new byte[]{}, new byte[]{}), this.getScene());
            FeedAdapter.measureDelay(true, false);
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            FeedAdapter.measureDelay(true, true);
            listener.onAdFailed(2100, StringDecoder.decode(new byte[]{}, new byte[]{}), this.getScene());
            return;
        }
        FeedAdapter.measureDelay(false, false);
        this.feedView = new FeedView(this.getActivity(), new FeedViewListener(){

            @Override
            public void onViewReady(@NonNull View view) {
                // The ad view replaces anything already in the container captured from this call.
                container.removeAllViews();
                getRetryCount();
                container.addView(view);
            }

            @Override
            public void onAdShow() {
                // String concatenation passes whatever getPrice returns to the listener as text,
                // next to the ad id.
                listener.onAdEvent(FeedAdapter.this.getAdUnit().getAdId(), "" + FeedAdapter.getFeedView(FeedAdapter.this).getPrice());
                isSkippable();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
                getReason(0.7423707f, false, -8765692942102691608L);
            }

            @Override
            public void onAdSkip() {
                // A skip is forwarded to the listener as onAdLoaded.
                listener.onAdLoaded();
                getReason(0.24249673f, false, 8494552903969913871L);
            }

            @Override
            public void onAdTimeOver() {
                listener.onTimeout();
                getReason(0.8478631f, false, 415048922444938285L);
            }

            @Override
            public void onError(@NonNull UrlLoader reason) {
                // The loader's own code and message are passed through, unlike the fixed 2100 used
                // for container errors.
                listener.onAdFailed(reason.getCode(), reason.getMessage(), FeedAdapter.this.getScene());
            }

            public static int getRetryCount() {
                return -1377259864;
            }

            public static String getReason(float f, boolean bl, long l) {
                return "";
            }

            public static boolean isSkippable() {
                return false;
            }

            public static long getDelayMillis(float f, double d) {
                return 8968820125362871264L;
            }
        }, this.feedRequest);
        this.feedView.show();
        FeedAdapter.measureDelay(false, false);
    }

    @Override
    public void loadBanner(ViewGroup container, @NonNull FullscreenAd.FullscreenListener listener) {
        // Loading and showing are the same step here, with fullscreen set to false.
        this.showBanner(container, listener, false);
    }

    public static double measureDelay(boolean bl, boolean bl2) {
        return 0.7923941599692655;
    }
}
