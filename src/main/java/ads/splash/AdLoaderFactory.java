/*
 * Declares the factory that turns slot parameters and a host Activity into typed ad objects and
 * loaders. AdsFacade.getLoaders hands out the implementation, which it gets from
 * Services.getDecoder. Most methods take an AdSlotParams first and the Activity last. The bid and
 * mix loaders instead take the Activity first, followed by two strings.
 */
package ads.splash;

import android.app.Activity;

import ad.config.AdSlotParams;
import adloader.MixAdLoader;

/**
 * 广告加载器工厂
 * 负责创建各种广告加载器
 */
public interface AdLoaderFactory {

    FullScreenAdCallback createFullScreenLoader(AdSlotParams params, Activity activity);

    /**
     * Besides the slot parameters, this also accepts a separate backup code string.
     */
    FullscreenAd loadWithBackup(AdSlotParams params, String backupCode, Activity activity);

    FullscreenAd loadSplash(AdSlotParams params, Activity activity);

    InterstitialAd createInterstitialAdDefault(AdSlotParams params, Activity activity);

    NativeAd2 createNativeAd(AdSlotParams params, Activity activity);

    NativeAdSource createNativeSource(AdSlotParams params, Activity activity);

    FullScreenAdCallback createFullScreenAd(AdSlotParams params, Activity activity);

    VideoAd createVideoAd(AdSlotParams params, String tag, String extra, Activity activity);

    AdManager2 getManager(Activity activity);

    VideoAd createVideoAd(AdSlotParams params, Activity activity);

    InterstitialAd createInterstitialAd(AdSlotParams params, Activity activity);

    AdSdk createInteractionAd(AdSlotParams params, Activity activity);

    BannerAdapter createBannerAd(AdSlotParams params, Activity activity);

    AdSdk createInteractionAdDefault(AdSlotParams params, Activity activity);

    MixAdLoader createBidLoader(Activity activity, String tag, String extra);

    /**
     * Returns nothing, so any outcome must reach the caller through the registered callback.
     */
    void registerVideoCallback(Activity activity, String tag, VideoCallback callback);

    MixAdLoader createMixLoader(Activity activity, String videoCode, String fullscreenCode);

    NativeAd2 getInteractionFullLoader(AdSlotParams params, Activity activity);

}
