/*
 * Every factory follows one pattern: ask AdDispatcher for a source by the request's ad code and a
 * fixed ad type, return null when there is none, and otherwise wrap the source, params and
 * activity in one concrete adapter. Several methods are aliases that return exactly what another
 * returns. Only createVideoAd and the mix, bid and consent factories skip the source lookup, so
 * they never return null.
 */
package ad.loader;

import android.app.Activity;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import ads.adapter.ActivityAdLoader;
import ads.adapter.BannerAdapter;
import ads.adapter.FeedAdLoader;
import ads.adapter.FullScreenAdAdapter;
import ads.adapter.FullVideoAdapter;
import ads.adapter.GromoreInterstitialAd;
import ads.adapter.NativeAdLoader;
import ads.adapter.NativeExpressAdapter2;
import ads.adapter.PangleSplashAdapter;
import ads.adapter.RewardVideoAdapter;

import ads.splash.AdManager2;
import ads.splash.AdSdk;
import ads.splash.FullScreenAdCallback;
import ads.splash.FullscreenAd;
import ads.splash.InterstitialAd;
import ads.splash.NativeAd2;
import ads.splash.NativeAdSource;
import ads.splash.VideoAd;

import adloader.MixAdLoader;

import app.util.AdDispatcher;

/**
 * Creates the mediation adapters behind MediationAdapterFactory. Each adapter gets the ad source
 * that AdDispatcher picks for the request's ad code and the adapter's ad type (0 feed, 1 splash,
 * 2 banner, 3 interaction, 4 reward video, 5 full-screen video, 7 full interaction); with no
 * source configured for the code the result is null, which the callers report as "no loader".
 */
public final class AdBridge {

    private AdBridge() {
    }

    /**
     * All lookups go through here, so apart from the adapter class, the ad type number is the only
     * thing that tells the factories apart.
     */
    private static AdSourceInfo sourceFor(AdSlotParams params, int adType) {
        return AdDispatcher.loadAd(params.getAdCode(), adType);
    }

    public static FullScreenAdCallback createSplash(AdSlotParams params, Activity activity) {
        // Uses type 5, full-screen video, and a FullVideoAdapter with a null scene.
        AdSourceInfo source = sourceFor(params, 5);
        return source == null ? null : new FullVideoAdapter(params, source, null, activity);
    }

    public static FullScreenAdCallback createPreload(AdSlotParams params, Activity activity) {
        // The same lookup and adapter as createSplash.
        return createSplash(params, activity);
    }

    public static VideoAd createRewardVideo(AdSlotParams params, Activity activity) {
        // Passes a null scene, so a failed load is reported without a scene.
        return createVideo(params, null, activity);
    }

    /**
     * scene is handed to the adapter, which reports it with a failed load.
     */
    public static VideoAd createVideo(AdSlotParams params, String scene, Activity activity) {
        AdSourceInfo source = sourceFor(params, 4);
        return source == null ? null : new RewardVideoAdapter(params, source, scene, activity);
    }

    /**
     * For a source already chosen by the caller.
     */
    public static VideoAd createVideoAd(AdSourceInfo source, AdSlotParams params, String scene, Activity activity) {
        // No lookup happens here, so the result is never null and carries whatever source the
        // caller passes.
        return new RewardVideoAdapter(params, source, scene, activity);
    }

    public static FullscreenAd createFullscreen(AdSlotParams params, Activity activity) {
        return createFullscreenWithCode(params, null, activity);
    }

    public static FullscreenAd createFullscreenWithCode(AdSlotParams params, String codeId, Activity activity) {
        // Type 1 is splash; codeId goes to PangleSplashAdapter unchanged and is null when reached
        // through createFullscreen.
        AdSourceInfo source = sourceFor(params, 1);
        return source == null ? null : new PangleSplashAdapter(params, source, codeId, activity);
    }

    public static ads.splash.BannerAdapter createBanner(AdSlotParams params, Activity activity) {
        // Type 2, banner.
        AdSourceInfo source = sourceFor(params, 2);
        return source == null ? null : new BannerAdapter(params, source, activity);
    }

    public static InterstitialAd createInterstitial(AdSlotParams params, Activity activity) {
        // Type 0, feed, wrapped as an express interstitial; createNativeSource looks up the same
        // type but wraps the source for self-rendering.
        AdSourceInfo source = sourceFor(params, 0);
        return source == null ? null : new NativeExpressAdapter2(params, source, activity);
    }

    public static InterstitialAd createExpress(AdSlotParams params, Activity activity) {
        return createInterstitial(params, activity);
    }

    public static NativeAdSource createNativeSource(AdSlotParams params, Activity activity) {
        AdSourceInfo source = sourceFor(params, 0);
        return source == null ? null : new NativeAdLoader(params, source, activity);
    }

    public static NativeAd2 createTemplate(AdSlotParams params, Activity activity) {
        // Type 7, full interaction, with a null scene; createInteractionFull returns the same.
        AdSourceInfo source = sourceFor(params, 7);
        return source == null ? null : new FullScreenAdAdapter(params, source, null, activity);
    }

    public static NativeAd2 createInteractionFull(AdSlotParams params, Activity activity) {
        return createTemplate(params, activity);
    }

    public static AdSdk createFeed(AdSlotParams params, Activity activity) {
        // Type 3, interaction, wrapped in GromoreInterstitialAd; createNativeAd is an alias.
        AdSourceInfo source = sourceFor(params, 3);
        return source == null ? null : new GromoreInterstitialAd(params, source, activity);
    }

    public static AdSdk createNativeAd(AdSlotParams params, Activity activity) {
        return createFeed(params, activity);
    }

    /**
     * Plays the reward video of videoCode and the full-screen video of fullscreenCode, whichever
     * bids higher.
     */
    public static MixAdLoader createMixLoader(Activity activity, String videoCode, String fullscreenCode) {
        // Takes two ad codes instead of params and does no lookup, so the result is never null;
        // the bid comparison happens inside FeedAdLoader.
        return new FeedAdLoader(activity, videoCode, fullscreenCode);
    }

    public static MixAdLoader createBidLoader(Activity activity, String videoCode, String fullscreenCode) {
        return createMixLoader(activity, videoCode, fullscreenCode);
    }

    public static AdManager2 getConsentManager(Activity activity) {
        // Returns a new ActivityAdLoader on every call, bound to this activity.
        return new ActivityAdLoader(activity);
    }
}
