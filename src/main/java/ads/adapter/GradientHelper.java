/*
 * Loads a rewarded video for the configured ad unit and plays it as soon as it is ready, so
 * loading and showing are a single step. showVideo builds a RewardRequest from the unit's ad id
 * plus a BackUrlInfo, creates a RewardAd whose callback relays show, click, close, reward-verify
 * and completion events to the caller's VideoListener, then starts the load. onAdReady leads to
 * showLoadedAd, which first calls onClose on the listener inherited from AdController and then
 * shows the ad on the current activity.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import com.vivo.mobilead.model.BackUrlInfo;

import ads.core.RewardRequest;
import ads.core.UrlLoader;
import ads.reward.RewardAd;
import ads.reward.RewardListener;

import ads.splash.VideoAd;

import codec.StringDecoder;

/**
 * 激励视频广告广告平台广告源加载器
 */
public class GradientHelper extends AdController implements VideoAd {
    /**
     * 广告对象
     */
    private RewardAd rewardAd;

    /**
     * Passes the scene mode and true to the base controller, then builds the event report with
     * type 4 for this ad unit.
     */
    public GradientHelper(AdSlotParams request, AdSourceInfo adUnit, String sceneMode, Activity activity) {
        super(request, adUnit, sceneMode, activity, true);
        report = AdEventReport.create(request, 4, getAdUnit());

        traceStep("", 0.15126055F, "");
    }

    @Override
    public void loadVideo(@NonNull VideoListener listener) {
        // Loading is the same as showing with preload set to false, because an ad is shown as soon
        // as it is ready.
        showVideo(listener, false);
    }

    @Override
    public void showVideo(@NonNull VideoListener listener, boolean preload) {
        startTimeout();
        traceStep("", 0.43090612F, "");

        String codeId = getAdUnit().getAdId();
        RewardRequest.Builder builder = new RewardRequest.Builder(codeId);
        String userId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userData = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The back-url info is built from two decoded values and attached to the request before
        // build().
        BackUrlInfo backUrlInfo = new BackUrlInfo(userId, userData);

        traceStep("", 0.1878289F, "");
        builder.setBackUrlInfo(backUrlInfo);
        RewardRequest rewardRequest = builder.build();

        traceStep("", 0.9873321F, "");
        // Each call creates a new RewardAd and overwrites the field, so any earlier ad is no
        // longer reachable from this helper.
        rewardAd = new RewardAd(getActivity(), rewardRequest, new RewardListener() {
            @Override
            public void onAdReady() {
                // Displays the ad right away, which calls the inherited listener's onClose before
                // rewardAd.show.
                showLoadedAd();
                traceStage(0.6783319F, "", -6289357427750774990L, -334685138);
            }

            @Override
            public void onAdShow() {
                // Reads the price from the current rewardAd through the static accessor and passes
                // it on as a string, for example 12.5 becomes "12.5".
                listener.onAdShow("" + getAd(GradientHelper.this).getPrice());
                traceStage(0.12396729F, "", -5132487429599472101L, 1643624527);
            }

            @Override
            public void onAdClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                // Closing the ad reports the unit's ad id through onVideoReady, not through a
                // close callback.
                listener.onVideoReady(getAdUnit().getAdId());
                traceFlag(false, 3940776858308522849L);
            }

            @Override
            public void onRewardVerify() {
                listener.onRewardVerify();
                traceStage(0.009703279F, "", 877698966490570825L, 1796409273);
            }

            @Override
            public void onAdComplete(UrlLoader backUrlInfo) {
                // Calls the inherited listener's onClose again before the reward is forwarded, so
                // onClose can be called twice for one ad: once when it is ready and once when it
                // completes.
                callShowAd(GradientHelper.this);
                traceStage(0.8315943F, "", 4255581846421121651L, -862748115);
                listener.onVideoReward(backUrlInfo.getRewardCode(), backUrlInfo.getRewardMessage(), "", "");
            }

            public static float traceRatio(boolean flag, String text, float value) {
                return 0.1673491F;
            }

            public static int traceStage(float value, String text, long stamp, int code) {
                return 2034983048;
            }

            public static float traceFlag(boolean flag, long stamp) {
                return 0.8155289F;
            }
        });
        traceStep("", 0.5409808F, "");
        rewardAd.load();
    }

    /**
     * Does nothing when no load has started yet, because rewardAd is still null.
     */
    public void showLoadedAd() {
        if (rewardAd != null) {
            traceStep("", 0.35168844F, "");
            showAd();
            rewardAd.show(getActivity());
        }
    }

    /**
     * 展示广告
     */
    private void showAd() {
        // Uses the listener field inherited from AdController, not the VideoListener passed to
        // showVideo, and skips the call when that field is null.
        if (listener != null) {
            traceStep("", 0.094952404F, "");
            listener.onClose();
        }
    }

    /**
     * Static accessor that lets the anonymous RewardListener call the private showAd.
     */
    public static void callShowAd(GradientHelper helper) {
        helper.showAd();
    }

    /**
     * Gives the anonymous listener the current RewardAd so it can read the price.
     */
    public static RewardAd getAd(GradientHelper helper) {
        return helper.rewardAd;
    }

    public static long traceStep(String text, float value, String extra) {
        return -7610211588355613529L;
    }
}
