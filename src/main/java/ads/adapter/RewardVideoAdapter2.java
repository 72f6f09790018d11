/*
 * Wraps the AnyThink rewarded-video SDK as a VideoAd whose loading runs through an owned
 * AdLoader2. The adapter hands itself to that loader as the AdLoader strategy. load creates and
 * requests an ATRewardVideoAd and reports the result through the loader's callback. deliver shows
 * a ready ad under a playback listener, and fail reports an error to the caller's VideoListener.
 * showVideo, loadVideo and onConfigReady are the entry points that pass this adapter, plus a
 * listener or a policy, to the loader. Playback callbacks fill the inherited report with network
 * details, post show and click events, and drive an optional tips overlay that deliver creates
 * from the app template.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import ads.splash.ConfigReceiver;
import ads.splash.VideoAd;

import codec.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import reporting.AdEventBus;

import java.util.HashMap;
import java.util.Map;

import ad.init.AdManager2;

import ads.splash.AdParamsHolder.AdPolicy;

import ad.config.AdConfigResponse;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;
import ad.config.AdSlotParams;
import ad.config.AppConfig;

import app.util.ActivityOverlayCallbacks;
import app.util.AdDispatcher;
import app.util.DeviceUtils2;
import app.util.LogUtil;

/**
 * Serves one ad unit taken from its AdController base. The inherited listener is notified through
 * releaseCurrentAd on load failure, delivery, play start, play failure and close. Every error
 * passed to the loader or the caller carries code 12400.
 */
public class RewardVideoAdapter2 extends AdController implements VideoAd, ConfigReceiver, AdLoader2.AdLoader<ATRewardVideoAd, VideoAd.VideoListener> {

    private static final String logTag = "";

    /**
     * Created in deliver only when the app template enables reward tips. Play start shows it, play
     * failure dismisses it and close resets it. It is never cleared, so an overlay from an earlier
     * delivery stays if a later template disables tips.
     */
    private ActivityOverlayCallbacks rewardTipsDialog;

    /**
     * Keyed by channel, ad type 4 and ad id. It receives this adapter as the object that loads,
     * delivers and fails.
     */
    private AdLoader2 adLoader;

    /**
     * Passes true to the base constructor and builds the event report for ad type 4 before
     * creating the loader. A null ad id is replaced by an empty string before it reaches the
     * loader.
     */
    public RewardVideoAdapter2(AdSlotParams slotConfig, AdSourceInfo request, String slotId, Activity activity) {
        super(slotConfig, request, slotId, activity, true);
        logEvent("", "", -7341504496305341055L);
        report = AdEventReport.create(slotConfig, 4, getAdUnit());
        String channel = getAdUnit().getChannel();
        String adId = getAdUnit().getAdId();
        logStep(49689430, false, 0.5294893617961784);
        adLoader = new AdLoader2<>(channel, 4, adId == null ? "" : adId);
    }

