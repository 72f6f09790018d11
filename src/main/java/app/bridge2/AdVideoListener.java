/*
 * Adapts video ad callbacks for an AdJsBridge. The final result goes to the bridge's
 * onVideoResult, which reports it to the page. Reward, skip, show and bar-click events are passed,
 * together with this listener, to VideoAdHelper.
 */
package app.bridge2;

import app.ads3.AdCallbacks;
import app.ads3.VideoAdHelper;

/**
 * 视频广告回调监听
 */
public final class AdVideoListener implements AdCallbacks.VideoAdCallback{

    /**
     * The only route from the listener back to the page.
     */
    public final AdJsBridge bridge;

    public AdVideoListener(AdJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onResponse(boolean isSuccess, String message) {
        bridge.onVideoResult(isSuccess, message);
    }

    @Override
    public void onRewardVerify() {
        VideoAdHelper.notifyRewardVerify(this);
    }

    //用户点击了跳过按钮
    @Override
    public void onVideoSkip() {
        VideoAdHelper.notifyVideoSkip(this);
    }

    @Override
    public void onVideoShow(String msg) {
        VideoAdHelper.notifyVideoShow(this, msg);
    }

    @Override
    public void onAdVideoBarClick() {
        VideoAdHelper.notifyVideoBarClick(this);
    }
}
