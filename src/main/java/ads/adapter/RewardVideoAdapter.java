/*
 * Adapts the mediation SDK's rewarded video ad to the app's VideoAd contract. showVideo and
 * onConfigReady wait until the SDK config has loaded, then hand this adapter to AdLoader2, whose
 * load/deliver pair it implements. load builds the slot and reports success to its callback only
 * once the video is cached. deliver attaches an optional tips overlay, installs the reward
 * listener and shows the ad. The listener turns SDK callbacks into report events, bus show/click
 * events, ecpm tracking and host listener calls, and drives the overlay's show, dismiss, reset and
 * release; the report built in the constructor is shared by all of these steps.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdConfigResponse;
import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.config.AppConfig;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import ads.splash.AdParamsHolder;
import ads.splash.ConfigReceiver;
import ads.splash.VideoAd;

import ad.init.AdManager2;
import ad.loader.AdPluginLoader;
import reporting.AdEventBus;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;

/**
 * Rewarded video ad built on the mediation SDK's {@link GMRewardAd}. Shows a
 * tips overlay while the ad plays when the app config asks for it, and
 * forwards the SDK reward lifecycle to the host listener:
 *
 * <ul>
 *   <li>{@code onRewardedAdShow}        — show report + ecpm tracking</li>
 *   <li>{@code onRewardVerify}          — reward verification</li>
 *   <li>{@code onVideoComplete / skip}  — user engagement signals</li>
 *   <li>{@code onRewardedAdClosed}      — close + ad destroy</li>
 * </ul>
 */