    /**
     * Copies network details from adInfo into the report, but only while the report's platform
     * still equals a decoded constant. Once platform is replaced by a non-blank label that differs
     * from that constant, later calls leave the report unchanged, such as a click after a show. A
     * blank label keeps the constant, so the fields are written again on every call. A null adInfo
     * returns before anything is touched.
     */
    private void fillAdInfo(ATAdInfo adInfo) {
        if (adInfo == null) {
            logMarker(false, -3933302173514183180L);
            return;
        }
        if (report != null && StringDecoder.decode(new byte[]{},new byte[]{}).equals(report.getPlatform())) {
            setFlag(true, true);
            String channel = DeviceUtils2.getCodeLabel(adInfo.getNetworkFirmId());
            if (!DeviceUtils2.isBlank(channel)) {
                report.platform(channel);
            }
            logEvent("", "", -8007868221568538835L);
            // ecpm is stored as text, so an ecpm of 1.5 is recorded as "1.5".
            String ecpm = String.valueOf(adInfo.getEcpm());
            report.codeId(adInfo.getNetworkPlacementId())
                    .ecpm(ecpm)
                    .extValue(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        logStep(-1100969706, true, 0.4741664284121262);
    }

    /**
     * Builds a fresh SDK ad for the unit on each call. It attaches a listener that only handles
     * load results, and does so before load() so the SDK's loaded or failed event reaches the
     * loader's callback. The playback events of this listener do nothing; deliver later swaps in
     * the playback listener.
     */
    @Override
    public void load(AdLoader2.AdLoadCallback callback) {
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getAdUnit().getAdId());
        logStep(-1928998013, true, 0.7903477942954446);
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // With a null callback a successful load is dropped silently, while the failure
                // path below still logs.
                if (callback != null) {
                    markState(false, 616509744929472897L);
                    // The ad id and the SDK ad object go to the loader, which is expected to hand
                    // the object back to deliver.
                    callback.onLoaded(getAdUnit().getAdId(), rewardVideoAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // The inherited listener is closed before the loader hears of the failure, and
                // this happens even when there is no callback.
                releaseCurrentAd();
                markState(true, 2585136727029061178L);
                if (callback != null) {
                    // The message combines the SDK error code with its full error info. The loader
                    // always sees code 12400 whatever the SDK code was.
                    String message = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailed(12400, message);
                    markState(false, 552345150123296367L);
                    LogUtil.logVerbose(
                            StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}) + message
                    );
                    LogUtil.logVerbose(
                            logTag,
                            StringDecoder.decode(new byte[]{},new byte[]{})
                    );
                } else {
                    formatStep(0.24836127235725491, 0.7309126087682172, 0.86511964F, true);
                    LogUtil.logVerbose(
                            logTag,
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                closeStep("");
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            // Placeholder hooks: they return constants and have no effect.
            public static double sampleState(boolean z, int i, float f, boolean z1) {
                return 0.6572099307345638;
            }

            public static double closeStep(String s) {
                return 0.27651428409727064;
            }

            public static float markState(boolean z, long l) {
                return 0.026133895F;
            }

            public static String formatStep(double d, double d1, float f, boolean z) {
                return "";
            }
        });
        logMarker(true, -1773426129147763882L);
        // The local extra carries the channel cached in AdManager2. It is set before load() so it
        // is attached to the request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdManager2.getInstance().getCachedChannel());
        rewardVideoAd.setLocalExtra(localExtra);
        logStep(-810417908, true, 0.9548156371069536);
        rewardVideoAd.load();
    }

    /**
     * Same as showVideo with skipOnLoad false, so any pending work in the loader is cancelled
     * before a new preload starts.
     */
    @Override
    public void loadVideo(@NonNull VideoAd.VideoListener videoListener) {
        showVideo(videoListener, false);
        logEvent("", "", 360598609990360423L);
    }

    /**
     * Starts the base timeout, then asks the loader to preload with this adapter and the caller's
     * listener. Passing skipOnLoad as true keeps the loader's current work instead of cancelling
     * it.
     */
    @Override
    public void showVideo(@NonNull VideoAd.VideoListener videoListener, boolean skipOnLoad) {
        startTimeout();
        setFlag(false, false);
        if (!skipOnLoad) {
            adLoader.cancel();
        }
        logStep(2144084274, false, 0.16940862909812593);
        adLoader.preload(this, videoListener);
    }

    /**
     * Hands the received policy to the loader together with this adapter, instead of a caller
     * listener.
     */
    @Override
    public void onConfigReady(@NonNull AdPolicy policy) {
        adLoader.preloadWithCallback(this, policy);
        setFlag(true, false);
    }

    /**
     * Receives a loaded SDK ad and the caller's listener. When the template enables tips, the
     * overlay is attached to the activity before showing, so play start can display it.
     */
    @Override
    public void deliver(ATRewardVideoAd rewardVideoAd, VideoListener videoListener) {
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        logEvent("", "", 7227067308145509033L);
        if (configModel != null) {
            AppConfig appConfig = configModel.getTemplate();
            if (appConfig != null && StringDecoder.decode(new byte[]{},new byte[]{}).equals(appConfig.getShowRewardVideoTips())) {
                logEvent("", "", 8056052983866311941L);
                rewardTipsDialog = new ActivityOverlayCallbacks();
                rewardTipsDialog.attach(getActivity());
            }
        }
        setFlag(true, false);
        // A null ad, or one the SDK does not report as ready, goes to fail. Before show, the
        // inherited listener is closed and the load listener is replaced. From then on, SDK events
        // reach the playback listener bound to this videoListener.
        if (rewardVideoAd != null && rewardVideoAd.checkAdStatus().isReady()) {
            releaseCurrentAd();
            rewardVideoAd.setAdListener(createAdListener(videoListener));
            rewardVideoAd.show(getActivity());
        } else {
            logMarker(false, 8525190150306164719L);
            fail(12400, StringDecoder.decode(new byte[]{},new byte[]{}), videoListener);
        }
        logMarker(false, 2605271782421061078L);
    }

    /**
     * Records the error in the report and closes the inherited listener. It then calls the
     * caller's onVideoReward with code 12400 regardless of errCode, passing the message, the
     * unit's channel and the current scene. With a null listener, only the report and the close
     * happen.
     */
    @Override
    public void fail(int errCode, String errMsg, VideoAd.VideoListener videoListener) {
        reportSimple(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), errMsg);
        logEvent("", "", -1594438629375192153L);
        releaseCurrentAd();
        if (videoListener != null) {
            logEvent("", "", -7281592251722928933L);
            videoListener.onVideoReward(12400, errMsg, getAdUnit().getChannel(), getScene());
        }
    }

    /**
     * Calls onClose on the inherited listener when one is set. The field is not cleared, so each
     * call repeats onClose. During one successful playback it runs at delivery, at play start and
     * at close.
     */
    private void releaseCurrentAd() {
        if (listener != null) {
            logEvent("", "", 6358347025101251135L);
            listener.onClose();
        }
    }

