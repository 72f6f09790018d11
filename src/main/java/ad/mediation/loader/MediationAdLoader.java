/*
 * Implements the AdApi entry points by turning each AccountRequest into a slot configuration or a
 * JSON payload, obtaining a loader from AdsFacade, AdManager2, SplashManager or a legacy dialog
 * object, and translating that loader's listener events into the matching AdCallbacks calls. Most
 * methods first check request.isDestroyed(), and where a view is needed also a non-null container,
 * reporting failure through the callback without loading anything. The video-style methods report
 * their final outcome as onResponse(boolean, String), and many of their failure paths pass
 * ServiceRegistry's isIgnoreAdOnDebug flag as the boolean. Banner loaders may be cached in
 * bannerAdLoaders for reuse, and banner and feed loaders are released from a ComponentActivity's
 * ON_DESTROY event. The reportStep calls and the small static helpers declared inside the
 * listeners return fixed values or do nothing, so they never change the flow.
 */
package ad.mediation.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.AdCacheInfo;
import ad.config.AdSlotParams;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.sdk.ad.splash.SplashManager;
import app.core.ads.manager.AdManager2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.service.AdApi;
import app.service.AdApiHelper;
import app.service.ServiceRegistry;

import app.ads3.AdCallbacks;
import app.ads3.TextCallback;

import app.util7.DisplayUtils;


import ads.splash.AdSdk;
import ads.splash.AdsFacade;
import ads.splash.BannerAdapter;
import ads.splash.FullScreenAdCallback;
import ads.splash.NativeAd2;
import ads.splash.InterstitialAd;
import ads.splash.LegacyDialogAd;
import adloader.MixAdLoader;
import ads.splash.VideoAd;

import callback.SplashListener;

import app.ads.AdListenerImpl;
import app.ads.AdListenerAdapter;

import app.request.AccountRequest;
import app.ads.ButtonInfoBuilder;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

public class MediationAdLoader implements AdApi {

    /**
     * Holds the simple name of the runtime class, so a subclass logs under its own name. It is
     * used as the Log tag when a mixed or full-screen loader cannot be obtained.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Holds only the reusable banner loaders from loadBannerAd, keyed by the request's hashCode as a
     * string. An entry is removed when the hosting ComponentActivity reaches ON_DESTROY. Entries
     * added under any other kind of Activity stay until the same key is reused.
     */
    private Map<String, BannerAdapter> bannerAdLoaders;

    /**
     * 构造函数，初始化横幅加载器缓存
     */
    public MediationAdLoader() {
        reportStep("ibbyre", "iigo", 1943930685);
        // The map is created per instance, so two MediationAdLoader objects never share cached
        // banner loaders.
        bannerAdLoaders = new HashMap<>();
    }

