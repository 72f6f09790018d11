/*
 * Implements the loader factory by handing each request to the matching AdBridge factory, so every
 * ad type is created through one static bridge. Two methods first change the AdSlotParams they
 * receive by setting its param to 1. The cached-video variant also stores the cache code as the
 * error channel. registerVideoCallback builds its own request, gets a video ad through AdsFacade's
 * current loaders and maps the video events onto the simpler VideoCallback.
 */
package ads.adapter;

import android.app.Activity;

import ad.config.AdSlotParams;

import ad.loader.AdBridge;
import ad.init.AdManager2;

import app.util.DeviceUtils2;

import ads.splash.AdLoaderFactory;
import ads.splash.AdsFacade;
import ads.splash.AdSdk;
import ads.splash.BannerAdapter;
import ads.splash.FullScreenAdCallback;
import ads.splash.FullscreenAd;
import ads.splash.InterstitialAd;
import ads.splash.NativeAd2;
import ads.splash.NativeAdSource;
import ads.splash.VideoAd;
import ads.splash.VideoCallback;

import adloader.MixAdLoader;

import codec.StringDecoder;

public class MediationAdapterFactory
implements AdLoaderFactory {

    @Override
    public FullScreenAdCallback createFullScreenLoader(AdSlotParams requestData, Activity activity) {
        return AdBridge.createSplash(requestData, activity);
    }

    @Override
    public VideoAd createVideoAd(AdSlotParams requestData, Activity activity) {
        return AdBridge.createRewardVideo(requestData, activity);
    }

    @Override
    public FullscreenAd loadWithBackup(AdSlotParams requestData, String unionKey, Activity activity) {
        // Changes the caller's request: param is set to 1 before the bridge sees it, and the
        // object keeps that value if the caller reuses it.
        requestData.setParam(1);
        return AdBridge.createFullscreenWithCode(requestData, unionKey, activity);
    }

    @Override
    public FullScreenAdCallback createFullScreenAd(AdSlotParams requestData, Activity activity) {
        return AdBridge.createPreload(requestData, activity);
    }

    @Override
    public BannerAdapter createBannerAd(AdSlotParams requestData, Activity activity) {
        return AdBridge.createBanner(requestData, activity);
    }

    @Override
    public VideoAd createVideoAd(AdSlotParams requestData, String cacheCode, String userId, Activity activity) {
        // Param 1 and the cache code, as error channel, are written into the caller's request. The
        // user id is passed to the bridge separately.
        requestData.setParam(1);
        requestData.setErrChannel(cacheCode);
        return AdBridge.createVideo(requestData, userId, activity);
    }

    @Override
    public FullscreenAd loadSplash(AdSlotParams requestData, Activity activity) {
        return AdBridge.createFullscreen(requestData, activity);
    }

    @Override
    public InterstitialAd createInterstitialAdDefault(AdSlotParams requestData, Activity activity) {
        return AdBridge.createInterstitial(requestData, activity);
    }

    @Override
    public MixAdLoader createBidLoader(Activity activity, String mediaId, String codeId) {
        return AdBridge.createBidLoader(activity, mediaId, codeId);
    }

    @Override
    public void registerVideoCallback(final Activity activity, String customCodeId, final VideoCallback callback) {
        MediationAdapterFactory.traceStep(3249844502997888452L, true);
        // A blank custom code becomes null, so the request carries no ad code rather than a blank
        // one.
        String string = DeviceUtils2.isBlank(customCodeId) ? null : customCodeId;
        String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The user id starts as the decoded value and is replaced by the cached channel whenever
        // that is non-blank.
        String string3 = AdManager2.getInstance().getCachedChannel();
        MediationAdapterFactory.traceStep(5060401678800039950L, true);
        if (!DeviceUtils2.isBlank(string3)) {
            string2 = string3;
        }
        MediationAdapterFactory.traceStep(6376562170675991264L, false);
        // The video request uses a fixed accepted size of 1080 by 1920.
        AdSlotParams requestData = new AdSlotParams.Builder().adCode(string).adViewAcceptedSize(1080, 1920).userId(string2).build();
        MediationAdapterFactory.traceStep(-3964363166201776640L, false);
        // The ad comes from AdsFacade's registered loaders rather than directly from this factory.
        // A null result is reported once as onVideoError, and nothing is loaded.
        VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(requestData, activity);
        if (videoAd == null) {
            callback.onVideoError();
            return;
        }
        // Only four events reach the callback. Show maps to onVideoShow, reward to onVideoError,
        // and both skip and ready to onVideoComplete. Failures and the remaining events are
        // ignored.
        videoAd.loadVideo(new VideoAd.VideoListener(){

            @Override
            public void onAdShow(String scene) {
                callback.onVideoShow();
                formatTag("", 0.9898695397079126, "", "");
            }

            @Override
            public void onVideoFailed(int code, String msg) {
            }

            @Override
            public void onVideoReward(int code, String msg, String scene, String requestId) {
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
            public void onVideoReady(String scene) {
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
    public ads.splash.AdManager2 getManager(Activity activity) {
        // The manager returned here comes from the bridge's consent manager factory.
        return AdBridge.getConsentManager(activity);
    }

    @Override
    public NativeAd2 createNativeAd(AdSlotParams requestData, Activity activity) {
        return AdBridge.createTemplate(requestData, activity);
    }

    @Override
    public NativeAdSource createNativeSource(AdSlotParams requestData, Activity activity) {
        return AdBridge.createNativeSource(requestData, activity);
    }

    @Override
    public AdSdk createInteractionAd(AdSlotParams requestData, Activity activity) {
        // The two interaction methods both return AdSdk but use different bridges: this one builds
        // a feed ad, and the default one builds a native ad.
        return AdBridge.createFeed(requestData, activity);
    }

    @Override
    public AdSdk createInteractionAdDefault(AdSlotParams requestData, Activity activity) {
        return AdBridge.createNativeAd(requestData, activity);
    }

    @Override
    public InterstitialAd createInterstitialAd(AdSlotParams requestData, Activity activity) {
        // The non-default interstitial comes from the express bridge, while the default one uses
        // the plain interstitial bridge.
        return AdBridge.createExpress(requestData, activity);
    }

    @Override
    public MixAdLoader createMixLoader(Activity activity, String videoCode, String fullscreenCode) {
        return AdBridge.createMixLoader(activity, videoCode, fullscreenCode);
    }

    @Override
    public NativeAd2 getInteractionFullLoader(AdSlotParams requestData, Activity activity) {
        return AdBridge.createInteractionFull(requestData, activity);
    }

    public static String traceStep(long l, boolean bl) {
        return "";
    }
}
