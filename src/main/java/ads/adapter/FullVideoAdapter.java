/*
 * Loads and shows a full-screen video ad through the mediation SDK for one ad unit, reporting each
 * step to analytics. Callers start with load(callback[, keepState]) or onConfigReady; if the SDK
 * config is not loaded yet, a one-shot config callback defers the preload through the AdLoader2
 * until it arrives. As an AdLoader2.AdLoader, the class also fetches an ad in
 * load(AdLoader2.AdLoadCallback), handing it on once cached, and shows a ready one in deliver,
 * attaching a listener from createListener. That listener forwards show, click, close, skip and
 * error events to the shared report, AdEventBus and the caller's AdLoadCallback, and failures
 * funnel into fail. The inherited listener, request and report fields are shared across these
 * paths.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import ad.loader.AdPluginLoader;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.Map;

import ad.init.AdManager2;

import ads.splash.AdParamsHolder.AdPolicy;

import reporting.AdEventBus;

import ads.splash.ConfigReceiver;
import ads.splash.FullScreenAdCallback;

import codec.StringDecoder;

import app.util.DeviceUtils2;
import app.util.AdDispatcher;

/**
 * Ad type 5 is used throughout: for the report, the loader, the show counter and the click result
 * sent to AdManager2.
 */
public class FullVideoAdapter extends AdController implements ConfigReceiver, FullScreenAdCallback, AdLoader2.AdLoader<GMFullVideoAd, FullScreenAdCallback.AdLoadCallback> {

    /**
     * Built once in the constructor; both load and onConfigReady preload through it, and load with
     * keepState false cancels it first.
     */
    private final AdLoader2 loader;

    public FullVideoAdapter(AdSlotParams adParams, AdSourceInfo adSourceInfo,
                            String actionType, Activity activity) {
        super(adParams, adSourceInfo, actionType, activity, true);
        checkFlags("", false, true, 0.8018631F);
        // The report is shared state: the show listener fills in platform, code id, ecpm and
        // config info, and load reads its type for slot options.
        this.report = AdEventReport.create(adParams, 5, getAdUnit());
        String channel = getAdUnit().getChannel();
        String adId = getAdUnit().getAdId();
        checkFlags("", true, true, 0.9644988F);
        // A null ad id becomes an empty string, so the loader never receives null.
        this.loader = new AdLoader2<>(channel, 5, adId != null ? adId : "");
    }

    // Gives the config callbacks access to the loader.
    public static AdLoader2 loaderOf(FullVideoAdapter adapter) {
        return adapter.loader;
    }

    // Stops the pending load timeout, if any.
    private void cancelTimeout() {
        // The listener is inherited state; when it is null nothing happens. Reached from deliver,
        // fail and, through releaseCurrentAd, a failed load.
        if (this.listener != null) {
            isDebug();
            this.listener.onClose();
        }
    }

