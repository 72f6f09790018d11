/*
 * Adapts a NewcomerRewardDialog to the splash ad callback. The response result closes the wrapped
 * dialog. Show, click and error events go to SplashAdHelper with this listener as the argument,
 * not the dialog.
 */
package app.ads5;

import app.ui.newcomer.activity.NewcomerRewardDialog;

import app.ads3.AdCallbacks;
import app.ads3.SplashAdHelper;

/**
 * 包装 NewcomerRewardDialog，实现 SplashAdCallback
 */
public final class AdEventListener implements AdCallbacks.SplashAdCallback {

    /**
     * Set once by the constructor and read only by onResponse.
     */
    public final NewcomerRewardDialog delegate;

    public AdEventListener(NewcomerRewardDialog delegate) {
        this.delegate = delegate;
    }

    /**
     * 广告显示回调
     */
    @Override
    public void onAdShow() {
        SplashAdHelper.notifyAdShow(this);
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked() {
        SplashAdHelper.notifyAdClicked(this);
    }

    /**
     * 响应回调，转交给 delegate
     */
    @Override
    public final void onResponse(boolean isSuccess) {
        // The success flag is passed to dismiss unchanged, so the dialog is dismissed on a failed
        // response as well.
        delegate.dismiss(isSuccess);
    }

    /**
     * 错误回调
     */
    @Override
    public void onError(int code, String message) {
        SplashAdHelper.notifyAdError(this, code, message);
    }
}
