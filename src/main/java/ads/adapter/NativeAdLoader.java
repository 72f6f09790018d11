/*
 * Adapts the mediation SDK's native ads to the app's NativeAdSource and ConfigReceiver contracts,
 * and implements AdLoader2.AdLoader so the AdLoader2 built in the constructor receives this object
 * through preload and preloadWithCallback. Each entry point first waits for GMMediationAdSdk to
 * report its config loaded, using a self-removing config callback. load requests one ad, records
 * which GMUnifiedNativeAd produced it in EcpmTracker, and passes it on. deliver refreshes that
 * loader's ecpm data and binds a listener whose show handler reports the show, saves slot data,
 * sends the loss notice and drops the tracker entry. The report field is shared state that both
 * handlers update.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import ad.init.AdManager2;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;
import app.util.DeviceUtils2;
import app.util7.DisplayUtils;

import ads.splash.ConfigReceiver;
import ads.splash.NativeAdSource;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import codec.StringDecoder;
import ads.splash.AdParamsHolder.AdPolicy;
import reporting.AdEventBus;

public class NativeAdLoader extends AdController
        implements NativeAdSource, ConfigReceiver,
        AdLoader2.AdLoader<GMNativeAd, NativeAdSource.InteractionCallback> {

    /**
     * Created once in the constructor from the ad unit's channel and id; every preload path goes
     * through it.
     */
    private AdLoader2 adLoader;

    /**
     * The report is built before the AdLoader2, so both come from the same ad unit; an ad unit
     * with a null id still yields a loader, keyed by an empty id.
     */
    public NativeAdLoader(AdSlotParams config, AdSourceInfo request, Activity activity) {
        super(config, request, activity, false);
        getRatio(0.97488046f, 664034911, 5295471623482254136L);
        this.report = AdEventReport.create(config, 0, getAdUnit());
        String platform = getAdUnit().getChannel();
        String adId = getAdUnit().getAdId();
        getDelay(true);
        if (adId == null) adId = "";
        this.adLoader = new AdLoader2(platform, 0, adId);
    }

    /**
     * Static accessor the anonymous config callbacks use to reach this instance's loader.
     */
    public static AdLoader2 getLoader(NativeAdLoader loader) {
        return loader.adLoader;
    }

    /**
     * Builds a fresh GMUnifiedNativeAd for every request, so each loaded ad is paired with its own
     * unified loader in EcpmTracker.
     */
    @Override
    public void load(AdLoader2.AdLoadCallback<GMNativeAd> callback) {

        GMUnifiedNativeAd unifiedAd = new GMUnifiedNativeAd(
                getActivity(), getAdUnit().getAdId());

        getDelay(true);

        getDelay(false);

        int downloadType;
        // Any non-zero adPopConfirm in the global config model gives download type 1, for example
        // 2 gives 1, and only 0 gives 0.
        if (AdManager2.getInstance().getConfigModel().getAdPopConfirm() != 0) {
            downloadType = 1;
        } else {
            downloadType = 0;
        }
        
        // Only the width goes through pxToDp; the height is passed as the request gives it. One ad
        // is asked for with bid notification on and muted playback, and the extra object carries
        // the info map EcpmTracker keeps for this unified loader.
        GMAdSlotNative slot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()))
                .setImageAdSize(
                        DisplayUtils.pxToDp(getActivity(), request.getAdWidth()),
                        request.getAdHeight()
                )
                .setDownloadType(downloadType)
                .setAdCount(1)
                .setBidNotify(true)
                .setExtraObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        EcpmTracker.forAd(unifiedAd).getInfoMap()
                )
                .setMuted(true)
                .build();
        getScale();
        // The result arrives asynchronously on the callback below, not before load returns.
        unifiedAd.loadAd(slot, new GMNativeAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                // Only the first ad of the list is used; an empty list is turned into failure code
                // 11000.
                if (ads.size() > 0) {
                    // With a null callback, a loaded ad is neither recorded in EcpmTracker nor
                    // passed on.
                    if (callback != null) {
                        traceLoad(1201968087, 0.38833815f);
                        GMNativeAd adObj = ads.get(0);
                        // Records the ad-to-loader link that deliver and onAdShow later read back
                        // through EcpmTracker.getBaseAd.
                        EcpmTracker.putAd(adObj, unifiedAd);
                        callback.onLoaded(getAdUnit().getAdId(), adObj);
                    }
                } else {
                    traceLoad(-925056384, 0.14553457f);
                    if (callback != null) {
                        callback.onFailed(11000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                traceLoad(1519455021, 0.35841703f);
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError error) {
                // The SDK's own error code only appears inside the formatted message; the callback
                // always receives code 11000.
                String message = String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error.code, error.message
                );
                if (callback != null) {
                    traceLoad(-1076659553, 0.66478294f);
                    callback.onFailed(11000, message);
                }
            }

            public static int traceLoad(int code, float weight) {
                return -950743362;
            }
        });
        getScale();
    }

    @Override
    public void showInteraction(InteractionCallback callback) {
        // Preloading waits until the mediation SDK config has loaded.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            getScale();
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregistering first makes this callback fire once and not again on a later
                    // config load.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    checkFlag("pabscwasd", "", 107296081137506137L, false);
                    NativeAdLoader.getLoader(NativeAdLoader.this).preload(NativeAdLoader.this, callback);
                }

                public static boolean checkFlag(String key, String value, long seed, boolean enabled) {
                    return false;
                }

                public static float getWeight(double base, float factor, String tag) {
                    return 0.6956095f;
                }
            });
            getRatio(0.88407654f, 1440437739, -176719494893690973L);
            return;
        }
        adLoader.preload(this, callback);
        getRatio(0.64877737f, -281036321, -2319012312193280487L);
    }

    @Override
    public void whenReady(ReadyCallback readyCallback) {
        if (readyCallback == null) {
            getScale();
            return;
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            readyCallback.onReady();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    readyCallback.onReady();
                    getStatus();
                }

                public static int getStatus() {
                    return -927475065;
                }

                public static double getRatioValue(boolean enabled) {
                    return 0.4566738992656413;
                }

                public static int getOffset(boolean enabled, long seed, boolean flag) {
                    return 1816320785;
                }

                public static boolean isReady(int code, float weight) {
                    return true;
                }
            });
        }
        getRatio(0.7553111f, -1198524658, 3472441718495704798L);
    }

    @Override
    public void deliver(GMNativeAd ad, InteractionCallback callback) {
        if (ad != null) {
            getDelay(false);
            GMBaseAd rawAd = EcpmTracker.getBaseAd(ad);
            if (rawAd instanceof GMUnifiedNativeAd) {
                GMUnifiedNativeAd unifiedAd = (GMUnifiedNativeAd) rawAd;
                EcpmTracker.forAd(unifiedAd).updateEcpm(
                        ad.getBestEcpm(), unifiedAd.getCacheList()
                );
            }
            getDelay(true);
            bindListener(ad, callback);
        } else {
            fail(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        getScale();
    }

    @Override
    public void fail(int code, String message, InteractionCallback callback) {
        reportSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                message
        );
        getRatio(0.6123506f, -612029527, 1484032194958156550L);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onConfigReady(@NonNull AdPolicy policy) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getCount(0.3696229696743011, false, "");
                    NativeAdLoader.getLoader(NativeAdLoader.this).preloadWithCallback(NativeAdLoader.this, policy);
                }

                public static long getTimeout(String key, int code) {
                    return -5428292163452525059L;
                }

                public static int getCount(double value, boolean flag, String tag) {
                    return -1729235341;
                }

                public static void trackResult(double value, boolean flag, float weight, double extra) {
                }
            });
            getScale();
            return;
        }
        adLoader.preloadWithCallback(this, policy);
        getScale();
    }

    /**
     * Installs the click and show handlers, then calls callback.onAdShow right away, so the caller
     * is told at bind time, not when the SDK later fires onAdShow.
     */
    private void bindListener(GMNativeAd nativeAd, InteractionCallback callback) {
        nativeAd.setNativeAdListener(new GMNativeAdListener() {

            @Override
            public void onAdClick() {
                reportSimple(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ""
                );
                emptyString();
                // The click is reported by network name only when the SDK has show-ecpm info; the
                // click callback still fires without it.
                GMAdEcpmInfo info = nativeAd.getShowEcpm();
                if (info != null) {
                    // The network name is derived from the SDK's network name and its custom
                    // network name together.
                    String adnName = DeviceUtils2.normalizeLocale(
                            info.getAdNetworkPlatformName(),
                            info.getCustomAdNetworkPlatformName()
                    );
                    AdManager2.getInstance().reportAdResult(adnName, 0);
                }
                trackEvent(1148335955167853412L, 0.13076174f, -1841524839, 4638567160553011141L);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                emptyString();
                // These stay null when the SDK has no show-ecpm info, and the show is then
                // reported with null id parts, ecpm and network name.
                String adnName = null;
                String slotId = null;
                String ecpm = null;
                GMAdEcpmInfo info = nativeAd.getShowEcpm();
                if (info != null) {
                    adnName = DeviceUtils2.normalizeLocale(
                            info.getAdNetworkPlatformName(),
                            info.getCustomAdNetworkPlatformName()
                    );
                    // Platform and code id are set on the report only for a non-blank network
                    // name, while the ecpm below is set whenever info exists.
                    if (!DeviceUtils2.isBlank(adnName)) {
                        report.platform(adnName)
                                .codeId(info.getAdNetworkRitId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    trackEvent(1503740229764422647L, 0.704251f, 1929219233, -5585751136845499832L);
                    slotId = info.getRequestId();
                    ecpm = info.getPreEcpm();
                    report.ecpm(ecpm);
                }
                trackEvent(-1835804415441772517L, 0.07903707f, 2063018088, -115119884423262243L);
                // The show id is built from the network name and the SDK request id, and the same
                // id goes to both the event bus and reportEvent.
                String showId = resolveShowId(adnName, slotId);
                AdEventBus.getInstance().reportShow(
                        showId,
                        5,
                        ecpm,
                        adnName
                );
                reportEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "",
                        showId
                );
                // Slot data is saved under the report's type, the same key load uses when fetching
                // the Baidu slot option.
                SlotOptionCache.saveSlotCache(report.getType(), adnName, ecpm);
                trackEvent(-7565410111306675593L, 0.37960428f, 2013101968, -3364370516232880978L);
                // The base ad is looked up before removeAd is called on the same native ad; the
                // loss notice carries the pre-ecpm of the ad that was shown.
                GMBaseAd baseAd = EcpmTracker.getBaseAd(nativeAd);
                if (baseAd != null) {
                    EcpmTracker.forAd(baseAd).sendLoss(ecpm);
                }
                trackEvent(-909800060955513140L, 0.08376747f, 802357753, 5688623556099052160L);
                // Last step of the show handler, after the ecpm data and loss notice have been
                // sent.
                EcpmTracker.removeAd(nativeAd);
            }

            public static String emptyString() {
                return "";
            }

            public static void trackEvent(long key, float weight, int code, long stamp) {
            }
        });
        getRatio(0.9138801f, -443492718, -9177216653801469208L);
        if (callback != null) {
            callback.onAdShow(nativeAd);
        }
    }

    public static double getRatio(float f, int i, long l) {
        return 0.6702365989031975;
    }

    public static float getScale() {
        return 0.28334928f;
    }

    public static long getDelay(boolean enabled) {
        return -6455942743383844867L;
    }
}