    /**
     * Builds the per-ad listener. The ad and adLoadCallback are captured, so each shown ad reports
     * its own ecpm info to its own caller; adLoadCallback may be null, and every forwarding path
     * checks it, directly or inside fail.
     */
    private GMFullVideoAdListener createListener(GMFullVideoAd gMFullVideoAd, final FullScreenAdCallback.AdLoadCallback adLoadCallback) {
        return new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                tag(false, 0.009674525601350403, 0.14414573F, 4448184804340942513L);
                // When getShowEcpm returns null, pltfrm, rqid and pre stay null and flow as null
                // into the loss notice, the event bus, the slot cache and onAdShow.
                Object object = gMFullVideoAd.getShowEcpm();
                String pltfrm = null;
                String rqid = null;
                String pre = null;
                if(object != null)
                {
                    pltfrm = ((GMAdEcpmInfo) object).getAdNetworkPlatformName();
                    String cdmname = ((GMAdEcpmInfo) object).getCustomAdNetworkPlatformName();
                    // The standard and custom platform names are merged by normalizeLocale; only a
                    // non-blank result updates the report's platform and code id.
                    pltfrm = DeviceUtils2.normalizeLocale(pltfrm, cdmname);
                    if(!DeviceUtils2.isBlank(pltfrm))
                    {
                        report.platform(pltfrm).codeId(((GMAdEcpmInfo) object).getAdNetworkRitId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ratio();
                    rqid = ((GMAdEcpmInfo) object).getRequestId();
                    pre = ((GMAdEcpmInfo) object).getPreEcpm();
                    report.ecpm(pre);
                }
                scale(0.52887183F, 0.7487807236955442);
                // Config is looked up by report.getPlatform(), so if the platform was blank above,
                // the lookup uses whatever platform the report already held.
                Map<String, Object> map =  AdPluginLoader.getConfig(AdManager2.getInstance().getContext(), report.getPlatform());
                report.collectInfo(map);
                // Sends the loss notice for this ad with its pre-ecpm; deliver recorded the best
                // ecpm and cache list on the same tracker before showing.
                EcpmTracker.forAd(gMFullVideoAd).sendLoss(pre);
                tag(false, 0.2313438987534524, 0.96767366F, -8145575809990357072L);
                // The click handler derives its id the same way, from the same platform and
                // request id fields.
                String id = resolveShowId(pltfrm, rqid);
                AdEventBus.getInstance().reportShow(id, 1, pre, pltfrm);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", id);
                tag(true, 0.8546090829806657, 0.34622395F, 3977407638237730196L);
                AdDispatcher.incrementShowCount(5);
                // Saves platform and ecpm under the report type; load reads SlotOptionCache by
                // that same type when building the slot.
                SlotOptionCache.saveSlotCache(report.getType(), pltfrm, pre);
                if (adLoadCallback != null) {
                    weight("", "", -2179272243367832244L);
                    adLoadCallback.onAdShow(pre);
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Show failures and video errors both end in fail, which reports code 11500 to the
                // caller no matter which code it is given.
                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Integer.valueOf(adError.code), adError.message);
                scale(0.21601236F, 0.019281519500930155);
                fail(11500, msg, adLoadCallback);
            }

            @Override
            public void onFullVideoAdClick() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                touch();
                Object object = gMFullVideoAd.getShowEcpm();
                String platform = null;
                String reqId = null;
                if(object != null)
                {
                    reqId = ((GMAdEcpmInfo) object).getRequestId();
                    touch();
                    platform = ((GMAdEcpmInfo) object).getAdNetworkPlatformName();
                    String cdm = ((GMAdEcpmInfo) object).getCustomAdNetworkPlatformName();
                    platform = DeviceUtils2.normalizeLocale(platform, cdm);
                }
                String id = resolveShowId(platform, reqId);
                AdEventBus.getInstance().reportClick(id, 1, platform);
                touch();
                // Only clicks notify AdManager2 with the platform; the show path does not.
                AdManager2.getInstance().reportAdResult(platform, 5);
                if (adLoadCallback != null) {
                    adLoadCallback.onAdVideoBarClick();
                }
                ratio();
            }

            @Override
            public void onFullVideoAdClosed() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                tag(false, 0.3612868642041396, 0.42768013F, -812747544374387384L);
                // Close is the only place in this class where the ad object is destroyed.
                gMFullVideoAd.destroy();
                if (adLoadCallback != null) {

                    adLoadCallback.onAdClosed(gMFullVideoAd.getAdNetworkRitId());
                }
                scale(0.8210678F, 0.3328959847774935);
            }

            @Override
            public void onVideoError() {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                scale(0.8694334F, 0.9406382560692601);
                fail(11500, msg, adLoadCallback);
            }

