/*
 * Rewarded video contract: loadVideo prepares the ad and showVideo plays it, optionally quickly,
 * with VideoListener reporting each stage through to the reward.
 */
package ads.splash;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 激励视频广告接口
 */
public interface VideoAd {
    void loadVideo(@NonNull VideoListener listener);
    void showVideo(@NonNull VideoListener listener, boolean showQuickly);

    interface VideoListener {
        /**
         * Only onVideoReady and onVideoReward are marked for the main thread.
         */
        @MainThread void onVideoReady(String advId);
        void onAdShow(String advId);
        void onVideoFailed(int errorCode, String msg);
        void onSkippedVideo();
        void onAdVideoBarClick();
        void onDownloadFinished();
        void onInstalled();
        @MainThread void onVideoReward(int rewardAmount, String rewardMsg, String advId, String oaid);
        void onRewardVerify();
    }
}