public class RewardVideoAdapter extends AdController
        implements VideoAd, ConfigReceiver,
        AdLoader2.AdLoader<GMRewardAd, VideoAd.VideoListener> {

    /**
     * Created once per adapter from the unit's channel, type code 4 and ad id; every preload and
     * the cancel in showVideo go through this one instance.
     */
    private AdLoader2                           adLoader;
    /**
     * Set in deliver only when the template asks for tips; otherwise it keeps any earlier value
     * (null at first), so every listener callback null-checks it.
     */
    private app.util.ActivityOverlayCallbacks       rewardTips;

    public RewardVideoAdapter(AdSlotParams request,
                                     AdSourceInfo unit,
                                     String scene,
                                     Activity activity) {
        super(request, unit, scene, activity, /*video=*/true);
        // Type code 4 here matches the one given to AdLoader2 and to incrementShowCount.
        this.report = AdEventReport.create(request, 4, getAdUnit());
        // A null ad id becomes an empty string, so the loader never receives a null id.
        this.adLoader = new AdLoader2(
                getAdUnit().getChannel(),
                4,
                getAdUnit().getAdId() == null ? "" : getAdUnit().getAdId());
    }

    /**
     * Builds the reward-ad listener for the SDK reward-ad callbacks and
     * propagates lifecycle events to the host {@link VideoListener}.
     */
    private GMRewardedAdListener createRewardListener(
            final GMRewardAd rewardAd,
            final VideoAd.VideoListener listener) {
        // Each callback captures the rewardAd and listener from this call, so one listener object
        // serves one ad; the host listener may be null and is checked before every use.
        return new GMRewardedAdListener() {
            @Override public void onRewardedAdShow() {
                // getShowEcpm can return null; then ecpm, platform and request id all stay null,
                // and the report keeps whatever platform and ecpm it already held.
                GMAdEcpmInfo best = rewardAd.getShowEcpm();
                String ecpm = null;
                String requestId;
                String platName;
                if (best != null) {
                    platName = app.util.DeviceUtils2.normalizeLocale(best.getAdNetworkPlatformName(),
                            best.getCustomAdNetworkPlatformName());
                    // A blank normalized name leaves the report's platform and code id untouched,
                    // while request id and ecpm are still taken from best.
                    if (!app.util.DeviceUtils2.isBlank(platName)) {
                        report.platform(platName).codeId(best.getAdNetworkRitId())
                                .extValue(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = best.getRequestId();
                    ecpm = best.getPreEcpm();
                    report.ecpm(ecpm);
                } else {
                    platName = null;
                    requestId = null;
                }
                // Plugin config is looked up by the report's platform, which is the name just set
                // or, if none was set, the value the report already carried.
                final Map<String, Object> info = AdPluginLoader.getConfig(AdManager2.getInstance().getContext(), report.getPlatform());
                report.collectInfo(info);
                EcpmTracker.forAd(rewardAd).sendLoss(ecpm);
                // The trace id is built from platform and request id; onRewardClick builds its id
                // from the same two inputs, so click events are reported under an id made the same
                // way.
                final String traceId = resolveShowId(platName, requestId);
                AdEventBus.getInstance().reportShow(traceId, 0, ecpm, platName);
                reportEvent(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "", traceId);
                // Caches ecpm per report type and platform; load reads its per-network slot option
                // from the same cache, keyed by report type.
                SlotOptionCache.saveSlotCache(RewardVideoAdapter.this.report.getType(), platName, ecpm);
                app.util.AdDispatcher.incrementShowCount(4);
                if (listener != null) listener.onAdShow(ecpm);

                // kick off the overlay (when the config demands it) once the ad
                // screen is actually on top
                if (rewardTips != null) {
                    rewardTips.show();
                }
            }

            @Override public void onRewardVerify(RewardItem item) {
                reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The report goes out before the host hears of the verified reward.
                if (listener != null) listener.onRewardVerify();
            }

            @Override public void onVideoComplete() {
                reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            @Override public void onVideoError() {
                // Going through fail also reports the error and fires onClose before the host gets
                // onVideoReward.
                fail(11400, codec.StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
                // stop the overlay if the video failed to play
                if (rewardTips != null) {
                    rewardTips.dismiss();
                }
            }

            @Override public void onRewardClick() {
                reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                GMAdEcpmInfo best = rewardAd.getShowEcpm();
                String platform = null;
                String requestId = null;
                if (best != null) {
                    requestId = best.getRequestId();
                    platform = app.util.DeviceUtils2.normalizeLocale(best.getAdNetworkPlatformName(),
                            best.getCustomAdNetworkPlatformName());
                }
                final String showId = resolveShowId(platform, requestId);
                AdEventBus.getInstance().reportClick(showId, 0, platform);
                // Type code 4 matches the constructor's, so the result is counted under this ad
                // type.
                AdManager2.getInstance().reportAdResult(platform, 4);
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override public void onRewardedAdClosed() {
                // close event
                reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // Stays empty when rewardAd is null; otherwise it holds the ad's rit id, read
                // before destroy() is called.
                String reqId = "";
                final GMRewardAd local = rewardAd;
                if (local != null) {
                    reqId = local.getAdNetworkRitId();
                    local.destroy();
                }
                // onVideoReady fires after the ad is destroyed and carries the id captured above,
                // possibly empty.
                if (listener != null) listener.onVideoReady(reqId);
                // Release the overlay as the ad is fully dismissed
                if (rewardTips != null) {
                    rewardTips.reset();
                }
            }

            @Override public void onSkippedVideo() {
                reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) listener.onSkippedVideo();
                // tear the overlay down once the user has skipped
                if (rewardTips != null) {
                    // A skip releases the overlay, whereas close resets it and both failure paths
                    // dismiss it.
                    rewardTips.release();
                }
            }

            @Override public void onRewardedAdShowFail(AdError error) {
                // The format is applied to the SDK error code and message to build the text handed
                // to fail.
                String msg = String.format(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error.code, error.message);
                fail(11400, msg, listener);
                // stop the overlay on show-failure
                if (rewardTips != null) {
                    rewardTips.dismiss();
                }
            }
        };
    }

    /**
     * Cancels the pending callback held by the base controller.
     */
    private void clearCallback() {
        // listener here is the base controller's field, not a callback argument; it gets onClose
        // only when set. This runs on load failure, at the start of deliver and inside every fail.
        if (listener != null) listener.onClose();
    }

    @Override public void load(final AdLoader2.AdLoadCallback cb) {
        // A fresh SDK ad is created on every load, bound to the current activity and the unit's ad
        // id.
        GMRewardAd rewardAd = new GMRewardAd(getActivity(), getAdUnit().getAdId());
        final String channel = AdManager2.getInstance().getCachedChannel();

        // Four custom entries map decoded keys to the fixed strings "15", "8", "28" and "22" and
        // reach the SDK through setCustomData.
        Map<String, String> custom = new HashMap<>();
        custom.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(15));
        custom.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(8));
        custom.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(28));
        custom.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(22));

        // Playback starts muted at zero volume. A request orientation of 0 becomes SDK value 1 and
        // any other value becomes 2 (request 0 → 1, request 1 → 2). Download type is 1 only when
        // the pop-confirm setting is non-zero. The tracker's info map rides along as an extra
        // object, and the cached channel is sent as the user id.
        GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()))
                .setCustomData(custom)
                .setExtraObject(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        EcpmTracker.forAd(rewardAd).getInfoMap())
                .setUserID(channel)
                .setUseSurfaceView(false)
                .setOrientation(request.getOrientation() == 0 ? 1 : 2)
                .setDownloadType(AdManager2.getInstance().getConfigModel().getAdPopConfirm() != 0 ? 1 : 0)
                .setBidNotify(true);
        // reward info is only set when the request carries an amount
        if (request != null && request.getRewardAmount() > 0) {
            // For example, an amount of 10 sets both amount and name, while 0 or a negative amount
            // sends neither.
            builder.setRewardAmount(request.getRewardAmount())
                    .setRewardName(request.getRewardName());
        }

        rewardAd.loadAd(builder.build(), new GMRewardedAdLoadCallback() {
            @Override public void onRewardVideoLoadFail(@NonNull AdError error) {
                // The base listener gets onClose before cb learns of the failure through the SDK
                // code and the formatted detail.
                clearCallback();
                if (cb != null) {
                    String detail = String.format(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            error.code, error.message);
                    cb.onFailed(error.code, detail);
                }
            }

            // A plain load is not reported; cb hears only once the video is cached, in
            // onRewardVideoCached.
            @Override public void onRewardVideoAdLoad() {
            }

            @Override public void onRewardVideoCached() {
                // Success hands back the unit's ad id together with the cached ad object.
                if (cb != null) cb.onLoaded(getAdUnit().getAdId(), rewardAd);
            }
        });
    }

    @Override public void deliver(final GMRewardAd ad, final VideoAd.VideoListener listener) {
        // Closes out the base listener before showing, as the failure paths also do.
        clearCallback();

        // build the overlay when the config asks for reward video tips
        final AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        if (model != null) {
            AppConfig cfg = model.getTemplate();
            if (cfg != null) {
                // Tips are enabled only when the template's setting equals the decoded value; a
                // missing model or template skips the overlay entirely.
                boolean showTips = codec.StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(cfg.getShowRewardVideoTips());
                if (showTips) {
                    rewardTips = new app.util.ActivityOverlayCallbacks();
                    // Attached before showRewardAd, so onRewardedAdShow can call show() on an
                    // overlay that is already bound to the activity.
                    rewardTips.attach(getActivity());
                }
            }
        }

        // A null or not-ready ad goes straight to fail, and no show is attempted.
        if (ad != null && ad.isReady()) {
            // The tracker receives the best ecpm and the cache list before the listener is
            // installed and the ad is shown.
            EcpmTracker.forAd(ad).updateEcpm(ad.getBestEcpm(), ad.getCacheList());
            ad.setRewardAdListener(createRewardListener(ad, listener));
            ad.showRewardAd(getActivity());
        } else {
            fail(11400, codec.StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
    }

    @Override public void loadVideo(@NonNull VideoAd.VideoListener listener) {
        // loadVideo always forces, so any request already held by adLoader is not cancelled.
        showVideo(listener, true);
    }

    @Override public void showVideo(@NonNull final VideoAd.VideoListener listener, boolean forceLoad) {
        // The timeout starts even when preload has to wait for the SDK config.
        startTimeout();
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // preload waits for the SDK config
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override public void configLoad() {
                    // The callback unregisters itself before preloading, so each registration
                    // triggers at most one preload.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.preload(RewardVideoAdapter.this, listener);
                }
            });
            // The deferred path ignores forceLoad, so no cancel happens there.
            return;
        }
        if (!forceLoad) {
            // Without forceLoad, any earlier request held by adLoader is cancelled before the new
            // preload.
            adLoader.cancel();
        }
        adLoader.preload(this, listener);
    }

    /**
     * Every call site shown passes 11400 as code, and the listener receives 11400 together with
     * msg, the unit's channel and the scene.
     */
    @Override public void fail(int code, String msg, VideoAd.VideoListener listener) {
        reportSimple(codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                codec.StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        clearCallback();
        if (listener != null) {
            listener.onVideoReward(11400, msg,
                    getAdUnit().getChannel(), getScene());
        }
    }

    /**
     * Uses the same SDK-config gate as showVideo, but starts no timeout and cancels nothing;
     * preloadWithCallback receives the policy instead of a listener.
     */
    @Override public void onConfigReady(@NonNull AdParamsHolder.AdPolicy policy) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.preloadWithCallback(RewardVideoAdapter.this, policy);
                }
            });
            return;
        }
        adLoader.preloadWithCallback(this, policy);
    }
}
