/*
 * Loads and shows a splash ad through the GroMore splash SDK classes (GMSplashAd) and reports its
 * lifecycle to the app's event and ecpm trackers. A caller enters through loadBanner or
 * showBanner, which checks that the container is visible and hands this object to an AdLoader2.
 * This class implements that loader's load, deliver and fail methods. load builds the ad slot and
 * requests the ad, and deliver attaches the show listener and posts showAdIfVisible onto the
 * container. The splashAd, container, report and adShown fields are shared across these steps, so
 * showBanner must store the container before the posted show runs.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSourceInfo;
import ad.config.AdSlotParams;
import reporting.AdEventBus;
import ad.init.AdManager2;
import ads.splash.AdParamsHolder.AdPolicy;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;
import ads.adapter.AdLoader2.AdLoadCallback;
import ads.adapter.AdLoader2.AdLoader;
import ads.splash.ConfigReceiver;
import ads.splash.FullscreenAd;
import ads.splash.FullscreenAd.FullscreenListener;
import app.util.AdDispatcher;
import app.util.ThreadUtils2;
import app.util7.DisplayUtils;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.Locale;

import codec.StringDecoder;

import static app.util.DeviceUtils2.isBlank;
import static app.util.DeviceUtils2.normalizeLocale;

/**
 * Pangle 开屏广告适配器
 */
