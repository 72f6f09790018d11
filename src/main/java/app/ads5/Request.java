/*
 * Adapts a RewardVideoCallback to the video ad callback. Only onResponse reaches the wrapped
 * callback, with its flag and message unchanged. Skip, reward-verify, bar-click and show events go
 * to VideoAdHelper, with this object as the first argument.
 */
package app.ads5;

import app.ui.reward.dialog.RewardVideoCallback;

import app.ads3.AdCallbacks;
import app.ads3.VideoAdHelper;

/**
 * 视频广告回调：响应结果转交给 RewardVideoCallback，其余回调交由 VideoAdHelper 处理
 */
public final class Request implements AdCallbacks.VideoAdCallback {

    /**
     * Set once by the constructor; onResponse is the only reader.
     */
    public final RewardVideoCallback delegate;

    public Request(RewardVideoCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * 视频跳过回调
     */
    @Override
    public void onVideoSkip() {
        VideoAdHelper.notifyVideoSkip(this);
    }

    /**
     * 奖励验证回调
     */
    @Override
    public void onRewardVerify() {
        VideoAdHelper.notifyRewardVerify(this);
    }

    /**
     * 视频条点击回调
     */
    @Override
    public void onAdVideoBarClick() {
        VideoAdHelper.notifyVideoBarClick(this);
    }

    /**
     * 视频展示回调
     */
    @Override
    public void onVideoShow(String reward) {
        // The reward string is forwarded as given, with no check here for null or empty text.
        VideoAdHelper.notifyVideoShow(this, reward);
    }

    /**
     * 响应回调，转交给 delegate
     */
    @Override
    public final void onResponse(boolean isSuccess, String message) {
        delegate.onVideoResponse(isSuccess, message);
    }

}
