/*
 * Decorates an SDK ad loader so that each load request is recorded before it reaches the SDK. Each
 * load method first reports the slot's code id and a numeric ad type to AdLoadTracker. It then
 * calls the same method on the wrapped loader, wrapping the caller's listener in a type-specific
 * listener wrapper that receives the same code id and type. Interaction and banner loads route
 * through public loadTracked helpers, which the interface methods simply call.
 */
package elralin;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.ads.listener.BannerAdListenerWrapper;
import app.ads.listener.DrawFeedAdListenerWrapper;
import app.ads.listener.FeedAdListenerWrapper;
import app.ads.listener.FullScreenVideoAdListenerWrapper;
import app.ads.listener.InteractionAdListenerWrapper;
import app.ads.listener.NativeAdListenerWrapper;
import app.ads.listener.NativeExpressAdListenerWrapper;
import app.ads.listener.RewardVideoAdListenerWrapper;
import app.ads.listener.SplashAdListenerWrapper;

import app.ads.tracking.AdLoadTracker;

public class AdNativeWrapper implements TTAdNative {

    /**
     * The real loader; its load methods receive wrapped listeners, never the caller's originals.
     */
    private final TTAdNative delegate;

    public AdNativeWrapper(TTAdNative delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        // Each ad format has a fixed type code that must match the code handed to its listener
        // wrapper, here 10 for native express. The adSlot must be non-null because its code id is
        // read before any SDK call.
        onTrackRequest(adSlot, 10);
        delegate.loadNativeExpressAd(adSlot, new NativeExpressAdListenerWrapper(listener, adSlot.getCodeId(), 10));
    }

    @Override
    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        // Feed and stream loads share FeedAdListenerWrapper and are told apart only by codes 1 and
        // 2.
        onTrackRequest(adSlot, 1);
        delegate.loadFeedAd(adSlot, new FeedAdListenerWrapper(listener, adSlot.getCodeId(), 1));
    }

    @Override
    public void loadStream(final AdSlot adSlot, final FeedAdListener listener) {
        onTrackRequest(adSlot, 2);
        delegate.loadStream(adSlot, new FeedAdListenerWrapper(listener, adSlot.getCodeId(), 2));
    }

    @Override
    public void loadDrawFeedAd(final AdSlot adSlot, final DrawFeedAdListener listener) {
        onTrackRequest(adSlot, 3);
        delegate.loadDrawFeedAd(adSlot, new DrawFeedAdListenerWrapper(listener, adSlot.getCodeId(), 3));
    }

    @Override
    public void loadExpressDrawFeedAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        // Express draw feed reuses the native express listener wrapper but records code 11 rather
        // than 10.
        onTrackRequest(adSlot, 11);
        delegate.loadExpressDrawFeedAd(adSlot, new NativeExpressAdListenerWrapper(listener, adSlot.getCodeId(), 11));
    }

    @Override
    public void loadNativeAd(final AdSlot adSlot, final NativeAdListener listener) {
        onTrackRequest(adSlot, 4);
        delegate.loadNativeAd(adSlot, new NativeAdListenerWrapper(listener, adSlot.getCodeId(), 4));
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        onTrackRequest(adSlot, 9);
        delegate.loadFullScreenVideoAd(adSlot, new FullScreenVideoAdListenerWrapper(listener, adSlot.getCodeId(), 9));
    }

    /**
     * Holds the tracking for interaction ads (code 6), so loadInteractionAd and any direct caller
     * record the request the same way.
     */
    public void loadTrackedInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        onTrackRequest(adSlot, 6);
        delegate.loadInteractionAd(adSlot, new InteractionAdListenerWrapper(listener, adSlot.getCodeId(), 6));
    }

    @Override
    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        loadTrackedInteractionAd(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        onTrackRequest(adSlot, 13);
        delegate.loadInteractionExpressAd(adSlot, new NativeExpressAdListenerWrapper(listener, adSlot.getCodeId(), 13));
    }

    /**
     * Same pattern as the interaction helper, using code 5 for banner ads.
     */
    public void loadTrackedBannerAd(final AdSlot adSlot, final BannerAdListener listener) {
        onTrackRequest(adSlot, 5);
        delegate.loadBannerAd(adSlot, new BannerAdListenerWrapper(listener, adSlot.getCodeId(), 5));
    }

    @Override
    public void loadBannerAd(final AdSlot adSlot, final BannerAdListener listener) {
        loadTrackedBannerAd(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        onTrackRequest(adSlot, 12);
        delegate.loadBannerExpressAd(adSlot, new NativeExpressAdListenerWrapper(listener, adSlot.getCodeId(), 12));
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener) {
        onTrackRequest(adSlot, 7);
        delegate.loadSplashAd(adSlot, new SplashAdListenerWrapper(listener, adSlot.getCodeId(), 7));
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, final int limitTime) {
        // The timed splash overload records the same code 7 as the untimed one, so the tracker
        // cannot tell them apart; limitTime is passed through unchanged.
        onTrackRequest(adSlot, 7);
        delegate.loadSplashAd(adSlot, new SplashAdListenerWrapper(listener, adSlot.getCodeId(), 7), limitTime);
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        onTrackRequest(adSlot, 8);
        delegate.loadRewardVideoAd(adSlot, new RewardVideoAdListenerWrapper(listener, adSlot.getCodeId(), 8));
    }

    // 记录广告加载请求，adType 为广告类型编号
    private void onTrackRequest(AdSlot adSlot, int adType) {
        // This code id is the same value the load method gives the listener wrapper, so the
        // request record and the listener share one slot identifier.
        String adSlotId = adSlot.getCodeId();
        AdLoadTracker.trackLoad(adSlotId, adType);
    }
}