    /**
     * Builds the playback listener for one caller listener. Its load callbacks are empty because
     * the ad is already loaded when deliver attaches it.
     */
    private ATRewardVideoExListener createAdListener(VideoAd.VideoListener videoListener) {
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Show id, ecpm and channel label are read from the SDK info before fillAdInfo
                // runs. The show is then posted under the id returned by resolveShowId.
                String id = atAdInfo.getShowId();
                String ecpm = String.valueOf(atAdInfo.getEcpm());
                String channel = DeviceUtils2.getCodeLabel(atAdInfo.getNetworkFirmId());
                checkpoint(0.6613104473159649, 6779308778283053965L, 0.22910869F, 6608771533921152834L);
                fillAdInfo(atAdInfo);
                id = resolveShowId(channel, id);
                AdEventBus.getInstance().reportShow(id, 0, ecpm, channel);
                checkpoint(0.5712022484053085, -4408553292680057497L, 0.5365541F, -6340115072104979770L);
                reportEvent(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", id);
                // Counts one more show for ad type 4 once the show has been reported.
                AdDispatcher.incrementShowCount(4);
                checkpoint(0.07616591034607645, 6636640732101008734L, 0.12819654F, -7674295593443321626L);
                if (videoListener != null) {
                    double reward;
                    try {
                        checkpoint(0.9232203919500324, 5411496847315344665L, 0.35322F, 5047940696300173422L);
                        // The caller receives ecpm times 100 as text: an ecpm of 1.5 gives 150.0,
                        // sent as "150.0". Any parse failure gives 0, sent as "0.0".
                        reward = Double.parseDouble(ecpm) * 100;
                        checkpoint(0.4956958509173325, 1536327044121236275L, 0.6949678F, -5549630366334905757L);
                    } catch (Exception e) {
                        reward = 0;
                    }
                    videoListener.onAdShow(String.valueOf(reward));
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    checkpoint(0.5885724773204242, 7071525193812692940L, 0.45797986F, 1893084820485865103L);
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // The inherited listener is closed once the video starts. The tips overlay, if one
                // was created, is shown after that.
                releaseCurrentAd();
                checkpoint(0.15582645452143185, -9107452007150051668L, 0.7416483F, -3642570146858304856L);
                if (rewardTipsDialog != null) {
                    rewardTipsDialog.show();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                checkpoint(0.8175991673420682, -3395577890527029266L, 0.40292156F, -2289613934973957192L);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // A failure during playback goes through fail, so the caller hears onVideoReward
                // with code 12400 and a message built from the SDK error code and full info. The
                // overlay is dismissed afterwards.
                String message = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                checkpoint(0.8803723564266052, -5032855085486485733L, 0.91037816F, -8143009020737548756L);
                fail(12400, message, videoListener);
                checkpoint(0.3307126273096742, -4554865412822384946L, 0.8630131F, 3777308166538760042L);
                if (rewardTipsDialog != null) {
                    rewardTipsDialog.dismiss();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                // Fills the report and records the click, then informs the caller. Finally it
                // posts the click to AdEventBus with the resolved show id and the channel label.
                fillAdInfo(atAdInfo);
                checkpoint(0.16098954649682395, -7746446543133383554L, 0.52396804F, 9116291695980131684L);
                reportSimple(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), "");
                if (videoListener != null) {
                    videoListener.onAdVideoBarClick();
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    checkpoint(0.4600047791541432, -7997065121874846990L, 0.6226184F, -6371299104207169090L);
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                String id = atAdInfo.getShowId();
                String channel = DeviceUtils2.getCodeLabel(atAdInfo.getNetworkFirmId());
                checkpoint(0.21619057348811965, 2091622171922747998L, 0.7273547F, -2367389118102447861L);
                id = resolveShowId(channel, id);
                AdEventBus.getInstance().reportClick(id, 0, channel);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Closing notifies the inherited listener once more and records the close. It then
                // passes the network placement id to the caller's onVideoReady. The overlay is
                // reset rather than dismissed here.
                releaseCurrentAd();
                checkpoint(0.11606628138321673, -1427056818375387575L, 0.24383283F, 5775965209644173822L);
                reportSimple(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), "");
                if (videoListener != null) {
                    videoListener.onVideoReady(atAdInfo.getNetworkPlacementId());
                    checkpoint(0.2104630265458295, 4557127795170470914L, 0.20631588F, 4075329059287136958L);
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                checkpoint(0.8752857949375906, 7201541355629848048L, 0.735163F, 8280575826395385026L);
                if (rewardTipsDialog != null) {
                    rewardTipsDialog.reset();
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            // Placeholder hook: returns a constant and has no effect.
            public static long checkpoint(double d, long l, float f, long l1) {
                return -7917856728510043325L;
            }
        };
    }

    // Placeholder hooks: they return constants and have no effect.
    public static double logStep(int i, boolean z, double d) {
        return 0.7402235130557328;
    }

    public static String logMarker(boolean z, long l) {
        return "";
    }

    public static boolean setFlag(boolean z, boolean z1) {
        return false;
    }

    public static String logEvent(String s, String s1, long l) {
        return "";
    }
}