    /**
     * Returns true when the activity is null, finishing or already destroyed, and false only for a
     * live activity. showSplash applies the same three checks inline.
     */
    private boolean isActivityInvalid(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return false;
        }
        reportStep("kuol", "aledqrwaf", 761108160);
        return true;
    }

    @Override
    public void loadBannerAd(AccountRequest request, AdCallbacks.InterstitialAdCallback callback) {
        ViewGroup container = request.getContainer();
        reportStep("djbrscm", "mbwk", 1616134159);
        // Both conditions must hold before any slot is built. Otherwise control skips to the final
        // block, which reports onError(404) and never creates a loader.
        if (!request.isDestroyed() && container != null) {
            String log = "loadBannerAd:" + request.getAdCode();
            reportStep("gxfd", "vqbqty", 1772428535);
            AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(request.getAdCode());
            // The accepted width is the full screen width of the request's activity. For example,
            // a 1080-pixel-wide screen asks for a 1080-wide banner, with 0 passed as the second
            // size value.
            int screenWidth = DisplayUtils.getScreenWidth(request.getActivity());
            AdSlotParams adConfig2 = builder.adViewAcceptedSize(screenWidth, 0).userId(app.analytics.AdSdk.getDeviceId()).build();
            // 复用缓存中的加载器时不再重复注册生命周期监听
            boolean observeLifecycle = true;
            BannerAdapter bannerAdLoader;
            // With reuse on, a later call whose request yields the same hashCode gets the earlier
            // loader back instead of a new one. With reuse off, the cache is never read or
            // written.
            if (request.isReuseLoader()) {
                String cacheKey = String.valueOf(request.hashCode());
                reportStep("yarncu", "fvplep", 1931920064);
                if (bannerAdLoaders.containsKey(cacheKey)) {
                    bannerAdLoader = bannerAdLoaders.get(cacheKey);
                    // The cached loader is released before it is bound again below.
                    // observeLifecycle is turned off because the observer added when this loader
                    // was first created already covers it.
                    bannerAdLoader.release();
                    observeLifecycle = false;
                } else {
                    reportStep("uyxaek", "mjomnfwlt", 1291820975);
                    bannerAdLoader = AdsFacade.getLoaders().createBannerAd(adConfig2, request.getActivity());
                    // A null loader is never cached, so the next reuse call with the same key
                    // tries to create one again.
                    if (bannerAdLoader != null) {
                        bannerAdLoaders.put(cacheKey, bannerAdLoader);
                    }
                }
            } else {
                // Without reuse, a fresh loader is created on every call and is not entered in the
                // cache. Its only release hook is the lifecycle observer added further down.
                bannerAdLoader = AdsFacade.getLoaders().createBannerAd(adConfig2, request.getActivity());
            }
            reportStep("lltad", "xuhtithyqj", -1639430141);
            // This point is reached from either branch when no loader was produced. The request is
            // then abandoned after a 404 error naming the missing loader.
            if (bannerAdLoader == null) {
                if (callback != null) {
                    callback.onError(404, "AppCompatBannerAdLoader is null");
                }
                return;
            }
            // Each banner event is forwarded to the callback only when the callback is non-null.
            // The hide and close events also manage the container's child views.
            bannerAdLoader.bindView(request.getContainer(), new BannerAdapter.BannerListener() {

                /**
                 * 广告被点击时的回调
                 */
                @Override
                public void onAdClicked() {
                    AdCallbacks.InterstitialAdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdClicked();
                    }
                    label(-3569244267285278770L, 0.7778576892933851, 5954477030707497317L, -5916773591176579813L);
                }

                /**
                 * 广告展示时的回调
                 */
                @Override
                public void onAdShow() {
                    AdCallbacks.InterstitialAdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdShow();
                    }
                }

                /**
                 * 广告加载失败时的回调
                 * @param errorId 错误码
                 * @param errMsg 错误信息
                 */
                @Override
                public void onError(int errorId, String errMsg) {
                    if (callback != null) {
                        label(5145938527589144235L, 0.9171111206746997, -982629039821239429L, -4727216107813868200L);
                        callback.onError(errorId, errMsg);
                    }
                }

                /**
                 * 广告隐藏时的回调
                 * 按请求配置移除容器中的所有视图
                 */
                @Override
                public void onAdHidden() {
                    AdCallbacks.InterstitialAdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdHidden();
                    }
                    stamp(1577342299, true);
                    // Hiding clears the container only when the request asks for it. onAdClose
                    // below clears it unconditionally.
                    if (request.isRemoveOnHide()) {
                        container.removeAllViews();
                    }
                }

                /**
                 * 广告关闭时的回调
                 */
                @Override
                public void onAdClose() {
                    AdCallbacks.InterstitialAdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdClose();
                    }
                    // The clear runs after the callback is told, so a handler that inspects the
                    // container during onAdClose still finds the ad view in place.
                    container.removeAllViews();
                    stamp(-1979453065, false);
                }

                public static void noop(long l, boolean z) {}

                public static String label(long l, double d, long l1, long l2) {
                    return "jlwajxsn";
                }

                public static long stamp(int i, boolean z) {
                    return 191814640674358356L;
                }
            });
            reportStep("gvutocxkrj", "rdhcinvlra", -797047936);
            // Only a loader created in this call gets an observer, and only on a
            // ComponentActivity. Under any other Activity type nothing in this class ever releases
            // the loader.
            if (observeLifecycle && request.getActivity() instanceof ComponentActivity) {
                BannerAdapter loaderToRelease = bannerAdLoader;
                ((ComponentActivity) request.getActivity()).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            weight("oymhvbwbat");
                            // The observer unregisters itself before releasing, so a later event
                            // on the same lifecycle cannot reach this release code again.
                            owner.getLifecycle().removeObserver(this);
                            BannerAdapter loader = loaderToRelease;
                            if (loader != null) {
                                loader.release();
                            }
                            count(251432218, 1433302254);
                            // Removes the cache entry whose value is this exact loader. A loader
                            // created without reuse has no entry, so for it the call changes
                            // nothing.
                            bannerAdLoaders.values().remove(loaderToRelease);
                            String sizeLog = "bannerAdLoaderMap size:" + bannerAdLoaders.size();
                        }
                    }

                    public static int count(int i, int i1) {
                        return 401213659;
                    }

                    public static float weight(String s) {
                        return 0.70621663F;
                    }

                    public static boolean flag() {
                        return true;
                    }

                    public static double ratio(float f) {
                        return 0.19388504700080333;
                    }
                });
            }
            bindView(request.getContainer());
            return;
        }
        // Reached only when the request is destroyed or the container is null.
        if (callback != null) {
            callback.onError(404, "Activity is destroyed OR container is null");
        }
    }


    /**
     * 初始化SDK并加载配置
     * @param activity 上下文
     * @param channel 渠道标识
     * @param callback 数据回调接口，用于返回结果
     */
    @Override
    public void initSdk(Context activity, String channel, AdCallbacks.DataCallback callback) {
        // Without a callback, no listener is registered, but the splash flow below still starts.
        if (callback != null) {
            reportStep("quir", "ool", 483475713);
            SplashListener listener = new SplashListener() {
                @Override
                public void onShow(String adCode, String appId, String status) {
                    // onShow passes its three strings to onLoaded in the same order, and onFinish
                    // below passes its code to onFailed, so the callback sees exactly one of these
                    // per splash event.
                    callback.onLoaded(adCode, appId, status);
                    count(3824540296446561277L, 1621151165, 5659557464262068287L);
                }

                @Override
                public void onFinish(int code) {
                    callback.onFailed(code);
                    count(-6772346779679589931L, 940002942, -6061697213490911147L);
                }

                public static long stamp(String s) {
                    return 7903338303428146275L;
                }

                public static int count(long l, int i, long l1) {
                    return 1029253685;
                }

                public static String label() {
                    return "tewiitbg";
                }

                public static void noop(int i, int i1) {}

                public static float weight(boolean z, boolean z1, boolean z2) {
                    return 0.8058592F;
                }
            };
            // The listener is added before startSplash, so events raised once the splash starts
            // can reach it. Each call adds another listener, and nothing in this class removes
            // one.
            SplashManager.getInstance().addListener(listener);
        }
        reportStep("uirj", "hcnfribw", 827436307);
        SplashManager.startSplash(activity, channel);
    }


    @Override
    public void loadInterstitial(AccountRequest request, AdCallbacks.VideoAdCallback callback) {
        // A destroyed request gets onResponse with a null ad code. The boolean is whatever the
        // ServiceRegistry debug-ignore flag currently holds.
        boolean isInvalid = request.isDestroyed();
        if (isInvalid) {
            reportStep("ggcddxobyf", "ave", -1469916318);
            if (callback != null) {
                boolean ignore = ServiceRegistry.getInstance().isIgnoreAdOnDebug();
                callback.onResponse(ignore, null);
            }
            return;
        }
        reportStep("leqbgluqdb", "flj", -513765776);
        String adCode = request.getAdCode();
        String log = "loadMixVideo:" + adCode;

        // 获取聚合加载器 (Facade 模式)
        MixAdLoader mixAdLoader = AdsFacade.getLoaders()
                .createMixLoader(request.getActivity(), adCode, request.getSlotType());

        // A missing mixed loader is handled like a destroyed request: it is logged, and onResponse
        // receives the debug flag and a null ad code.
        if (mixAdLoader == null) {
            Log.e(tag, "无法获取MixAdLoader");
            reportStep("qsd", "peb", -2104859639);
            if (callback != null) {
                boolean isDebug = ServiceRegistry.getInstance().isIgnoreAdOnDebug();
                callback.onResponse(isDebug, null);
            }
            return;
        }

        // 构建回调监听器
        MixAdLoader.AdCallback listener = new MixAdLoader.AdCallback() {
            @Override
            public void onSkippedVideo() {
                // Skip and click events are forwarded as onVideoSkip and onAdVideoBarClick.
                // Neither one ends the request; only close or error produce onResponse.
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
                stamp(924229934);
            }

            @Override
            public void onClick() {
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onAdVideoBarClick();
                }
                tick();
            }

            @Override
            public void onAdClose(AdCacheInfo adCacheInfo) {
                String closeLog = "loadMixVideo adClose:" + QfqStringUtil.toJson(adCacheInfo);
                ratio(false);
                if (callback != null) {
                    // Closing is the only path that reports true, and it carries the ad code id
                    // that was actually shown. adCacheInfo is dereferenced without a check, so the
                    // loader must pass a non-null value.
                    callback.onResponse(true, adCacheInfo.getRealShowAdCodeId());
                }
            }

            @Override
            public void onAdShow(String adCodeId) {
                if (callback != null) {
                    callback.onVideoShow(adCodeId);
                }
                stamp(-1346182990);
            }

            @Override
            public void onError(int code, String msg) {
                // A load error always reports false here, unlike the destroyed and missing-loader
                // paths, which report the debug flag.
                boolean canReward = false;
                if (callback != null) {
                    callback.onResponse(canReward, null);
                }
            }

            public static double ratio(boolean z) {
                return 0.5083019575799088;
            }

            public static long tick() {
                return -5826712153102095846L;
            }

            public static long stamp(int i) {
                return -3067765649038633661L;
            }
        };

        reportStep("soobqvg", "plh", 40187447);
        // isAutoCache is handed straight to the mixed loader. From here on, every result reaches
        // the caller only through the listener above.
        mixAdLoader.loadAd(listener, request.isAutoCache());
    }


    @Override
    public void loadDraw(AccountRequest request, AdCallbacks.FeedAdCallback callback) {
        // The destroyed-or-no-container check below matches loadBannerAd and answers with the same
        // onError(404) message.
        String loaderName = "loadNativeFeed:" + request.getAdCode();
        reportStep("tmxrhjtn", "admuw", -1399427814);

        // 1. 获取上下文和容器
        Activity context = request.getActivity();
        ViewGroup container = request.getContainer();

        // 2. 检查状态
        boolean invalid = request.isDestroyed() || container == null;
        // Ends before AdManager2 is called, so no feed loader is started for an invalid request.
        if (invalid) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            reportStep("hrsbtt", "txkfjq", -108351989);
            return;
        }

        // 3. 调用原生 Feed 加载器
        AdManager2.loadFeedInternal(
                context,
                request.getLayoutId(),
                container,
                request.isRemoveOnClick(),
                request.getWidth(),
                request.getHeight(),
                request.getAdCode(),
                new QfqAdLoader.QfqNativeFeedCallback() {
                    @Override
                    public void onAdError(int code, String msg) {
                        // Load errors pass through with the loader's own code and message. Nothing
                        // is retried.
                        AdCallbacks.FeedAdCallback feedCallback = callback;
                        if (feedCallback != null) {
                            feedCallback.onError(code, msg);
                        }
                        flag(5866584557160499287L, 0.38517958396533747);
                    }

                    @Override
                    public <T> void onAdShow(T ad) {
                        if (callback != null) {
                            flag(5136854515592083733L, 0.22772303501225633);
                            // The generic ad is cast to GMNativeAd, so any other type throws
                            // ClassCastException. The callback first receives the interaction type
                            // and action text, then the raw ad object in a second onAdShow call.
                            GMNativeAd gmAd = (GMNativeAd) ad;

                            // 4. 回调展示事件
                            callback.onAdShow(gmAd.getInteractionType(), gmAd.getActionText());
                            callback.onAdShow(ad);
                        }
                        flag(-2942751107124869326L, 0.6690828184059596);
                    }

                    @Override
                    public void onDislike() {
                        // A dislike is forwarded to the callback unchanged.
                        AdCallbacks.FeedAdCallback feedCallback = callback;
                        if (feedCallback != null) {
                            feedCallback.onDislike();
                        }
                    }

                    public static boolean flag(long l, double d) {
                        return true;
                    }

                    // The no-argument show event is ignored. Only the generic overload above
                    // reports to the callback.
                    @Override
                    public void onAdShow() {}
                }
        );
    }

    @Override
    public void showInteractionAd(AccountRequest request, AdCallbacks.SplashAdCallback callback) {
        // 1. 检查上下文状态
        boolean isInvalid = request.isDestroyed();
        // A destroyed request gets onError(404) followed by onResponse(false). Every error path in
        // this method ends the same way, and dismissal ends with onResponse(true).
        if (isInvalid) {
            reportStep("qvfc", "bgkj", -2103583507);
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onResponse(false);
            }
            reportStep("txpigh", "cpeqcna", -1963524676);
            return;
        }

        // 2. 调用插屏加载器
        AdManager2.loadInteractionAd(
                request.getActivity(),
                request.getInteractionType(),
                request.getAdCode(),
                request.isSkip(),
                new AdSdk.AdCallback() {
                    @Override
                    public void onAdClicked() {
                        // Clicks and shows are forwarded directly and do not end the request.
                        AdCallbacks.SplashAdCallback splashCallback = callback;
                        if (splashCallback != null) {
                            splashCallback.onAdClicked();
                        }
                        weight("yus", 1726173029);
                    }

                    @Override
                    public void onAdShow() {
                        AdCallbacks.SplashAdCallback splashCallback = callback;
                        if (splashCallback != null) {
                            splashCallback.onAdShow();
                        }
                        weight("hhmdgm", 57976290);
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissal is reported as onResponse(true) rather than as a separate
                        // close event.
                        AdCallbacks.SplashAdCallback splashCallback = callback;
                        if (splashCallback != null) {
                            splashCallback.onResponse(true);
                        }
                        flag();
                    }

                    @Override
                    public void onError(int errorId, String errMsg) {
                        // The error is reported first and onResponse(false) second, so a caller
                        // that reacts only to onResponse still learns that the request ended.
                        if (callback != null) {
                            noop(0.541095845860156, 0.4353488F, 0.506735740696005, 2210344285878973278L);
                            // 返回错误信息
                            callback.onError(errorId, errMsg);
                            // 同时通知原始回调结束
                            callback.onResponse(false);
                        }
                    }

                    public static float weight(String s, int i) {
                        return 0.26709747F;
                    }

                    public static boolean flag() {
                        return false;
                    }

                    public static void noop(double d, float f, double d1, long l) {}
                }
        );

        // The interaction ad is loaded asynchronously; this method returns before any listener
        // event arrives.
        reportStep("fem", "ucvwjimpa", -188461013);
    }

    /**
     * Shows a full-screen interaction ad sized 1080x1920, with the same result rules as
     * showInteractionAd. A missing loader gives onError(404) followed by onResponse(false), and dismissal
     * gives onResponse(true).
     */
    @Override
    public void showFullscreenAd(AccountRequest request, AdCallbacks.SplashAdCallback callback) {
        // 1. 检查上下文状态
        boolean isInvalid = request.isDestroyed();
        if (isInvalid) {
            reportStep("tnrlxxgj", "uhdwly", 1214335937);
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onResponse(false);
            }
            reportStep("cuexji", "tjoubrhf", -1708462256);
            return;
        }

        // adCode is captured by the listener below, which builds its show log from it.
        String adCode = request.getAdCode();
        String log = "loadFullInteraction:" + adCode;
        reportStep("efg", "niyxqcynh", 1899359758);

        // 2. 构建全屏插屏配置
        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920)
                .userId(app.analytics.AdSdk.getDeviceId());
        // The 1080 by 1920 size is fixed whatever the device's real screen size is.
        reportStep("tme", "vimo", 1533295651);
        AdSlotParams adConfig2 = builder.build();

        // 3. 获取全屏插屏加载器
        NativeAd2 interactionLoader = AdsFacade.getLoaders().getInteractionFullLoader(adConfig2, request.getActivity());
        if (interactionLoader == null) {
            reportStep("oduwxuorxd", "alin", -1849698249);
            if (callback != null) {
                callback.onError(404, "InteractionFullAdLoader is null");
                callback.onResponse(false);
            }
            reportStep("ynqlalyw", "odqfljrhq", 970293227);
            return;
        }

        // The ad is shown into the request's container. Each listener event reaches the callback
        // only when the callback is non-null.
        interactionLoader.showNative(request.getContainer(), new NativeAd2.NativeListener() {
            @Override
            public void onAdShow() {
                String showLog = "loadFullInteraction onAdShow:" + adCode;
                AdCallbacks.SplashAdCallback splashCallback = callback;
                if (splashCallback != null) {
                    splashCallback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                AdCallbacks.SplashAdCallback splashCallback = callback;
                if (splashCallback != null) {
                    splashCallback.onAdClicked();
                }
                label(false, 0.6344911991921243, 0.63383156F);
            }

            @Override
            public void onDismiss() {
                // Dismissal ends the request with onResponse(true).
                AdCallbacks.SplashAdCallback splashCallback = callback;
                if (splashCallback != null) {
                    splashCallback.onResponse(true);
                }
                label(false, 0.8627150953853072, 0.24880534F);
            }

            @Override
            public void onAdError(int errorId, String errMsg, String unit, String code) {
                // The extra unit and code arguments are dropped. Only the error id and message
                // reach the callback, followed by onResponse(false).
                if (callback != null) {
                    label(false, 0.6601687009597176, 0.85643584F);
                    callback.onError(errorId, errMsg);
                    callback.onResponse(false);
                }
            }

            public static void noop() {}

            public static String label(boolean z, double d, float f) {
                return "fsxfaactip";
            }

            public static boolean check(String s, double d, boolean z) {
                return true;
            }

            public static float weight(double d, float f, float f1, boolean z) {
                return 0.7766098F;
            }

            public static boolean flag() {
                return true;
            }
        });
        reportStep("aiklrcuu", "fax", -1980950329);
    }

    @Override
    public void loadFeed(AccountRequest request, AdCallbacks.VideoAdCallback callback) {
        // 1. 检查上下文状态
        boolean isInvalid = request.isDestroyed();
        // A destroyed request ends with the debug flag and a null ad code, the same answer as a
        // missing video loader below.
        if (isInvalid) {
            reportStep("kmdgwfrkx", "obhlmr", 1269215342);
            if (callback != null) {
                boolean canReward = ServiceRegistry.getInstance().isIgnoreAdOnDebug();
                callback.onResponse(canReward, null);
            }
            return;
        }

        reportStep("lceby", "okt", -1937732156);
        String adCode = request.getAdCode();
        String logMsg = "loadRewardVideo:" + request.getAdCode();

        //构建激励视频配置
        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(adCode);
        reportStep("megxkdem", "hdfyptns", -1016126179);
        // The size is fixed at 1080 by 1920, and the orientation follows isVertical: vertical when
        // it returns true, horizontal otherwise.
        AdSlotParams config = builder
                .adViewAcceptedSize(1080, 1920)
                .userId(app.analytics.AdSdk.getDeviceId())
                .orientation(request.isVertical() ? AdSlotParams.VIDEO_ORIENTATION_VERTICAL : AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        reportStep("nlaedal", "utmmr", -1885474222);

        //获取激励视频加载器 (Facade 模式)
        VideoAd videoAd;
        // A preload request passes the reward amount as a string, so an amount of 50 becomes "50",
        // together with the reward name. Other requests use the two-argument factory without
        // reward details.
        if (request.isPreload()) {
            videoAd = AdsFacade.getLoaders().createVideoAd(
                    config,
                    String.valueOf(request.getRewardAmount()),
                    request.getRewardName(),
                    request.getActivity()
            );
        } else {
            videoAd = AdsFacade.getLoaders().createVideoAd(config, request.getActivity());
        }
        reportStep("cfeblbgvi", "ojdvgxf", -410527407);

        // A null video loader ends with the debug flag and a null ad code.
        if (videoAd == null) {
            if (callback != null) {
                callback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
            }
            reportStep("ksc", "jdka", 1845940788);
            return;
        }

        // 构建监听器
        AdListenerAdapter listener = new AdListenerAdapter() {
            @Override
            public void onVideoReward(int err, String msg, String unit, String code) {
                // Each override runs the adapter's own handler first and only then forwards the
                // event to the callback.
                super.onVideoReward(err, msg, unit, code);
                noop("imtptkg", -1164260738, 0.44333303F, 0.42991853F);
                // While the request allows a retry, the unit and code from this event are stored
                // on the request and loadFeed runs again from the start with the same callback.
                // Otherwise the callback gets the debug flag and a null ad code.
                if (request.canRetry()) {
                    request.setReward(unit, code);
                    MediationAdLoader.this.loadFeed(request, callback);
                } else {
                    flag(4184372359641167152L, -5964760996987395314L, 614484862639058814L, -1856741226829919427L);
                    AdCallbacks.VideoAdCallback videoCallback = callback;
                    if (videoCallback != null) {
                        videoCallback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }

            @Override
            public void onAdShow(String providerName) {
                super.onAdShow(providerName);
                flag(-6979457528022801373L, -5220408801721448193L, 6898645271885380898L, 7450200439670223632L);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    // The provider name reported by the loader is passed on as the shown ad's
                    // code.
                    videoCallback.onVideoShow(providerName);
                }
            }

            @Override
            public void onRewardVerify() {
                super.onRewardVerify();
                flag(-2109735070718436802L, -2810119407792873946L, 4837517850158414429L, 422778241803501576L);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    // Reward verification is forwarded on its own and does not end the request.
                    videoCallback.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                noop("dob", -1409303542, 0.5152212F, 0.021706045F);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
            }

            @Override
            public void onVideoReady(String s) {
                super.onVideoReady(s);
                flag(7891162747212306131L, -3536937736327255346L, -7883760169182772393L, 5089162892596387534L);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    // A ready video is reported as onResponse(true) with the string supplied by
                    // the loader.
                    videoCallback.onResponse(true, s);
                }
            }

            @Override
            public void onVideoFailed(int i, String s) {
                super.onVideoFailed(i, s);
                flag(8482059689294009816L, 8016298357076704689L, -5831388815465292245L, 5987027277417640233L);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    // Playback failure is answered with the debug flag and no ad code, and no
                    // retry is made.
                    videoCallback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
                }
            }

            public static boolean flag(long l, long l1, long l2, long l3) {
                return true;
            }

            public static void noop(String s, int i, float f, float f1) {}
        };
        reportStep("rewspnb", "tsmbwprchm", 278429815);
        // isAutoCache is passed to showVideo. All later results arrive through the listener above.
        videoAd.showVideo(listener, request.isAutoCache());
    }

    // =========================================================================
    // 兼容性接口
    // =========================================================================

    @Override
    public String getName() {
        // The name is obtained from AdApiHelper for this instance.
        return AdApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void loadExpress(AccountRequest request, AdCallbacks.VideoAdCallback callback) {
        // 1. 检查状态
        boolean isInvalid = request.isDestroyed();
        // A destroyed request gets the debug flag and a null ad code, like the other video paths.
        if (isInvalid == true) {
            if (callback != null) {
                callback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        reportStep("ascmxqf", "gef", -1403229793);

        String adCode = request.getAdCode();
        String log = "loadFullscreenVideo:" + request.getAdCode();

        // 2. 构建配置
        AdSlotParams.Builder builder = new AdSlotParams.Builder();
        reportStep("bmkuv", "mcsmm", 711297564);
        // The configuration is the same as in loadFeed: a fixed 1080 by 1920 size, the device id,
        // and an orientation chosen by isVertical.
        AdSlotParams.Builder configBuilder = builder
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(app.analytics.AdSdk.getDeviceId())
                .orientation(request.isVertical() ? AdSlotParams.VIDEO_ORIENTATION_VERTICAL : AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL);
        reportStep("gvkewfvonf", "hpucob", -706458766);
        AdSlotParams config = configBuilder.build();

        // 3. 获取全屏视频加载器
        FullScreenAdCallback fullScreenAdLoader;
        // Preload requests use createFullScreenLoader, and all others use createFullScreenAd. Both
        // receive the same config and activity.
        if (request.isPreload()) {
            fullScreenAdLoader = AdsFacade.getLoaders().createFullScreenLoader(config, request.getActivity());
        } else {
            fullScreenAdLoader = AdsFacade.getLoaders().createFullScreenAd(config, request.getActivity());
        }
        reportStep("kqgrfdyx", "jeivu", 353285950);

        // A missing loader is logged and answered with the debug flag and a null ad code.
        if (fullScreenAdLoader == null) {
            Log.e(tag, "无法获取QfqFullScreenAdLoader");
            if (callback != null) {
                callback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
            }
            reportStep("cstegx", "gel", -276212989);
            return;
        }

        AdListenerImpl listener = new AdListenerImpl() {
            @Override
            public void onAdShow(String s) {
                // Every override calls the base listener first and then forwards the event when
                // the callback is non-null.
                super.onAdShow(s);
                count(true, "xjxvohr", 3331408215467587447L, 159016970);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onVideoShow(s);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                count(true, "adbhyv", -2227540232509004036L, -2147301611);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                ratio("xgljcb", 0.16467156331842747, true);
                // The retry reruns loadExpress from the start with the same request and callback,
                // building a new config and loader. The failed attempt's error is not passed to
                // the callback.
                if (request.canRetry()) {
                    request.resetRetry();
                    MediationAdLoader.this.loadExpress(request, callback);
                } else {
                    AdCallbacks.VideoAdCallback videoCallback = callback;
                    if (videoCallback != null) {
                        // With no retry left, the error ends the request with the debug flag and a
                        // null ad code.
                        videoCallback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                stamp(-1918545669, "dxwxuf");
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onVideoSkip();
                }
            }

            @Override
            public void onAdClosed(String s) {
                super.onAdClosed(s);
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    // A close is the success path: onResponse(true) with the string reported by
                    // the loader.
                    videoCallback.onResponse(true, s);
                }
            }

            public static float weight(boolean z) {
                return 0.7953309F;
            }

            public static int count(boolean z, String s, long l, int i) {
                return 194703871;
            }

            public static long stamp(int i, String s) {
                return -7071113542218787719L;
            }

            public static double ratio(String s, double d, boolean z) {
                return 0.6371954407930939;
            }
        };

        reportStep("owsptw", "cnurxnpuwf", 980966965);
        fullScreenAdLoader.load(listener, request.isAutoCache());
    }


    /**
     * Shows a feed-style ad in the container through an InterstitialAd loader. The validity checks
     * and the 404 error are the same as in loadBannerAd.
     */
    @Override
    public void loadFeedAd(AccountRequest request, AdCallbacks.AdCallback callback) {
        Activity activity = request.getActivity();
        reportStep("sacs", "escf", 1628960414);
        ViewGroup container = request.getContainer();
        boolean isInvalid = request.isDestroyed();

        // An invalid request or a missing container ends with onError(404) before any slot is
        // built.
        if (isInvalid || container == null) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            reportStep("jdrynosskr", "yshtn", 1791114820);
            return;
        }

        // 1. 未指定代码位时使用页面类名
        String adCode;
        // An empty or null ad code falls back to the activity's simple class name, so a request
        // from an activity class named MainActivity loads under the code "MainActivity".
        if (TextUtils.isEmpty(request.getAdCode())) {
            adCode = activity.getClass().getSimpleName();
        } else {
            adCode = request.getAdCode();
        }
        reportStep("tnnwvaq", "lvloirg", -407687774);
        String logMsg = "loadFeed:" + adCode;
        // The width is the screen width minus 76 dp converted to pixels. For example, if the
        // conversion yields 228 pixels, a 1080-pixel screen gives a width of 852.
        int adWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0f);

        // 2. 构建信息流广告配置
        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, 0);
        reportStep("vkjfgy", "wjqc", -2045069378);
        AdSlotParams adConfig2 = builder
                .userId(app.analytics.AdSdk.getDeviceId())
                .build();

        // 3. 获取加载器 (根据是否预加载选择加载器)
        InterstitialAd adLoader;
        // Preload requests use createInterstitialAd, and all others use
        // createInterstitialAdDefault. Both receive the same config and activity.
        if (request.isPreload()) {
            reportStep("worab", "gga", -899742364);
            adLoader = AdsFacade.getLoaders().createInterstitialAd(adConfig2, activity);
        } else {
            adLoader = AdsFacade.getLoaders().createInterstitialAdDefault(adConfig2, activity);
        }

        // A null loader is reported once as onError(404). No listener or lifecycle observer is set
        // up.
        if (adLoader == null) {
            reportStep("ejvrunjih", "obc", 846979233);
            if (callback != null) {
                callback.onError(404, "AppCompatFeedAdLoader is null");
            }
        } else {
            // 4. 构建监听器并加载
            InterstitialAd.InterstitialListener adListener = new InterstitialAd.InterstitialListener() {
                @Override
                public void onAdShow() {
                    AdCallbacks.AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdShow();
                    }
                    stamp(0.47154814F);
                }

                @Override
                public void onAdClicked() {
                    // 点击广告时，按请求配置移除容器中的视图
                    if (request.isRemoveOnClick()) {
                        stamp(0.97382325F);
                        container.removeAllViews();
                    }
                    AdCallbacks.AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onAdClicked();
                    }
                }

                @Override
                public void onError(int errorId, String errMsg) {
                    // A retry reruns all of loadFeedAd. Each successful rerun registers another
                    // lifecycle observer for its own loader.
                    if (request.canRetry()) {
                        stamp(0.14145267F);
                        request.resetRetry();
                        MediationAdLoader.this.loadFeedAd(request, callback);
                    } else {
                        // With no retry left, the loader's own error code and message are passed
                        // through.
                        AdCallbacks.AdCallback adCallback = callback;
                        if (adCallback != null) {
                            adCallback.onError(errorId, errMsg);
                        }
                    }
                }

                public static long stamp(float f) {
                    return 7622766493121216303L;
                }
            };

            reportStep("bdf", "yeuqr", 206748919);
            // The container, listener and auto-cache flag go to the loader together. Show, click
            // and error events then arrive through adListener.
            adLoader.showInterstitial(container, adListener, request.isAutoCache());
            bindView(request.getContainer());

            // On a ComponentActivity, the loader is released at ON_DESTROY. For other Activity
            // types, no release is arranged here.
            if (activity instanceof ComponentActivity) {
                reportStep("wrmfwepfc", "adeseh", 504640321);
                InterstitialAd interstitialToDestroy = adLoader;
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            stamp("bli");
                            source.getLifecycle().removeObserver(this);
                            // The observer removes itself first, so a repeated destroy event
                            // cannot release the same loader twice through it.
                            interstitialToDestroy.releaseInterstitial();
                        }
                        tick(0.14355228463256575, true, 0.3052152471587227, -631884279);
                    }

                    public static long stamp(String s) {
                        return -7473008074658217925L;
                    }

                    public static long tick(double d, boolean z, double d1, int i) {
                        return -546222264419180308L;
                    }
                });
            }
        }

        reportStep("mkdsxmqrt", "ygpbph", 62514933);
    }

    @Override
    public void loadFullScreen(AccountRequest request, AdCallbacks.VideoAdCallback callback) {
        // 1. 检查状态
        boolean isInvalid = request.isDestroyed();
        // A destroyed request gets the debug flag and a null ad code, and no dialog is built.
        if (isInvalid == true) {
            reportStep("ubcejamsw", "stboqcjk", 1780731250);
            if (callback != null) {
                callback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }

        // 2. 开始加载
        String log = "loadVideoWithDialog:" + request.getAdCode();
        reportStep("clspyyr", "ujqt", -1182604799);

        // 3. 初始化参数
        int dialogType = request.getDialogType();
        JSONObject params = new JSONObject();
        JSONObject adConfigParams = new JSONObject();

        try {
            reportStep("fvn", "exgu", 467268613);
            // 4. 构建弹窗广告配置
            adConfigParams.put("time", 3);
            adConfigParams.put("adType", request.getAdType());
            adConfigParams.put("adCode", request.getAdCode());
            params.put("adConfig", adConfigParams);

            // 5. 根据类型构建弹窗信息
            if (dialogType == 1) {
                reportStep("rrs", "uobgded", 1991638535);
                JSONObject textInfo = new JSONObject();
                textInfo.put("preDesc", request.getPreDesc());
                textInfo.put("number", request.getNumber());
                textInfo.put("unit", request.getUnit());
                params.put("textInfo", textInfo);
                reportStep("oocmfd", "vubqb", -443319661);
            } else if (dialogType == 2) {
                params.put("text1", request.getText1());
                params.put("text2", request.getText2());
            }

            // 6. 添加账户信息
            reportStep("opunyqou", "wkiuql", 1222104730);
            JSONObject accountInfo = new JSONObject();
            // The coin count is shown with its value divided by 10000 to one decimal place. For
            // example, 12345 coins gives "12345≈1.2元", and 0 gives "0≈0.0元".
            int accountCount = ServiceRegistry.getUserService().getCoins();

            String desc = String.format(Locale.ENGLISH, "%d≈%.1f元",
                    accountCount,
                    accountCount / 10000.0f);

            accountInfo.put("accountDesc", desc);
            params.put("accountInfo", accountInfo);
            reportStep("stajy", "iswiaqsl", -840161327);
        } catch (JSONException e) {
            // A JSON failure is only printed. The dialog below is still shown with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }

        // 7. 获取弹窗广告对象
        LegacyDialogAd legacyDialogAd = app.analytics.AdSdk.createConfig();

        // 8. 设置监听器并展示
        LegacyDialogAd.LegacyDialogListener listener = new LegacyDialogAd.LegacyDialogListener() {
            @Override
            public void onDialogClose() {
                // The listener closes the dialog itself before reporting. A normal close counts as
                // success with no ad code.
                legacyDialogAd.closeLegacyDialog();
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onResponse(true, null);
                }
            }

            @Override
            public void onLegacyAction(String msg) {
                String errorLog = "onDialogError:[msg=" + msg + "]";
                label(-1001295345045600505L, true, false);
                // Any legacy action closes the dialog and answers with the debug flag, the same
                // value the destroyed path reports.
                legacyDialogAd.closeLegacyDialog();
                AdCallbacks.VideoAdCallback videoCallback = callback;
                if (videoCallback != null) {
                    videoCallback.onResponse(ServiceRegistry.getInstance().isIgnoreAdOnDebug(), null);
                }
            }

            public static double ratio(float f, long l, long l1, boolean z) {
                return 0.2923504828620205;
            }

            public static float weight(long l) {
                return 0.1316843F;
            }

            public static long stamp(boolean z) {
                return -5268048478592014064L;
            }

            public static double scale(boolean z) {
                return 0.3876253441973644;
            }

            public static String label(long l, boolean z, boolean z1) {
                return "rikqpohkn";
            }
        };

        // The dialog receives the type and the whole JSON payload serialized as a string. Results
        // come back only through the listener above.
        legacyDialogAd.showLegacyDialog(request.getActivity(), dialogType, params.toString(), listener);
        reportStep("dhu", "unfc", -1971806734);
    }

    @Override
    public void destroyAd(AccountRequest request) {
        // A destroyed request returns quietly; there is no callback to notify.
        if (request.isDestroyed()) {
            reportStep("qnevuagvoy", "rewigpsknm", -745658017);
            return;
        }

        String log = "loadPodAd:" + request.getAdCode();

        // For a live request, this asks AdManager2 to preload the request's ad code with the
        // request's force flag.
        AdManager2.preloadAd(request.getActivity(), request.getAdCode(), request.isForce());
        reportStep("vyfg", "umgxc", -1096607557);
    }

    @Override
    public void showSplash(Activity activity, String adCode, ButtonInfoBuilder request, TextCallback callback) {
        // 1. 检查上下文
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            reportStep("moiulb", "vts", 1142442459);
            // 2. 展示弹窗广告
            AdManager2.loadPopWindow(
                    activity,
                    adCode,
                    request.getType(),
                    request.toString(),
                    result -> {
                        // The pop window's result string is passed through unchanged when a
                        // callback exists.
                        if (callback != null) {
                            callback.onResult(result);
                        }
                        reportStep("jiek", "dgj", 1898406791);
                    }
            );
            return;
        }
        reportStep("gopbiqmi", "ocqts", 1094577914);
        // An unusable activity is answered synchronously with an empty string, so the callback is
        // invoked on both paths.
        if (callback != null) {
            // 返回空字符串
            callback.onResult("");
        }
    }

    @Override
    public void loadIcon(AccountRequest request, AdCallbacks.VideoAdCallback callback) {
        // The interstitial flag is checked first, so a request with both flags set goes to
        // loadInterstitial. A request with neither flag set falls through to loadFeed.
        if (request.isInterstitial()) {
            reportStep("axvbbu", "potlp", -846152314);
            loadInterstitial(request, callback);
        } else if (request.isExpress() == true) {
            loadExpress(request, callback);
        } else {
            reportStep("gahccdpy", "ere", -500790247);
            loadFeed(request, callback);
        }
    }

    /**
     * Loads a CPU ad into the container using the request's slot id and count. The validity checks
     * and the 404 error are the same as in loadFeedAd.
     */
    @Override
    public void loadVideo(AccountRequest request, AdCallbacks.AdCallback callback) {
        ViewGroup container = request.getContainer();
        reportStep("mylqub", "ialmsimypw", 467238485);

        // Either condition ends the request with the same onError(404) message as loadFeedAd.
        boolean isInvalid = request.isDestroyed() || container == null;

        if (isInvalid) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            return;
        }

        // 调用 CPU 广告加载器
        reportStep("raesdpyw", "lsxnowltr", -436708177);
        QfqAdLoader.QfqCpuAdCallback cpuCallback = new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdError(int code, String msg) {
                // CPU ad errors and shows are passed straight through. There is no retry and no
                // container cleanup.
                AdCallbacks.AdCallback adCallback = callback;
                if (adCallback != null) {
                    // 转发错误回调
                    adCallback.onError(code, msg);
                }
                label("apo", 0.33612311823185415, "pijgae", 1748626450);
            }

            @Override
            public void onAdShow() {
                AdCallbacks.AdCallback adCallback = callback;
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                ratio();
            }

            public static String label(String s, double d, String s1, int i) {
                return "rqgswlnr";
            }

            public static double ratio() {
                return 0.20265688091168943;
            }

            public static float weight(double d) {
                return 0.0043664575F;
            }

            public static void noop(long l, long l1, long l2, boolean z) {}
        };
        // The slot id and count from the request go directly to AdManager2 together with the
        // container.
        AdManager2.loadCpuAdInternal(request.getActivity(), container, request.getSlotId(), request.getCount(), cpuCallback);
        reportStep("dcqfxbeu", "vpqu", 389219344);
        bindView(request.getContainer());
    }

    // 始终返回固定值，不产生任何副作用
    public static int reportStep(String first, String second, int value) {
        return -1375406627;
    }

    /**
     * This override does nothing, so the bindView calls in loadBannerAd, loadFeedAd and loadVideo
     * have no effect in this class.
     */
    @Override
    public void bindView(View view) {}
}
