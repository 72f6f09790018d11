/*
 * Declares the ad service that ServiceRegistry.getAdService looks up. Apart from initSdk,
 * showSplash and bindView, every method takes an AccountRequest. All of those except destroyAd
 * also take an AdCallbacks callback type, and several ad kinds share one. For example, feed,
 * interstitial, full-screen, express and icon loads all use VideoAdCallback.
 */
package app.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads3.AdCallbacks;
import app.ads3.TextCallback;
import app.request.AccountRequest;
import app.ads.ButtonInfoBuilder;

public interface AdApi extends ServiceInfo {
    @Override
    String getName();

    /**
     * Receives a DataCallback rather than an ad callback, together with an SDK id string and an
     * Android Context.
     */
    void initSdk(Context context, String sdkId, AdCallbacks.DataCallback callback);

    //视频
    void loadVideo(AccountRequest account, AdCallbacks.AdCallback callback);

    //信息流
    void loadFeed(AccountRequest account, AdCallbacks.VideoAdCallback callback);

    //竖版视频
    void loadDraw(AccountRequest account, AdCallbacks.FeedAdCallback callback);

    //插屏
    void loadInterstitial(AccountRequest account, AdCallbacks.VideoAdCallback callback);

    //开屏
    void showFullscreenAd(AccountRequest account, AdCallbacks.SplashAdCallback callback);

    void showInteractionAd(AccountRequest account, AdCallbacks.SplashAdCallback callback);

    void loadFullScreen(AccountRequest account, AdCallbacks.VideoAdCallback callback);

    void loadExpress(AccountRequest account, AdCallbacks.VideoAdCallback callback);

    //横幅
    void loadFeedAd(AccountRequest account, AdCallbacks.AdCallback callback);

    //icon
    void loadIcon(AccountRequest account, AdCallbacks.VideoAdCallback callback);

    //激励视频
    void loadBannerAd(AccountRequest account, AdCallbacks.InterstitialAdCallback callback);

    //显示
    void showSplash(Activity splashActivity, String sdkId, ButtonInfoBuilder adData, TextCallback callback);

    void bindView(View adView);

    /**
     * 销毁广告
     */
    void destroyAd(AccountRequest account);

}
