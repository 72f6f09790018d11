package ads.splash;

import android.app.Activity;

import ad.config.AdSlotParams;

/**
 * 广告加载器工厂
 * 负责创建各种广告加载器
 */
public interface AdLoaderFactory {

    FullScreenAdCallback createSplashLoader(AdSlotParams params, Activity activity);

    FullscreenAd createFullscreenLoader(AdSlotParams params, String tag, Activity activity);

    FullscreenAd createDialogLoader(AdSlotParams params, Activity activity);

    InterstitialAd createInterstitialLoader(AdSlotParams params, Activity activity);

    NativeAd2 createTemplateLoader(AdSlotParams params, Activity activity);

    NativeAdSource createConfigLoader(AdSlotParams params, Activity activity);

    FullScreenAdCallback createPreloadLoader(AdSlotParams params, Activity activity);

    VideoAd createVideoLoader(AdSlotParams params, String tag, String extra, Activity activity);

    AdManager2 getConsentManager(Activity activity);

    VideoAd createRewardVideoLoader(AdSlotParams params, Activity activity);

    InterstitialAd createBannerLoader(AdSlotParams params, Activity activity);

    AdSdk createFeedLoader(AdSlotParams params, Activity activity);

    BannerAdapter createFullscreenAdapter(AdSlotParams params, Activity activity);

    AdSdk createNativeLoader(AdSlotParams params, Activity activity);

    BidLoader createBidLoader(Activity activity, String tag, String extra);

    void registerVideoCallback(Activity activity, String tag, VideoCallback callback);

}
