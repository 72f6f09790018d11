/*
 * Adapts the QfqAdLoader interface onto AdManager2, AdCacheUtil and the mix loader obtained from
 * AdsFacade. Each call becomes the matching backend call, and backend callback events are relayed
 * to the caller's callback. Preloading and cache checks dispatch on an integer ad type: 0 feed, 1
 * splash, 3 interaction, 4 video, 5 fullscreen, 6 native feed. The AdConfig-based loaders first
 * reject an invalid config by reporting a failed response. Otherwise they build an AdConfigBuilder
 * from the config and wrap the caller's callback in an anonymous adapter that null-checks before
 * every forward, and loadVideo(AdConfig, ...) chooses among the mix, fullscreen and rewarded
 * paths.
 */
package app.core.ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ad.config.AdCacheInfo;

import app.core.ads.manager.AdManager2;

import app.ads.HashSource;
import app.ads.VideoCallback;
import app.ads.AdConfigBuilder;
import app.ads.VideoShowCallback;
import app.ads.AdEventAdapter;
import app.ads.AdLifecycle;

import ad.callback.VideoCallbackForwarder;
import ad.callback.QuietVideoCallbackForwarder;
import ad.callback.SafeVideoCallbackForwarder;

import app.util7.AdCacheUtil;

import ads.splash.AdSdk;
import ads.splash.AdsFacade;
import adloader.MixAdLoader;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * QfqAdLoader实现类
 * 提供具体的广告加载功能
 */
public class AdLoaderImpl implements QfqAdLoader {
    /**
     * Holds the runtime class's simple name, so a subclass logs under its own name; it is the only
     * instance state and is read by the mix-video error log and close handler.
     */
    private final String TAG;
    
    public AdLoaderImpl() {
        checkpoint(-1817432815711306024L, 0.5788722130598281);
        TAG = getClass().getSimpleName();
    }

    /**
     * Calls onFinish(success) only when the callback is non-null; adCode is accepted but not read,
     * and a null callback makes the call do nothing.
     */
    public static void finishVideoCallback(QfqAdLoader.QfqVideoCallback callback, boolean success, String adCode) {
        if (callback != null) {
            checkpoint(-4563334755943106995L, 0.04031402601642542);
            callback.onFinish(success);
        }
    }

    /**
     * Behaves the same as finishVideoCallback: a non-null callback gets onFinish(success) and
     * adCode is not read.
     */
    public static void finishVideoCallbackSafe(QfqAdLoader.QfqVideoCallback callback, boolean success, String adCode) {
        if (callback != null) {
            checkpoint(2639240459406829912L, 0.03823648069030372);
            callback.onFinish(success);
        }
    }

    /**
     * Same behaviour as the two helpers above; the three differ only in name.
     */
    public static void finishVideoCallbackQuiet(QfqAdLoader.QfqVideoCallback callback, boolean success, String adCode) {
        if (callback != null) {
            checkpoint(6555778646884887828L, 0.6117108070141539);
            callback.onFinish(success);
        }
    }
    
    /**
     * Starts a preload for one ad type. Type 2 or any value not listed matches no case and does
     * nothing. Any Throwable from a preload is caught, so this method never passes a failure back
     * to its caller.
     */
    @Override
    public void cacheAd(Activity activity, int adType, String adCode) {
        try {
            switch (adType) {
                case 0:
                    checkpoint(-6134356994054458793L, 0.08243407552847448);
                    AdCacheUtil.preloadFeed(activity, adCode);
                    break;
                case 1:
                    AdCacheUtil.preloadSplash(activity, adCode);
                    break;
                case 5:
                    AdCacheUtil.preloadFullscreen(activity, adCode);
                    checkpoint(-1956133503472730291L, 0.9119680170609191);
                    break;
                case 3:
                    AdCacheUtil.preloadInteraction(activity, adCode);
                    checkpoint(2289359706715206081L, 0.6798482970620482);
                    break;
                case 4:
                    AdCacheUtil.preloadVideo(activity, adCode);
                    break;
                case 6:
                    AdCacheUtil.preloadNativeFeed(activity, adCode);
                    break;
            }
            checkpoint(-2209713238105566214L, 0.7060644509561605);
        } catch (Throwable e) {
            String message = "cacheAd error:" + e;
        }
    }
    
