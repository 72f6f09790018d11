package ads.adapter;

import android.app.Activity;

import ad.config.AdConfig;

import ad.loader.AdBridge;
import ad.init.AdManager;

import app.util.DeviceUtils;

import ads.splash.AdLoaderFactory;
import ads.splash.AdsFacade;
import ads.splash.BannerAd;
import ads.splash.BidLoader;
import ads.splash.ConsentManager;
import ads.splash.FullscreenAd;
import ads.splash.InterstitialLoader;
import ads.splash.NativeAdLoader;
import ads.splash.NativeAdSource;
import ads.splash.RewardVideoLoader;
import ads.splash.SplashLoader;
import ads.splash.TemplateAdLoader;
import ads.splash.VideoCallback;

import app.codec.StringDecoder;

public class MediationAdapterFactory
implements AdLoaderFactory {

    @Override
    public SplashLoader createSplashLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createSplash(requestData, activity);
    }

    @Override
    public RewardVideoLoader createRewardVideoLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createRewardVideo(requestData, activity);
    }

    @Override
    public FullscreenAd createFullscreenLoader(AdConfig requestData, String unionKey, Activity activity) {
        requestData.setParam(1);
        return AdBridge.createFullscreenWithCode(requestData, unionKey, activity);
    }

    @Override
    public SplashLoader createPreloadLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createPreload(requestData, activity);
    }

    @Override
    public BannerAd createBannerAd(AdConfig requestData, Activity activity) {
        return AdBridge.createBanner(requestData, activity);
    }

    @Override
    public RewardVideoLoader createVideoLoader(AdConfig requestData, String cacheCode, String userId, Activity activity) {
        requestData.setParam(1);
        requestData.setErrChannel(cacheCode);
        return AdBridge.createVideo(requestData, userId, activity);
    }

    @Override
    public FullscreenAd createFullscreenAd(AdConfig requestData, Activity activity) {
        return AdBridge.createFullscreen(requestData, activity);
    }

    @Override
    public InterstitialLoader createInterstitialLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createInterstitial(requestData, activity);
    }

    @Override
    public BidLoader createBidLoader(Activity activity, String mediaId, String codeId) {
        return AdBridge.createBidLoader(activity, mediaId, codeId);
    }

    @Override
    public void registerVideoCallback(final Activity activity, String customCodeId, final VideoCallback callback) {
        MediationAdapterFactory.traceStep(3249844502997888452L, true);
        String string = DeviceUtils.isBlank(customCodeId) ? null : customCodeId;
        String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String string3 = AdManager.getInstance().getCachedChannel();
        MediationAdapterFactory.traceStep(5060401678800039950L, true);
        if (!DeviceUtils.isBlank(string3)) {
            string2 = string3;
        }
        MediationAdapterFactory.traceStep(6376562170675991264L, false);
        AdConfig requestData = new AdConfig.Builder().adCode(string).adViewAcceptedSize(1080, 1920).userId(string2).build();
        MediationAdapterFactory.traceStep(-3964363166201776640L, false);
        AdsFacade.getInstance().createRewardVideoLoader(requestData, activity).loadVideo(new RewardVideoLoader.VideoListener(){

            @Override
            public void onAdShow(String scene) {
                callback.onVideoShow();
                formatTag("", 0.9898695397079126, "", "");
            }

            @Override
            public void onVideoFailed(int code, String msg) {
            }

            @Override
            public void onVideoLoadError(int code, String msg, String scene, String requestId) {
                callback.onVideoError();
                formatTag("", 0.5839625339022646, "", "");
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onSkippedVideo() {
                callback.onVideoComplete();
                checkCode(-874435915);
            }

            @Override
            public void onVideoEnd(String scene) {
                callback.onVideoComplete();
                checkCode(-2082309165);
            }

            public static boolean checkCode(int n) {
                return false;
            }

            public static String formatTag(String string, double d, String string2, String string3) {
                return "";
            }

            public static int getStatusCode() {
                return 1285981770;
            }
        });
        MediationAdapterFactory.traceStep(2029374853196860239L, false);
    }

    @Override
    public ConsentManager getConsentManager(Activity activity) {
        return AdBridge.getConsentManager(activity);
    }

    @Override
    public TemplateAdLoader createTemplateLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createTemplate(requestData, activity);
    }

    @Override
    public NativeAdSource createNativeSource(AdConfig requestData, Activity activity) {
        return AdBridge.createNativeSource(requestData, activity);
    }

    @Override
    public NativeAdLoader createFeedLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createFeed(requestData, activity);
    }

    @Override
    public NativeAdLoader createNativeAdLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createNativeAd(requestData, activity);
    }

    @Override
    public TemplateAdLoader createExpressLoader(AdConfig requestData, Activity activity) {
        return AdBridge.createExpress(requestData, activity);
    }

    public static String traceStep(long l, boolean bl) {
        return "";
    }
}
