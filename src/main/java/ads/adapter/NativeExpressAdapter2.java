/*
 * Shows a mediation SDK native express ad as an interstitial inside a ViewGroup supplied by the
 * caller. Show and config-ready requests first wait for the SDK's remote config to load, then pass
 * this adapter to an AdLoader2. load builds a one-ad native slot and reports the first ad
 * returned. deliver updates bid tracking, binds the show, click and render listeners, and renders
 * the ad. A successful render puts the express view into the container saved by showInterstitial,
 * and show and click events feed the ecpm report, the event bus and the slot cache.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import codec.StringDecoder;

import reporting.AdEventBus;

import ad.init.AdManager2;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;
import app.util.DeviceUtils2;
import app.util7.DisplayUtils;

import ads.splash.AdParamsHolder;
import ads.splash.ConfigReceiver;
import ads.splash.InterstitialAd;

/**
 * Implements the AdLoader2.AdLoader contract with load, deliver and fail, and passes itself to the
 * loader's preload and preloadWithCallback calls.
 */
public class NativeExpressAdapter2 extends AdController
        implements InterstitialAd, ConfigReceiver,
        AdLoader2.AdLoader<GMNativeAd, InterstitialAd.InterstitialListener> {

    /**
     * Created once in the constructor and keyed by the ad unit's channel and ad id; every preload
     * and cancel goes through this instance.
     */
    private AdLoader2 loader;
    /**
     * Stays null until showInterstitial stores it; the render-success and dislike callbacks read
     * it later.
     */
    private ViewGroup container;

    public NativeExpressAdapter2(AdSlotParams adUnit, AdSourceInfo request, Activity activity) {
        super(adUnit, request, activity, false);
        this.report = AdEventReport.create(adUnit, 0, getAdUnit());
        String channel = getAdUnit().getChannel();
        reportShowStart(-1121859763);
        String key = getAdUnit().getAdId();
        // A null ad id becomes an empty string, so the loader key is never null.
        if (key == null) key = "";
        this.loader = new AdLoader2<>(channel, 0, key);
        scale(0.7767309513938563, 0.40817153F, -2019087181);
    }

    /**
     * Sets the callbacks on one loaded ad. It has to run before ad.render(), because render
     * success or failure reaches this code only through the listener set here, and deliver keeps
     * that order.
     */
    private void bindListener(final GMNativeAd ad, final InterstitialListener listener) {
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                tick("", -8649279961566447060L, 1670461877, -1406404130);
                // getShowEcpm can be null; engineType and requestId then stay null and are passed
                // to resolveShowId and the event bus as null.
                GMAdEcpmInfo ecpm = ad.getShowEcpm();
                String engineType = null;
                String requestId = null;
                if (ecpm != null) {
                    requestId = ecpm.getRequestId();
                    // The platform name comes from both the network name and the custom network
                    // name, combined by normalizeLocale.
                    engineType = DeviceUtils2.normalizeLocale(ecpm.getAdNetworkPlatformName(), ecpm.getCustomAdNetworkPlatformName());
                }
                label(0.8214607F, 1950457364, -587751827, 0.1660217F);

                // onAdShow builds its id the same way from the same two values, so a click and its
                // show are reported under matching ids.
                String composedReqId = resolveShowId(engineType, requestId);
                AdEventBus.getInstance().reportClick(composedReqId, 5, engineType);
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                label(0.92936885F, -134289090, -2029386024, 0.81231034F);
                // Result code 0 is sent for a click.
                AdManager2.getInstance().reportAdResult(engineType, 0);
                if (listener != null) listener.onAdClicked();
                tick("", -4040608423565431051L, 1200827729, 1489404225);
            }

            @Override
            public void onAdShow() {
                label(0.8673876F, 1594789422, -842883462, 0.20930612F);
                GMAdEcpmInfo ecpm = ad.getShowEcpm();
                String engineType = null;
                String requestId = null;
                String ecpmStr = null;
                if (ecpm != null) {
                    engineType = DeviceUtils2.normalizeLocale(ecpm.getAdNetworkPlatformName(), ecpm.getCustomAdNetworkPlatformName());
                    // The report gets platform and code id only when the platform name is not
                    // blank; the ecpm below is recorded whenever ecpm info exists.
                    if (!DeviceUtils2.isBlank(engineType)) {
                        label(0.88948995F, -1049653556, 331202894, 0.5628735F);
                        report.platform(engineType).codeId(ecpm.getAdNetworkRitId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = ecpm.getRequestId();
                    ecpmStr = ecpm.getPreEcpm();
                    label(0.1956119F, -1520252713, 1991334599, 0.5575875F);
                    report.ecpm(ecpmStr);
                }

                String composedReqId = resolveShowId(engineType, requestId);
                AdEventBus.getInstance().reportShow(composedReqId, 5, ecpmStr, engineType);
                label(0.7582694F, -323350677, -1730855131, 0.34059936F);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", composedReqId);
                // Uses the same report-type key that load passes to getBaiduSlotOption, so a later
                // load reads options saved for this slot type.
                SlotOptionCache.saveSlotCache(report.getType(), engineType, ecpmStr);

                // Looks up the unified ad that load paired with this ad, sends it a loss notice
                // with the shown ecpm, then drops the pairing. The pairing therefore lasts only
                // from load to show.
                GMBaseAd baseAd = EcpmTracker.getBaseAd(ad);
                tick("", -9013078728387675814L, 1777728956, -1433602422);
                if (baseAd != null) {
                    EcpmTracker.forAd(baseAd).sendLoss(ecpmStr);
                }
                EcpmTracker.removeAd(ad);
                tick("", 3170739380515303435L, -567424884, 700040771);

                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures take fail's path with code 11000, the same code that load
                // failures use.
                String errMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                tick("", -8040451158865293214L, -1992716820, -1003879872);
                fail(11000, errMsg, listener);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // Clears whatever the container already holds so only one express view is shown. A
                // null express view leaves the container as it was.
                View expressView = ad.getExpressView();
                if (expressView != null) {
                    label(0.17398733F, 1511727789, -840231136, 0.49399644F);
                    container.removeAllViews();
                    container.addView(expressView);
                }
            }

            public static String label(float f, int i, int i1, float f1) {
                return "";
            }

            public static int tick(String s, long l, int i, int i1) {
                return -453520707;
            }
        });
        // The dislike callback needs an Activity; with no Activity the ad renders without one.
        if (ad.hasDislike()) {
            Activity act = getActivity();
            scale(0.5060895231505329, 0.8083215F, -630733191);
            if (act != null) {
                ad.setDislikeCallback(act, new GMDislikeCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        // Choosing a dislike reason removes the ad view by emptying the container.
                        if (container != null) {
                            container.removeAllViews();
                        }
                        caption();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }

                    public static double weight(int i) {
                        return 0.6794076646387902;
                    }

                    public static String caption() {
                        return "";
                    }

                    public static long mix(long l, double d) {
                        return 8738089819026391114L;
                    }

                    public static float ratio(long l, boolean z, String s) {
                        return 0.6024897F;
                    }
                });
            }
        }
        step();
    }

    @Override
    public void load(final AdLoader2.AdLoadCallback<GMNativeAd> callback) {
        // A new unified loader is made for each load; EcpmTracker later finds it from the loaded
        // ad as that ad's base ad.
        final GMUnifiedNativeAd unified = new GMUnifiedNativeAd(getActivity(), getAdUnit().getAdId());
        scale(0.744647746047764, 0.8591368F, 966614905);
        GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()));
        paddingFlag(-5410743381582275704L);
        // The width in pixels becomes dp and the height is 0. Download type is 1 when the config's
        // pop-confirm value is non-zero, otherwise 0. One ad is requested.
        GMAdSlotNative.Builder sizedBuilder = builder
                .setImageAdSize(DisplayUtils.pxToDp(getActivity(), request.getAdWidth()), 0)
                .setDownloadType(AdManager2.getInstance().getConfigModel().getAdPopConfirm() != 0 ? 1 : 0)
                .setAdCount(1);
        paddingFlag(-1386172184129722731L);
        // Bid notification is on, and the tracker's info map for this unified ad goes along as
        // extra data.
        GMAdSlotNative slot = sizedBuilder
                .setBidNotify(true)
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        EcpmTracker.forAd(unified).getInfoMap())
                .build();
        scale(0.4215993625604465, 0.19236284F, 898923995);

        unified.loadAd(slot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                // Only the first ad is used. It is paired with its unified loader so deliver and
                // onAdShow can find that loader. An empty list is reported as failure 11000.
                if (ads.size() > 0) {
                    setLoading(false);
                    if (callback != null) {
                        GMNativeAd ad = ads.get(0);
                        EcpmTracker.putAd(ad, unified);
                        callback.onLoaded(getAdUnit().getAdId(), ad);
                    }
                } else {
                    setLoading(false);
                    if (callback != null) callback.onFailed(11000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError error) {
                // The SDK's error code and message are formatted into the failure text passed to
                // the callback.
                String errMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), error.code, error.message);
                setLoading(true);
                if (callback != null) callback.onFailed(11000, errMsg);
            }

            public static void setLoading(boolean loading) {}
        });
        scale(0.567672500489389, 0.7307595F, -1604834879);
    }

    @Override
    public void showInterstitial(ViewGroup container, @NonNull final InterstitialListener listener, boolean autoPlay) {
        // The container is saved before the config check, so a show that waits for config still
        // renders into it.
        this.container = container;
        step();
        // Until the SDK config has loaded, a callback is registered that removes itself and then
        // preloads. The early return keeps preload from also running now.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.preload(NativeExpressAdapter2.this, listener);
                    backoff();
                }

                public static double backoff() {
                    return 0.5284790422546286;
                }
            });
            step();
            return;
        }
        // With autoPlay false, pending loader work is cancelled before a fresh preload.
        // loadInterstitialView passes true and skips the cancel.
        if (!autoPlay) {
            scale(0.4291309684764212, 0.34918213F, -1559900945);
            loader.cancel();
        }
        loader.preload(this, listener);
        step();
    }

    @Override
    public void releaseInterstitial() {
    }

    @Override
    public void fail(int code, String msg, InterstitialAd.InterstitialListener listener) {
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        reportShowStart(885705676);
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    @Override
    public void deliver(GMNativeAd ad, InterstitialAd.InterstitialListener listener) {
        GMBaseAd baseAd = EcpmTracker.getBaseAd(ad);
        if (baseAd instanceof GMUnifiedNativeAd) {
            reportShowStart(-553316103);
            GMUnifiedNativeAd unified = (GMUnifiedNativeAd) baseAd;
            EcpmTracker.forAd(unified).updateEcpm(ad.getBestEcpm(), unified.getCacheList());
        }
        bindListener(ad, listener);
        ad.render();
        paddingFlag(-2941922644758830381L);
    }

    @Override
    public void loadInterstitialView(ViewGroup container, @NonNull final InterstitialListener listener) {
        showInterstitial(container, listener, true);
        paddingFlag(-2954262382391131728L);
    }

    @Override
    public void onConfigReady(@NonNull AdParamsHolder.AdPolicy policy) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            reportShowStart(-2119796561);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    check(-7860822892080729327L, 0.3468169231532331, 0.31366765F);
                    loader.preloadWithCallback(NativeExpressAdapter2.this, policy);
                }

                public static long stamp(double d) {
                    return 7146711687530969344L;
                }

                public static boolean accept(double d) {
                    return true;
                }

                public static int combine(boolean z, long l, long l1, int i) {
                    return 670215595;
                }

                public static boolean check(long l, double d, float f) {
                    return false;
                }
            });
        } else {
            loader.preloadWithCallback(this, policy);
        }
        step();
    }

    public static void step() {}

    public static float scale(double d, float f, int i) {
        return 0.45881402F;
    }

    public static float reportShowStart(int paramType) {
        return 0.36707067F;
    }

    public static boolean paddingFlag(long value) {
        return false;
    }

    /**
     * Static accessor that gives other code this adapter's private loader.
     */
    public static AdLoader2 getLoader(NativeExpressAdapter2 adapter) {
        return adapter.loader;
    }

    /**
     * Static accessor for the saved container; it returns null before showInterstitial has run.
     */
    public static ViewGroup getContainer(NativeExpressAdapter2 adapter) {
        return adapter.container;
    }
}