    /**
     * Preloads the fullscreen code before the rewarded code. Unlike cacheAd, there is no try/catch
     * here, so an exception from either preload reaches the caller and skips the later steps.
     */
    @Override
    public void cacheMixVideo(Activity activity, String rewardVideoAdCode, String fullVideoAdCode) {
        AdCacheUtil.preloadFullscreen(activity, fullVideoAdCode);
        AdCacheUtil.preloadVideo(activity, rewardVideoAdCode);
        checkpoint(108218290547308838L, 0.6065967347658574);
    }
    
    /**
     * Uses the same type mapping as cacheAd, except that type 5 asks isFullscreenReady instead of
     * a cached check. Unknown types, such as 2, and any Throwable both yield false, so callers
     * cannot tell "not cached" from "check failed".
     */
    @Override
    public boolean isAdCached(Activity activity, int adType, String adCode) {
        try {
            switch (adType) {
                case 0:
                    return AdCacheUtil.isFeedCached(activity, adCode);
                case 5:
                    return AdCacheUtil.isFullscreenReady(activity, adCode);
                case 1:
                    checkpoint(-3453541684907420735L, 0.35401552517631885);
                    return AdCacheUtil.isSplashCached(activity, adCode);
                case 3:
                    return AdCacheUtil.isInteractionCached(activity, adCode);
                case 4:
                    checkpoint(-2052881499697308245L, 0.6449172166466892);
                    return AdCacheUtil.isVideoCached(activity, adCode);
                case 6:
                    checkpoint(-8232280146273721798L, 0.5705275093893155);
                    return AdCacheUtil.isNativeFeedCached(activity, adCode);
                default:
                    checkpoint(6240956815245703177L, 0.8563944756638138);
                    return false;
            }
        } catch (Throwable e) {
            String message = "check ad cached error:" + e;
            return false;
        }
    }
    
    /**
     * Delegates to the four-argument overload with a null callback; that overload's adapter
     * null-checks before forwarding, so feed errors and shows are simply not reported.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, String adCode) {
        loadFeed(activity, adContainer, adCode, null);
        checkpoint(-6525321102893708644L, 0.009910495481060155);
    }
    
    /**
     * adConfig must be non-null because isInvalid is called on it directly. An invalid config
     * reports onResponse(false, null) once and no load is started.
     */
    @Override
    public void loadFullscreenVideo(final AdConfig adConfig, final IAdCallback.IVideoCallback callback) {
        if (adConfig.isInvalid()) {
            checkpoint(511314864764888823L, 0.042583888479055365);
            if (callback != null) {
                callback.onResponse(false, null);
            }
        } else {
            Activity activity = adConfig.getActivity();
            AdConfigBuilder adConfigBuilder = new AdConfigBuilder();
            checkpoint(-7118440406144449381L, 0.9433015380066214);
            // The builder receives the ad code as position id, isVertical as the landscape flag,
            // isAutoCache as the closeable flag and isAutoBackup as the preload flag;
            // loadRewardedVideo uses the same mapping.
            AdManager2.loadFullScreenVideo(activity, adConfigBuilder.setPosId(adConfig.getAdCode()).setLandscape(adConfig.isVertical()).setCloseable(adConfig.isAutoCache()).setPreload(adConfig.isAutoBackup()), new VideoCallback() {
                // Each override forwards to the caller only when it is non-null, so a null
                // callback still lets the load run.
                @Override
                public void onResponse(boolean success, String adCode) {
                    if (callback != null) {
                        callback.onResponse(success, adCode);
                    }
                    checkFlag("qaixd", 0.13895610940355896, 0.34637827F);
                }
                
                @Override
                public void onVideoShow(String adCode) {
                    if (callback != null) {
                        callback.onVideoShow(adCode);
                    }
                    checkFlag("gacugbtyb", 9.18231444186901e-05, 0.23377693F);
                }
                
                @Override
                public void onVideoSkip() {
                    if (callback != null) {
                        callback.onVideoSkip();
                    }
                    resolveCode(1169866820, true);
                }
                public static long buildSeedLong(int code, float ratio, String text) {
                    return 296785564467453899L;
                }
                public static int resolveCode(int code, boolean flag) {
                    return -738129580;
                }
                 public static boolean checkFlag(String text, double weight, float ratio) {
                    return true;
                }
                
            });
            checkpoint(8991777588628464186L, 0.9267442530787796);
        }
    }
    
