/*
 * Loads and shows a full-screen interstitial ad through the mediation SDK and passes its lifecycle
 * on to a NativeListener. showNative and onConfigReady first wait for the SDK configuration,
 * registering a one-shot callback if it is not loaded yet. They then hand this adapter to its
 * AdLoader2, which calls back into load to build the slot and request the ad, and into deliver to
 * attach a listener and show it. The listener from createAdListener reports show and click events
 * with ecpm and network data read from getShowEcpm. Show failures and video errors go into fail,
 * which closes the base listener and reports error code 11600.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import reporting.AdEventBus;
import ad.init.AdManager2;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;
import ads.splash.AdParamsHolder.AdPolicy;
import ads.splash.ConfigReceiver;
import ads.splash.NativeAd2;
import app.util.DeviceUtils2;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import codec.StringDecoder;

/**
 * Serves both as the NativeAd2 entry point and as the AdLoader strategy for GMInterstitialFullAd,
 * so the loader it owns calls back into load and deliver on this same instance.
 */
public class FullScreenAdAdapter extends AdController
        implements NativeAd2, ConfigReceiver,
        AdLoader2.AdLoader<GMInterstitialFullAd, NativeAd2.NativeListener> {

    /**
     * Built in the constructor and never replaced, so showNative, onConfigReady and the config
     * callbacks all use the same loader instance.
     */
    private AdLoader2 loader;

    /**
     * The report uses ad type 7, the same type given to the loader. A null ad id becomes an empty
     * string, so the loader never receives null.
     */
    public FullScreenAdAdapter(AdSlotParams slotParams, AdSourceInfo sourceInfo, String scene, Activity activity) {
        super(slotParams, sourceInfo, scene, activity, true);
        sampleInt(0.061928213f, -932529370, 0.2077226172473503, true);
        this.report = AdEventReport.create(slotParams, 7, getAdUnit());
        sampleInt(0.021878421f, -969702340, 0.8016318062522004, false);
        this.loader = new AdLoader2<>(getAdUnit().getChannel(),
                7, getAdUnit().getAdId() != null ? getAdUnit().getAdId() : "");
    }

    /**
     * Lets the anonymous config callbacks reach the private loader field through the outer
     * instance.
     */
    public static AdLoader2 getLoader(FullScreenAdAdapter interstitialFullAdapter) {
        return interstitialFullAdapter.loader;
    }

    @Override
    public void showNative(final ViewGroup adContainer, @NonNull final NativeListener fullListener) {
        startTimeout();
        sampleInt(0.6900679f, -2121074105, 0.12659574328264056, false);
        // Until the SDK reports its configuration as loaded, the preload is deferred to a callback
        // instead of running now.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself before preloading, so one registration
                    // triggers at most one preload.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    sampleTick();
                    getLoader(FullScreenAdAdapter.this).preload(FullScreenAdAdapter.this, fullListener);
                }

                public static String sampleText(double d, float f, double d1) {
                    return "";
                }

                public static String sampleLabel(long l) {
                    return "";
                }

                public static void sampleTick() {
                }

                public static String sampleTag(float f, float f1, boolean z, float f2) {
                    return "";
                }

                public static boolean sampleFlag(long l, float f, long l1, boolean z) {
                    return false;
                }
            });
            sampleRatio(true, -1346558788, 0.5487748884393407);
        } else {
            loader.preload(this, fullListener);
        }
    }

    @Override
    public void destroyNative() {

    }

    @Override
    public void onConfigReady(@NonNull final AdPolicy adPolicySeg) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            sampleRatio(true, -2045288198, 0.31561856903314134);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getLoader(FullScreenAdAdapter.this).preloadWithCallback(FullScreenAdAdapter.this, adPolicySeg);
                    sampleWeight(0.6203f, -3675252229912962181L, true, "");
                }

                public static String sampleText(boolean z, float f) {
                    return "";
                }

                public static void sampleTick(int i, long l) {
                }

                public static double sampleDouble() {
                    return 0.2681584658841696;
                }

                public static String sampleLabel(int i) {
                    return "";
                }

                public static double sampleWeight(float f, long l, boolean z, String s) {
                    return 0.7248159809076113;
                }
            });
            sampleRatio(true, 1502589619, 0.18690749012605812);
        } else {
            loader.preloadWithCallback(this, adPolicySeg);
            sampleRatio(true, 1235278344, 0.8616125588300357);
        }
    }

    /**
     * Builds the per-show listener. fullAd and listener are captured, so each callback reports
     * against the ad actually being shown.
     */
    private GMInterstitialFullAdListener createAdListener(final GMInterstitialFullAd fullAd, final NativeListener listener) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // On show, the base listener (if set) gets onClose through handleShow and
                // releaseAd before any reporting happens.
                FullScreenAdAdapter.handleShow(FullScreenAdAdapter.this);
                trace();
                String country = null, placeId = null, ecpm = null, payload;
                // Ecpm, request id and network name come from the show info. When it is null they
                // stay null and are passed on as null to the event bus, sendLoss and the slot
                // cache.
                GMAdEcpmInfo showInfo = fullAd.getShowEcpm();
                if (showInfo != null) {
                    placeId = showInfo.getRequestId();
                    trace();
                    ecpm = showInfo.getPreEcpm();
                    // The network name is derived from the platform name and the custom platform
                    // name. Report fields are filled only when the result is not blank, but
                    // country takes the value either way.
                    payload = DeviceUtils2.normalizeLocale(showInfo.getAdNetworkPlatformName(),
                            showInfo.getCustomAdNetworkPlatformName());
                    if (!DeviceUtils2.isBlank(payload)) {
                        report.platform(payload).codeId(showInfo.getAdNetworkRitId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    country = payload;
                    report.ecpm(ecpm);
                }
                // resolveShowId turns the network name and request id into the id used for both
                // the show event and reportEvent.
                String uid = FullScreenAdAdapter.this.resolveShowId(country, placeId);
                trace();
                // Event type 4 is the same type the click callback reports with.
                AdEventBus.getInstance().reportShow(uid, 4, ecpm, country);
                // The shown ecpm is passed to sendLoss on the tracker bound to this particular ad
                // object.
                EcpmTracker.forAd(fullAd).sendLoss(ecpm);
                trace();
                FullScreenAdAdapter.this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", uid);
                // Stores the network name and ecpm under the report type. buildAdSlot reads its
                // Baidu option from the same cache by that type.
                SlotOptionCache.saveSlotCache(report.getType(), country, ecpm);
                if (listener != null) {
                    listener.onAdShow();
                }
                trace();
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // The SDK code and message are formatted into the failure text, but fail itself
                // always reports 11600.
                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Integer.valueOf(adError.code), adError.message);
                trace();
                FullScreenAdAdapter.this.fail(
                        11600, msg, listener);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onInterstitialFullClick() {
                FullScreenAdAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                trace();
                String showPlat = null, showId = null;
                // Click reporting reads getShowEcpm again rather than reusing values from the show
                // callback.
                GMAdEcpmInfo clickInfo = fullAd.getShowEcpm();
                if (clickInfo != null) {
                    showId = clickInfo.getRequestId();
                    trace();
                    showPlat = DeviceUtils2.normalizeLocale(clickInfo.getAdNetworkPlatformName(),
                            clickInfo.getCustomAdNetworkPlatformName());
                }
                String id = FullScreenAdAdapter.this.resolveShowId(showPlat, showId);
                AdEventBus.getInstance().reportClick(id, 4, showPlat);
                trace();
                // Records the click's network with type 7, the same type as the report created in
                // the constructor.
                AdManager2.getInstance().reportAdResult(showPlat, 7);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                // The ad object is destroyed on close, before the listener is told of the
                // dismissal.
                if (fullAd != null) {
                    fullAd.destroy();
                }
                trace();
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoError() {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                trace();
                // A video error is handled the same way as a show failure, through fail with code
                // 11600.
                FullScreenAdAdapter.this.fail(11600, errMsg, listener);
            }

            public static void trace() {
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onAdLeftApplication() {
            }
        };
    }

    /**
     * Builds the load request. It combines the Baidu option cached under the report type, a
     * default GDT option, a 600x600 image size, half volume, orientation 1, and the tracker's info
     * map for this ad as an extra object. Bid notification is turned on, and the cached channel is
     * used as the user id.
     */
    private GMAdSlotInterstitialFull buildAdSlot(GMInterstitialFullAd fullAd) {
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()));
        sampleInt(0.05625075f, 61043494, 0.7174033024049528, false);
        builder = builder.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f).setOrientation(1);
        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sampleFloat("", 1283825505, true, 0.9287871384254156);
        builder = builder.setExtraObject(extraKey, EcpmTracker.forAd(fullAd).getInfoMap())
                .setBidNotify(true).setUserID(AdManager2.getInstance().getCachedChannel());
        ratioFloat();
        // The download type is 1 whenever the config's pop-confirm value is nonzero and 0
        // otherwise; for example, 2 gives 1 and 0 gives 0.
        builder.setDownloadType(AdManager2.getInstance().getConfigModel().getAdPopConfirm() != 0 ? 1 : 0);
        return builder.build();
    }

    @Override
    public void fail(int code, String reason, NativeListener nativeListener) {
        releaseAd();
        sampleInt(0.066509485f, 1049445708, 0.6721027366849229, true);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        reportSimple(tag, logMsg, reason);
        if (nativeListener != null) {
            sampleFloat("", 1431831374, false, 0.26866293150147114);
            nativeListener.onAdError(11600, reason, getAdUnit().getChannel(), getScene());
        }
    }

    /**
     * listener here is the inherited field, not a parameter. It is told onClose only if it is set,
     * both on failure and on show.
     */
    private void releaseAd() {
        if (listener != null) {
            sampleRatio(false, -474773523, 0.8237114012648554);
            listener.onClose();
        }
    }

    @Override
    public void load(final AdLoader2.AdLoadCallback<GMInterstitialFullAd> loadCallback) {
        if (getActivity() == null) {
            sampleFloat("", -42066782, false, 0.1816950050308902);
            if (loadCallback != null) {
                loadCallback.onFailed(11600,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ratioFloat();
        // A new ad object is created on each load. The same object is passed to buildAdSlot, so
        // the tracker info map placed in the slot belongs to it.
        final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdUnit().getAdId());
        fullAd.loadAd(buildAdSlot(fullAd), new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
                // Success is reported only from the cached callback and only if the ad reports
                // ready; the plain load callback does nothing.
                if (fullAd.isReady()) {
                    sampleLong(-58478084, -1972342489, "", 0.7364866287001618);
                    if (loadCallback != null) {
                        loadCallback.onLoaded(getAdUnit().getAdId(), fullAd);
                    }
                } else {
                    sampleText(0.0877518637899628, "", 0.12300684045722221);
                    if (loadCallback != null) {
                        loadCallback.onFailed(11600,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // Without a callback, a load failure is not passed anywhere.
                if (loadCallback != null) {
                    sampleTick(-1566900882998252729L, 0.70568216f, 0.16776509478142543);
                    String errMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adError.code, adError.message);
                    loadCallback.onFailed(11600, errMsg);
                }
                sampleTick(6269297724042751649L, 0.033450127f, 0.9121345379232709);
            }

            public static double sampleDouble(double d, String s, float f) {
                return 0.2836842761255953;
            }

            public static long sampleLong(int i, int i1, String s, double d) {
                return 4322359653328292584L;
            }

            public static String sampleText(double d, String s, double d1) {
                return "";
            }

            public static double sampleWeight(float f, String s, String s1, double d) {
                return 0.9866440359150503;
            }

            public static void sampleTick(long l, float f, double d) {
            }
        });
    }

    public static double sampleRatio(boolean flag, int i, double v) {
        return 0.59036674434805;
    }

    public static float sampleFloat(String str, int i, boolean z, double v) {
        return 0.7053844f;
    }

    public static float ratioFloat(){
        return 0.24534822f;
    }


    public static int sampleInt(float v, int i, double v1, boolean flag) {
        return -31175424;
    }

    @Override
    public void deliver(final GMInterstitialFullAd fullAd, final NativeListener listener) {
        if (fullAd != null && fullAd.isReady()) {
            ratioFloat();
            EcpmTracker.forAd(fullAd).updateEcpm(
                    fullAd.getBestEcpm(), fullAd.getCacheList());
            GMInterstitialFullAdListener fullAdListener = createAdListener(fullAd, listener);
            ratioFloat();
            fullAd.setAdInterstitialFullListener(fullAdListener);
            fullAd.showAd(getActivity());
        } else {
            fail(11600,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        sampleInt(0.16262764f, 1901294390, 0.2948483951621754, false);
    }

    /**
     * Static bridge that lets the listener's show callback reach the private releaseAd.
     */
    public static void handleShow(FullScreenAdAdapter adapter) {
        adapter.releaseAd();
    }
}