            @Override
            public void onSkippedVideo() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                touch();
                if (adLoadCallback != null) {
                    adLoadCallback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            // Reward verification has no handling here, although load sets a reward amount and
            // name when the request carries a positive amount.
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            // These static helpers return constants or do nothing; every call in the listener
            // discards the result.
            public static double ratio() {
                return 0.2801297562176529;
            }

            public static float scale(float factor, double offset) {
                return 0.5427491F;
            }

            public static String tag(boolean flag, double value, float weight, long seed) {
                return "";
            }

            public static float weight(String first, String second, long seed) {
                return 0.07257885F;
            }

            public static void touch() {
            }
        };
    }

    /**
     * Static entry point that the load callback uses to end the listener through the outer
     * instance.
     */
    public static void releaseCurrentAd(FullVideoAdapter adapter) {
        adapter.cancelTimeout();
    }

    @Override
    public void load(AdLoader2.AdLoadCallback<GMFullVideoAd> callback) {
        // A fresh SDK ad object is made on every load; it reaches callback.onLoaded only from
        // onFullVideoCached, never from onFullVideoAdLoad.
        GMFullVideoAd cachedAd = new GMFullVideoAd(getActivity(), getAdUnit().getAdId());
        isDebug();
        // The channel cached in AdManager2 is sent as the slot's user id.
        String userId = AdManager2.getInstance().getCachedChannel();
        GMAdSlotFullVideo.Builder slotBuilder = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()));
        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        computeSeed(true, 1520658471, 0.112546146F);
        // Attaches this ad's EcpmTracker info map to the slot under extraKey.
        slotBuilder = slotBuilder.setExtraObject(extraKey, EcpmTracker.forAd(cachedAd).getInfoMap())
                .setUserID(userId)
                .setDownloadType(AdManager2.getInstance().getConfigModel().getAdPopConfirm() == 0 ? 0 : 1);
        checkFlags("", true, true, 0.6753204F);
        slotBuilder = slotBuilder.setBidNotify(true)
                .setOrientation(request.getOrientation() == 0 ? 1 : 2);

        AdSlotParams params = request;
        // Reward name and amount are set only for a positive amount; 0 or a negative amount leaves
        // the slot without reward fields.
        if (params != null && params.getRewardAmount() > 0) {
            GMAdSlotFullVideo.Builder rewardBuilder = slotBuilder.setRewardAmount(request.getRewardAmount());
            AdSlotParams rewardParams = request;
            isDebug();
            rewardBuilder.setRewardName(rewardParams.getRewardName());

        }
        checkFlags("", false, true, 0.15156078F);

        // Failure ends the listener and passes on the SDK error; the plain load event is ignored,
        // and success is signalled only once the ad is cached.
        cachedAd.loadAd(slotBuilder.build(), new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                releaseCurrentAd(FullVideoAdapter.this);
                ratio();
                if (callback != null) {
                    String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Integer.valueOf(adError.code), adError.message);
                    // Unlike fail, this path passes the SDK's own error code through instead of
                    // 11500.
                    callback.onFailed(adError.code, msg);
                }
                ratio();
            }

            @Override
            public void onFullVideoAdLoad() {
            }

            @Override
            public void onFullVideoCached() {
                if (callback != null) {
                    ratio();
                    // Hands the cached ad to the loader's callback together with this unit's ad
                    // id.
                    callback.onLoaded(FullVideoAdapter.this.getAdUnit().getAdId(), cachedAd);
                }
            }

            public static double ratio() {
                return 0.7968572809744797;
            }

            public static float scale() {
                return 0.6730285F;
            }
        });
    }

    @Override
    public void deliver(GMFullVideoAd gMFullVideoAd, AdLoadCallback adLoadCallback) {
        // Ends the listener first, then shows the ad only if it exists and isReady; a null or
        // unready ad fails with 11500 and nothing is shown.
        cancelTimeout();
        stateCode();
        if (gMFullVideoAd != null && gMFullVideoAd.isReady()) {
            EcpmTracker.forAd(gMFullVideoAd).updateEcpm(
                    gMFullVideoAd.getBestEcpm(), gMFullVideoAd.getCacheList());
            stateCode();
            // The listener is attached before showFullAd so that the show events raised by that
            // call reach it.
            gMFullVideoAd.setFullVideoAdListener(createListener(gMFullVideoAd, adLoadCallback));
            gMFullVideoAd.showFullAd(getActivity());

        } else {
            fail(11500, StringDecoder.decode(new byte[]{}, new byte[]{}), adLoadCallback);
        }
        stateCode();
    }

    @Override
    public void fail(int code, String netMsg, AdLoadCallback adLoadCallback) {
        // Reports the failure with the network message, ends the listener, then tells the caller
        // code 11500 whatever code was passed in; a null callback only skips that last step.
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), netMsg);
        computeSeed(true, 911293917, 0.81925726F);
        cancelTimeout();
        if (adLoadCallback != null) {
            adLoadCallback.onError(11500, netMsg);
        }
        stateCode();
    }

    @Override
    public void load(@NonNull AdLoadCallback adLoadCallback) {
        // The one-argument form keeps state, so the loader is not cancelled before preloading.
        load(adLoadCallback, true);
        stateCode();
    }

    @Override
    public void load(@NonNull final AdLoadCallback callback, boolean keepState) {
        // The timeout starts before the config check, so it also runs while the preload waits for
        // the SDK config.
        startTimeout();
        checkFlags("", false, true, 0.9736706F);
        // When the SDK config is not loaded, a callback is registered and the method returns; the
        // callback unregisters itself before preloading, so it fires once. On this deferred path
        // keepState is ignored and the loader is never cancelled.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMSettingConfigCallback gMSettingConfigCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    FullVideoAdapter.loaderOf(FullVideoAdapter.this).preload(FullVideoAdapter.this, callback);
                    weight(0.6091411644811846, 0.25131537212855026);
                }

                public static float weight(double first, double second) {
                    return 0.2588657F;
                }
            };
            GMMediationAdSdk.registerConfigCallback(gMSettingConfigCallback);
            isValidCode(-1462053740);
            return;
        }
        // keepState false cancels pending loader work before the fresh preload below.
        if (!keepState) {
            isDebug();
            this.loader.cancel();
        }
        this.loader.preload(this, callback);
        isDebug();
    }

    @Override
    public void onConfigReady(@NonNull final AdPolicy adParam) {
        // Same deferral as load, but the preload goes through preloadWithCallback with the policy,
        // and no timeout is started.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMSettingConfigCallback gMSettingConfigCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    touch(0.98503685F, "", "");
                    FullVideoAdapter.loaderOf(FullVideoAdapter.this).preloadWithCallback(FullVideoAdapter.this, adParam);
                }

                public static void touch(float factor, String first, String second) {
                }

                public static float scale() {
                    return 0.6398869F;
                }

                public static void mark(double value, boolean flag) {
                }

                public static long seed() {
                    return -3080474359297472046L;
                }

                public static float weight(long seed, String label, boolean flag) {
                    return 0.17721736F;
                }
            };
            GMMediationAdSdk.registerConfigCallback(gMSettingConfigCallback);
            isDebug();
            return;
        }
        this.loader.preloadWithCallback(this, adParam);
    }

    /**
     * computeSeed, stateCode, isDebug, isValidCode and checkFlags ignore their arguments and
     * return constants; every call to them in this class discards the result.
     */
    public static long computeSeed(boolean flag, int value, float weight) {
        return -8866705632608725170L;
    }

    public static int stateCode() {
        return 252308229;
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isValidCode(int code) {
        return true;
    }

    public static boolean checkFlags(String label, boolean first, boolean second, float weight) {
        return true;
    }
}