    /**
     * Both onError and onDismiss end in listener.onFinish, so the caller gets one finish signal
     * whether the ad failed or was closed. The error code and message are dropped, and clicks are
     * not forwarded.
     */
    @Override
    public void loadInteraction(Activity activity, int width, String adCode, final QfqAdLoader.QfqInteractionCallback listener) {
        AdManager2.loadInteractionAd(activity, width, adCode, true, new AdSdk.AdCallback() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    eventKey(-945818940);
                    listener.onAdShow();
                }
            }
            
            // Click events stop here; QfqInteractionCallback receives no click notification.
            @Override
            public void onAdClicked() {
            }
            
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    ratioValue();
                    listener.onFinish();
                }
            }
            
            @Override
            public void onDismiss() {
                if (listener != null) {
                    computeDelay(0.66444564F, -6880323493396448309L, false);
                    listener.onFinish();
                }
            }
            public static double ratioValue() {
                return 0.9416720328945786;
            }
            public static long hashSeed(boolean flag, String first, String second, double weight) {
                return -6879794061757044733L;
            }
            public static long eventKey(int code) {
                return 2294629444760602618L;
            }
            public static long computeDelay(float ratio, long seed, boolean flag) {
                return -5894507443883269182L;
            }
            
            public static boolean isEnabled(float ratio, int code, float scale) {
                return true;
            }
        });
        checkpoint(2063520179667625098L, 0.17081824402206325);
    }
    
    /**
     * Uses the same invalid-config guard as the video loaders, reporting onResponse(false). The
     * builder also takes the config's container and sets no landscape flag.
     */
    @Override
    public void loadInteractionFullAd(AdConfig adConfig, final IAdCallback.IInteractionAdCallback callback) {
        if (adConfig.isInvalid()) {
            checkpoint(2292149679201597121L, 0.4506370486084258);
            if (callback != null) {
                callback.onResponse(false);
            }
        } else {
            checkpoint(-5594493198536225940L, 0.5069900586814112);
            Activity activity = adConfig.getActivity();
            AdConfigBuilder adConfigBuilder = new AdConfigBuilder().setPosId(adConfig.getAdCode()).setContainer(adConfig.getContainer());
            checkpoint(-5547648054449208887L, 0.4239200666519952);
            AdManager2.loadFullInteraction(activity, adConfigBuilder.setCloseable(adConfig.isAutoCache()).setPreload(adConfig.isAutoBackup()), new AdLifecycle() {
                @Override
                public void onResponse(boolean success) {
                    if (callback != null) {
                        callback.onResponse(success);
                    }
                    reportStep(3645730259522945487L);
                }
                
                @Override
                public void onAdShow() {
                    if (callback != null) {
                        callback.onAdShow();
                    }
                    reportStep(213303807618763427L);
                }

                public static double scaleFactor(float ratio, int first, int second) {
                    return 0.7379331661232206;
                }
                public static double reportStep(long seed) {
                    return 0.661449912008671;
                }
            });
            checkpoint(5003427551437960573L, 0.9412381460233198);
        }
    }
    
    /**
     * Loads through a MixAdLoader built from both getAdCode and getAdCode2. If AdsFacade returns
     * no loader, an error is logged under TAG and the caller gets onResponse(false, null), just as
     * for an invalid config.
     */
    @Override
    public void loadMixVideo(AdConfig adConfig, final IAdCallback.IVideoCallback callback) {
        if (adConfig.isInvalid()) {
            checkpoint(-290837363378661890L, 0.8540545775512839);
            if (callback != null) {
                callback.onResponse(false, null);
            }
        } else {
            String logMessage = "loadMixVideo:" + adConfig.getAdCode();
            checkpoint(-4044105606812219016L, 0.9261713198686917);
            MixAdLoader mixLoader = AdsFacade.getLoaders().createMixLoader(adConfig.getActivity(), adConfig.getAdCode(), adConfig.getAdCode2());
            if (mixLoader == null) {
                Log.e(this.TAG, "无法获取MixAdLoader");
                if (callback != null) {
                    checkpoint(3584325220744116903L, 0.26399589557562964);
                    callback.onResponse(false, null);
                }
            } else {
                // Maps mix events onto IVideoCallback. Show goes to onVideoShow, error to
                // onResponse(false, null), close to onResponse(true, shown code), click to
                // onAdVideoBarClick and skip to onVideoSkip. Success is therefore reported only
                // when the ad closes, not when it shows.
                MixAdLoader.AdCallback mixCallback = new MixAdLoader.AdCallback() {
                    @Override
                    public void onAdShow(String adCode) {
                        if (callback != null) {
                            callback.onVideoShow(adCode);
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            callback.onResponse(false, null);
                        }
                        refreshState();
                    }
                    @Override
                    public void onAdClose(AdCacheInfo cacheInfo) {
                        String tag = AdLoaderImpl.this.TAG;
                        String closeMessage = "loadMixVideo adClose:" + QfqStringUtil.toJson(cacheInfo);
                        if (callback != null) {
                            // Reports getRealShowAdCodeId from the cache info rather than the
                            // requested code. cacheInfo is dereferenced here only when callback is
                            // non-null.
                            callback.onResponse(true, cacheInfo.getRealShowAdCodeId());
                        }
                         refreshState();
                    }
                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onAdVideoBarClick();
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onVideoSkip();
                        }
                         refreshState();
                    }
                    
                    public static float refreshState() {
                        return 0.7058491F;
                    }
                };
                checkpoint(9128192258313005007L, 0.5755035736248734);
                // isAutoCache is passed as the loader's second loadAd argument; the mix callback
                // must be built before this call because the loader reports through it.
                mixLoader.loadAd(mixCallback, adConfig.isAutoCache());
            }
        }
    }
    
    /**
     * The caller's callback goes to AdManager2 unwrapped, so no null check or event mapping
     * happens in this class.
     */
    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqCpuAdCallback callback) {
        AdManager2.showCpuAd(activity, container, adCode, callback);
        checkpoint(-5568790000037666819L, 0.36924883521653895);
    }
    
    /**
     * Reorders into the seven-argument overload with adType 0 and height 0. Width moves to the
     * fourth position, for example width 300 becomes loadFeedAdFixed(activity, 0, container, 300,
     * 0, adCode, callback).
     */
    @Override
    public void loadNativeFeed(Activity activity, int width, ViewGroup container, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        loadNativeFeed(activity, 0, container, width, 0, adCode, callback);
        checkpoint(-7420749109371722609L, 0.754278499267109);
    }
    
    /**
     * Same invalid-config guard and builder mapping as loadFullscreenVideo, but the request goes
     * to AdManager2.loadRewardedVideo.
     */
    @Override
    public void loadRewardedVideo(AdConfig adConfig, final IAdCallback.IVideoCallback callback) {
        if (adConfig.isInvalid()) {
            checkpoint(4584317179398207497L, 0.9155588629777411);
            if (callback != null) {
                callback.onResponse(false, null);
            }
        } else {
            checkpoint(8151984314312118041L, 0.06407285138546837);
            Activity activity = adConfig.getActivity();
            AdConfigBuilder adConfigBuilder = new AdConfigBuilder().setPosId(adConfig.getAdCode()).setLandscape(adConfig.isVertical());
            checkpoint(-171261832756531024L, 0.0993341071057593);
            AdManager2.loadRewardedVideo(activity, adConfigBuilder.setCloseable(adConfig.isAutoCache()).setPreload(adConfig.isAutoBackup()), new VideoCallback() {
                @Override
                public void onResponse(boolean success, String adCode) {
                    if (callback != null) {
                        callback.onResponse(success, adCode);
                    }
                     logRewardEvent("lddr", true);
                }
                
                @Override
                public void onVideoShow(String adCode) {
                    if (callback != null) {
                        callback.onVideoShow(adCode);
                    }
                    scoreReward(4588745853370013988L);
                }
                
                @Override
                public void onVideoSkip() {
                    if (callback != null) {
                        callback.onVideoSkip();
                    }
                    logRewardEvent("inhgauvolh", false);
                }
                 public static float scoreReward(long seed) {
                    return 0.22653371F;
                }
                public static void logRewardEvent(String event, boolean flag) {
                }
            });
        }
    }
    
    /**
     * Passes the splash callback straight through to AdManager2 without wrapping.
     */
    @Override
    public void loadSplash(final Activity activity, ViewGroup adContainer, String adCode, final QfqAdLoader.QfqSplashGoCallback callback) {
        AdManager2.loadSplashAd(activity, adContainer, adCode, callback);
        checkpoint(4765825528446526274L, 0.9341157777173463);
    }

    /**
     * Wraps the QfqVideoCallback in VideoCallbackForwarder before handing it to AdManager2.
     */
    @Override
    public void loadVideo(Activity activity, int type, String adCode, QfqAdLoader.QfqVideoCallback callback) {
        AdManager2.loadVideoByType(activity, type, adCode, new VideoCallbackForwarder(callback));
        checkpoint(-7418317063889256354L, 0.05715080120875571);
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCode, String preDesc, int number, String unit, QfqAdLoader.QfqVideoCallback callback) {
        // This overload wraps the callback in SafeVideoCallbackForwarder, unlike the plain and
        // two-text variants, which use other forwarders.
        AdManager2.loadDialogVideo(activity, adType, adCode, preDesc, number, unit, new SafeVideoCallbackForwarder(callback));
        checkpoint(5127628101165110873L, 0.09301591110672214);
    }
    
    /**
     * Each override calls super first, so AdEventAdapter's own handling runs before the caller's
     * callback; an error reaches the caller with its original code and message.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, String adCode, final QfqAdLoader.QfqFeedCallback callback) {
         AdManager2.loadFeed(activity, adContainer, adCode, new AdEventAdapter() {
            @Override
            public void onError(int code, String message) {
                 super.onError(code, message);
                 rateFeedError(-6888009159919280822L);
                 if (callback != null) {
                    callback.onAdError(code, message);
                }
            }
            @Override
            public void onAdShow() {
                 super.onAdShow();
                  if (callback != null) {
                    feedCode(-94154367, "jetkqhpsi", 352347106, 0.33180034F);
                    callback.onAdShow();
                }
            }
             public static boolean checkFeedState(String text) {
                return true;
            }
            public static int feedCode(int code, String text, int value, float ratio) {
                return -674168152;
            }

            public static double rateFeedError(long seed) {
                return 0.8632063936158768;
            }
            public static void markFeed(float ratio, double weight, String text, long seed) {
            }
        });
        checkpoint(-6474507909074750997L, 0.27619268427985155);
    }
    
    /**
     * Passes every argument and the callback to loadFeedAdFixed unchanged.
     */
    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup adContainer, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        AdManager2.loadFeedAdFixed(activity, adType, adContainer, width, height, adCode, callback);
    }
    
    /**
     * Maps VideoShowCallback onto QfqVideoCallback2: onVideoShow becomes onAdShow and onResponse
     * becomes onFinish(success), with the message dropped. A skip is not forwarded to the
     * listener; it registers this adapter with HashSource instead.
     */
    @Override
    public void loadVideo(Activity activity, int adType, String adCode, final QfqAdLoader.QfqVideoCallback2 listener) {
         AdManager2.loadVideoByType(activity, adType, adCode, new VideoShowCallback() {
            @Override
            public void onVideoShow() {
                 if (listener != null) {
                    trackVideoShow(0.30345374F, "gkgapkxcuj");
                    listener.onAdShow();
                }
            }
             public static boolean flagVideo(float ratio) {
                return false;
            }
            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }

            @Override
            public void onResponse(boolean success, String msg) {
                 if (listener != null) {
                    flagVideo(0.68872315F);
                    listener.onFinish(success);
                }
            }
            public static long encodeVideo(float ratio) {
                return 4541686719430708384L;
            }

            public static float videoRatio() {
                return 0.6016568F;
            }
            public static boolean trackVideoShow(float ratio, String text) {
                return false;
            }
             public static boolean isReadyDense(double weight) {
                return true;
            }
        });
        checkpoint(6079475007652745967L, 0.43975733733658384);
    }
    
    @Override
    public void loadVideoWithDialog(Activity activity, int type, String adCode, String value3, String value4, QfqAdLoader.QfqVideoCallback callback) {
        // Wraps the callback in QuietVideoCallbackForwarder and passes the two text values
        // straight to loadDialog2.
        AdManager2.loadDialog2(activity, type, adCode, value3, value4, new QuietVideoCallbackForwarder(callback));
    }
    
    /**
     * A single adapter serves both dialog styles, forwarding response, show and skip to a non-null
     * caller. The config's dialog type decides which AdManager2 call receives it.
     */
    @Override
    public void loadVideoWithDialog(AdConfig adConfig, final IAdCallback.IVideoCallback callback) {
        if (adConfig.isInvalid()) {
            checkpoint(-5009066033867010583L, 0.08951843005265203);
            if (callback != null) {
                callback.onResponse(false, null);
            }
        } else {
            checkpoint(4473821869104423917L, 0.9989774154272563);
            VideoCallback videoCallback = new VideoCallback() {
                @Override
                public void onResponse(boolean success, String msg) {
                     if (callback != null) {
                        callback.onResponse(success, msg);
                    }
                     dialogCode();
                }
                 @Override
                 public void onVideoShow(String msg) {
                     if (callback != null) {
                        callback.onVideoShow(msg);
                    }
                     sendDialogEvent("awcqt");
                }
                 @Override
                 public void onVideoSkip() {
                     if (callback != null) {
                        callback.onVideoSkip();
                    }
                     sendDialogEvent("xppscklwn");
                }
                public static void noopDouble(double weight) {
                }
                public static void sendDialogEvent(String event) {
                }
                public static void noopFloat(float ratio, double weight) {
                }
                 public static int dialogCode() {
                    return -792089924;
                }
            };
            // Only dialog type 1 uses preDesc, number and unit. Any other value, such as 0 or 2,
            // takes the loadDialog2 path with text1 and text2 instead.
            if (adConfig.getDialogType() == 1) {
                checkpoint(-4829935622898089848L, 0.04345729806648946);
                AdManager2.loadDialogVideo(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getPreDesc(), adConfig.getNumber(), adConfig.getUnit(), videoCallback);
            } else {
                AdManager2.loadDialog2(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getText1(), adConfig.getText2(), videoCallback);
            }
        }
    }
    
    /**
     * adType is not passed on to AdManager2.loadFeed, so this overload loads exactly as the
     * four-argument loadFeed does.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, int adType, String adCode, final QfqAdLoader.QfqFeedCallback callback) {
         AdManager2.loadFeed(activity, adContainer, adCode, new AdEventAdapter() {
            @Override
            public void onError(int code, String message) {
                 super.onError(code, message);
                 logFeedError();
                 if (callback != null) {
                    callback.onAdError(code, message);
                }
            }
             public static boolean isFeedReady() {
                return true;
            }
            @Override
            public void onAdShow() {
                 super.onAdShow();
                 logFeedShow(0.5549358432077904, false, "ryrg", 0.5005733801126839);
                 if (callback != null) {
                    callback.onAdShow();
                }
            }
             public static boolean isFeedEnabled(int code) {
                return true;
            }

            public static void logFeedShow(double weight, boolean flag, String text, double scale) {
            }
            public static void logFeedError() {
            }
            public static String feedTag(boolean first, boolean second, boolean third) {
                return "lvacibq";
            }
        });
        checkpoint(-923800166015094286L, 0.21736609044263366);
    }
    
    /**
     * Checks mix first, so a config flagging both mix and fullscreen goes to loadMixVideo.
     * Rewarded video is the fallback when neither flag is set, and each path applies its own
     * invalid-config guard.
     */
    @Override
    public void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback) {
        if (adConfig.isLoadMixVideo()) {
            checkpoint(2890075708546507447L, 0.44628741625698265);
            loadMixVideo(adConfig, callback);
        } else if (adConfig.isLoadFullScreenVideo()) {
           loadFullscreenVideo(adConfig, callback);
        } else {
           loadRewardedVideo(adConfig, callback);
        }
        checkpoint(-8386633406596679646L, 0.03966041342293558);
    }

    public static boolean checkpoint(long seed, double v) {
        return true;
    }
}