public class PangleSplashAdapter extends AdController
        implements FullscreenAd, ConfigReceiver, AdLoader<GMSplashAd, FullscreenListener> {
    
    /**
     * Passed to the slot builder's setTimeOut, so a load that gets no answer within this limit
     * ends in onAdLoadTimeout.
     */
    private static final int TIMEOUT_MS = 10000;
    
    /**
     * Null until the first load call, which replaces it with a new instance each time; getSplashAd
     * and destroy act on the most recent one.
     */
    private GMSplashAd splashAd;
    /**
     * Built once in the constructor from the ad unit's channel and ad id, and reused by every
     * showBanner and onConfigReady call.
     */
    private final AdLoader2 loader;
    /**
     * Stored by showBanner and read by showAdIfVisible, which dereferences it without a null
     * check.
     */
    private ViewGroup container;
    /**
     * Starts false and is set true after the first onAdShow, so listener.onAdEvent fires at most
     * once per adapter.
     */
    private boolean adShown;
    
    /**
     * 获取 Splash Ad 实例
     */
    public static GMSplashAd getSplashAd(PangleSplashAdapter adapter) {
        return adapter.splashAd;
    }
    
    /**
     * 检查广告是否已展示
     */
    public static boolean isAdShown(PangleSplashAdapter adapter) {
        return adapter.adShown;
    }

    /**
     * 设置广告是否已展示
     */
    public static boolean setAdShown(PangleSplashAdapter adapter, boolean shown) {
        // Returns the value just stored rather than the previous one.
        adapter.adShown = shown;
        return shown;
    }

    public PangleSplashAdapter(AdSlotParams slotParams, AdSourceInfo adRequest, 
                               String codeId, Activity activity) {
        // The final false is passed straight to the AdController constructor; the report below is
        // then created with type 1 for the resolved ad unit.
        super(slotParams, adRequest, codeId, activity, false);
        markStep(0.19370045056423324, -2174103605608622421L);
        this.adShown = false;
        ping();
        this.report = AdEventReport.create(slotParams, 1, getAdUnit());
        String channel = getAdUnit().getChannel();
        String adId = getAdUnit().getAdId();
        track(-6022457104417769065L, 707882616, 0.7411392949417803);
        // A null ad id becomes an empty string, so the loader always gets a non-null id.
        this.loader = new AdLoader2<>(channel, 1, adId == null ? "" : adId);
        markStep(0.20366336843638577, 681948584182893057L);
    }
    
    /**
     * 检查是否强制使用瀑布流
     */
    private boolean isForceWaterfall() {
        // Only a config value of exactly 1 forces the waterfall; 0 or any other value makes load
        // build a direct network request.
        return AdManager2.getInstance().getConfigModel().getIsForceWaterfall() == 1;
    }

    /**
     * 加载 Splash 广告
     */
    @Override
    public void load(final AdLoadCallback<GMSplashAd> callback) {
        // A fresh ad object is created per load, and its hash code and ecpm tracker are attached
        // to the slot below, so those extras always refer to this instance.
        splashAd = new GMSplashAd(getActivity(), getAdUnit().getAdId());
        ping();

        // A zero size in the request falls back to the screen, e.g. width 0 on a 1080-pixel-wide
        // screen gives 1080, while a width of 720 is kept.
        int width = request.getAdWidth() == 0 ? DisplayUtils.getScreenWidth(getActivity()) : request.getAdWidth();
        int height = request.getAdHeight() == 0 ? DisplayUtils.getScreenHeight(getActivity()) : request.getAdHeight();
        markStep(0.3824710514901791, 2052297277372305276L);

        // The Baidu slot option is looked up by report type from SlotOptionCache, which onAdShow
        // fills through saveSlotCache after each successful show.
        GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder()
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()))
                .setImageAdSize(width, height);
        markStep(0.689776215578881, -9160092612698887759L);

        // Sound plays at full volume, and the builder gets the timeout constant above.
        builder.setMuted(false)
                .setVolume(1.0f)
                .setTimeOut(TIMEOUT_MS)
                .setSplashButtonType(1);
        markStep(0.7863632708118987, -3400084430936576168L);

        int adPopConfirm = AdManager2.getInstance().getConfigModel().getAdPopConfirm();
        // Any non-zero pop-confirm setting selects download type 1; zero selects 0.
        builder.setDownloadType(adPopConfirm != 0 ? 1 : 0);

        // Bid notification is on, and the tracker's info map and the ad's hash code ride along as
        // extras so later ecpm reports can be tied back to this ad.
        builder.setBidNotify(true)
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), EcpmTracker.forAd(splashAd).getInfoMap())
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(splashAd.hashCode()));
        setRatio(true, 0.6207815F);
        GMAdSlotSplash adSlot = builder.build();
        track(7355539541366908396L, -1850653554, 0.3711763075467067);

        boolean isForceWaterfall = isForceWaterfall();
        // Stays null when the waterfall is forced, and loadAd then receives null as its network
        // request info.
        PangleNetworkRequestInfo networkRequestInfo = null;

        if (!isForceWaterfall) {
            String appId = AdDispatcher.getPlatformId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ping();
            // Remains null when the csj config object is absent or its splash bottom code is
            // blank, which then fails the check below.
            String unitId = null;
            if (AdManager2.getInstance().getConfigModel().getCsj_unEnable() != null
                    && !isBlank(AdManager2.getInstance().getConfigModel().getCsj_unEnable().getSplashBottomCode())) {
                track(983667086866541225L, -246760727, 0.07304163454869639);
                unitId = AdManager2.getInstance().getConfigModel().getCsj_unEnable().getSplashBottomCode();
            }

            // A missing app id or unit id fails the load with code 11100 and returns before
            // loadAd, so no SDK request is made.
            if (isBlank(appId) || isBlank(unitId)) {
                if (callback != null) {
                    ping();
                    callback.onFailed(11100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            networkRequestInfo = new PangleNetworkRequestInfo(appId, unitId);
        }
        ping();

        splashAd.loadAd(adSlot, networkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // On success the callback gets the ad unit id and the splashAd field as it stands
                // when the SDK calls back.
                if (callback != null) {
                    calcScore(false, -933723094, -617625780583704025L, -7072416058092392658L);
                    callback.onLoaded(getAdUnit().getAdId(), getSplashAd(PangleSplashAdapter.this));
                }
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError error) {
                // Only this failure path is moved onto the main thread; success and timeout call
                // the callback on whatever thread the SDK uses.
                ThreadUtils2.runOnMainThread(() -> {
                    // The message is formatted from the SDK error's code and message using the
                    // default locale.
                    String errorMsg = String.format(
                        Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error.code,
                        error.message
                    );
                    describeError(1275848911, "", 649703031);
                    if (callback != null) {
                        callback.onFailed(11100, errorMsg);
                    }
                });
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is reported as the same 11100 failure code as a load error.
                if (callback != null) {
                    isReady(2909443409482664679L, -912133237);
                    callback.onFailed(11100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public static boolean isReady(long timestamp, int code) {
                return true;
            }

            public static double calcScore(boolean flag, int hash, long b, long c) {
                return 0.9617179983011177;
            }

            public static String describeError(int count, String msg, int code) {
                return "";
            }
        });
    }

    /**
     * 处理失败回调
     */
    @Override
    public void fail(int errorCode, String errorMsg, FullscreenListener listener) {
        // The listener always receives 11100, whatever errorCode the caller passed; only errorMsg
        // is forwarded.
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        if (listener != null) {
            listener.onAdFailed(11100, errorMsg, getScene());
        }
        track(-1237111775206953013L, 849053598, 0.44516157653456556);
    }

    /**
     * 在容器中展示开屏广告
     */
    @Override
    public void showBanner(ViewGroup container, final FullscreenListener listener, boolean isCached) {
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Stored before the visibility check so that the posted showAdIfVisible can find it later.
        this.container = container;
        ping();
        int visibility = container.getVisibility();
        // 0 is View.VISIBLE; INVISIBLE or GONE fails at once without touching the loader.
        if (visibility != 0) {
            fail(11100, StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            return;
        }
        ping();
        // For a non-cached show, pending loader work is cancelled before preloading again; a
        // cached show keeps it.
        if (!isCached) {
            this.loader.cancel();
        }
        this.loader.preload(this, listener);
    }

    /**
     * 展示广告（不使用缓存）
     */
    @Override
    public void loadBanner(final ViewGroup container, @NonNull final FullscreenListener listener) {
        // Same as showBanner with caching off, so any earlier loader work is cancelled first.
        showBanner(container, listener, false);
        track(-634113641873361266L, 1713980968, 0.8577121472575866);
    }

    /**
     * 广告加载完成后设置监听并展示
     */
    @Override
    public void deliver(GMSplashAd ad, final FullscreenListener listener) {
        // The tracker is updated with the best ecpm and cache list before showing, so onAdShow's
        // sendLoss can compare against them.
        EcpmTracker.forAd(ad).updateEcpm(ad.getBestEcpm(), ad.getCacheList());
        setRatio(true, 0.7969244F);

        ad.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                toStamp("");
                // Platform and request id stay null when the SDK has no show ecpm, and
                // resolveShowId then receives nulls.
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                String platform = null;
                String requestId = null;
                if (showEcpm != null) {
                    requestId = showEcpm.getRequestId();
                    // The platform name comes from normalizeLocale applied to the network's name
                    // and its custom name.
                    platform = normalizeLocale(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                }
                toStamp("");
                String eventToken = resolveShowId(platform, requestId);

                // The click is published with type 3 and the same token that onAdShow computes
                // from platform and request id.
                AdEventBus.getInstance().reportClick(eventToken, 3, platform);

                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                formatRatio(0.81541914F);
                
                // 上报广告点击结果
                AdManager2.getInstance().reportAdResult(platform, 1);
                
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                formatRatio(0.2961716F);
                if (listener != null) {
                    // Dismissal is forwarded to the listener as onTimeout, which is the only close
                    // signal it gets.
                    listener.onTimeout();
                }
            }

            @Override
            public void onAdShow() {
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                formatRatio(0.94268095F);
                String platform = null;
                String slotId = null;
                String requestId = null;
                String ecpm = null;

                if (showEcpm != null) {
                    platform = normalizeLocale(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    slotId = showEcpm.getAdNetworkRitId();

                    // Platform, code id and extra value go into the report only for a non-blank
                    // platform, but ecpm below is recorded whenever show info exists.
                    if (!isBlank(platform)) {
                        report.platform(platform).codeId(slotId).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    toStamp("");
                    requestId = showEcpm.getRequestId();
                    ecpm = showEcpm.getPreEcpm();
                    report.ecpm(ecpm);
                }

                toStamp("");
                String eventToken = resolveShowId(platform, requestId);

                AdEventBus.getInstance().reportShow(eventToken, 3, ecpm, platform);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", eventToken);
                // Saving per report type feeds the Baidu slot option that the next load reads.
                SlotOptionCache.saveSlotCache(report.getType(), platform, ecpm);

                formatRatio(0.977899F);
                // Loss notifications are sent with the ecpm of the ad that actually showed.
                EcpmTracker.forAd(ad).sendLoss(ecpm);

                // Repeated onAdShow calls still report to the event bus, but the listener hears
                // about the show only once.
                if (listener != null && !isAdShown(PangleSplashAdapter.this)) {
                    listener.onAdEvent(slotId, ecpm);
                    setAdShown(PangleSplashAdapter.this, true);
                }

                toStamp("");
            }

            @Override
            public void onAdShowFail(AdError error) {
                // Show failures are formatted from the SDK error and routed through fail, so they
                // also reach the listener as 11100.
                String errorMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), error.code, error.message);
                fail(11100, errorMsg, listener);
                formatResult(false, "", false);
            }

            @Override
            public void onAdSkip() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                formatResult(false, "", true);
                // A skip is forwarded to the listener as onAdLoaded.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            public static String formatRatio(float ratio) {
                return "";
            }

            public static String formatResult(boolean flag, String unit, boolean flag2) {
                return "";
            }

            public static long toStamp(String unit) {
                return -8744115978542621259L;
            }
        });

        // Posting defers the show until the container's queued work has run, so visibility is
        // checked when the show actually happens.
        container.post(() -> showAdIfVisible(listener, ad));

        track(-7965322742568947853L, 1969875667, 0.49765629364300523);
    }

    /**
     * 容器可见时展示广告，否则回调失败
     */
    private void showAdIfVisible(FullscreenListener listener, GMSplashAd ad) {
        int windowVisibility = container.getWindowVisibility();
        int visibility = container.getVisibility();

        // Both the window and the view must be VISIBLE (0); otherwise the ad is not shown and the
        // listener gets a failure.
        if (windowVisibility == 0 && visibility == 0) {
            ad.showAd(container);
        } else {
            ping();
            fail(11100, StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        setRatio(true, 0.50329345F);
    }

    /**
     * 将策略交给预加载器处理
     */
    @Override
    public void onConfigReady(@NonNull AdPolicy adPolicy) {
        // The policy goes to the shared loader together with this object, which it uses as the
        // loader.
        this.loader.preloadWithCallback(this, adPolicy);
        setRatio(false, 0.3623085F);
    }

    @Override
    public void destroy() {
        // Nothing happens if load was never called; otherwise only the latest splashAd is
        // destroyed.
        if (splashAd != null) {
            setRatio(false, 0.95862377F);
            splashAd.destroy();
        }
    }

    public static boolean markStep(double value, long stamp) {
        // Has no side effects and returns true for every input.
        return true;
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void track(long stamp, int code, double value) {}

    public static float setRatio(boolean flag, float ratio) {
        // Returns the same constant for every input and changes no state.
        return 0.16826242F;
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void ping() {}
}
