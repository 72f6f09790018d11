/*
 * Hosts a full-screen interstitial ad in a portrait activity and closes the page when the ad flow
 * ends. A subclass fills adSlot, adRequest, adConfig and adUnitId, then calls showAd.
 * ChannelFactory builds the InterstitialAd, and its listener sets adShown or adClicked and calls
 * the abstract hooks hideLoading, onAdFinished and refreshUi. fetchAdConfig registers a listener
 * in CallbackRegistry under a key built from adUnitId, and closeAd removes it under the same key
 * before finishing, so adUnitId must not change between the two calls. handleUrl forwards URLs to
 * listeners keyed by adUnitId, and onDestroy cancels the timer and releases the ad.
 */
package app.ad.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.info.AdInfo;
import ads.splash.InterstitialAd;
import app.util.ChannelFactory;
import app.util.StringUtils2;
import ad.loader.CallbackRegistry;
import com.chicken.weixungift.R;
import codec.StringDecoder;

public abstract class AdBaseActivity extends OrientationFixActivity {
    // 广告单元 ID
    public String adUnitId;

    /**
     * Built by showAd and released in onDestroy; it stays null if showAd never ran or the factory
     * returned null.
     */
    public InterstitialAd adView;

    // 广告渠道配置信息
    public AdSourceInfo adSlot;
    // 广告请求参数
    public AdSlotParams adRequest;
    // 广告配置信息
    public AdInfo adConfig;
    public boolean isLoaded;
    public ImageView closeImageView;
    public String adPlacement;
    public ImageView skipImageView;

    public int retryCount;
    public RelativeLayout adContainer;

    // 是否已经展示了广告
    public boolean adShown;
    // 判断用户有没有点击
    public boolean adClicked;

    {
        getRetryRatio(968819423);
        // Both flags start false for each instance and are set only inside the listener that
        // showAd passes; adShown stays false when the ad reports an error.
        adShown = false;
        adClicked = false;
    }

    public CountDownTimer countDownTimer;
    public TextView countdownView;
    public ImageView replayImageView;
    public ImageView muteImageView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        logImpression(2063551234785327416L, true, -5149719621169733471L, true);

        // 关闭倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        recordTiming(0.8050557f, 721868886597853787L, 0.8421180461475616, false);

        // The ad object is released only after the timer is cancelled, and only when showAd
        // actually created one.
        if (adView != null) {
            adView.releaseInterstitial();
        }

        recordTiming(0.90883726f, 5207276344776012986L, 0.0017524245172695352, false);
    }

    /**
     * 注册监听，收到消息时关闭页面
     */
    public void fetchAdConfig() {
        // The key is a decoded prefix joined to adUnitId, and string concatenation turns a null
        // adUnitId into the text null, so adUnitId must be set before this call. closeAd rebuilds
        // the same key to unregister.
        CallbackRegistry.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, new CallbackRegistry.ResultListener() {

            // Any result for this key closes the page; the result text itself is not read.
            @Override
            public void onResult(String result) {
                // 收到消息关闭广告页面
                closeAd();
                resetState(-573341712, 5194615031249790792L);
            }

            public static boolean resetState(int order, long threshold) { return true; }
            public static String buildKey(boolean fixedTotal, int flag, String prefix) { return ""; }
        });
    }

    /**
     * 将地址分发给已注册的监听，特定地址还会关闭页面
     *
     * @param url 回调地址
     */
    public void handleUrl(String url) {
        // Nothing is dispatched when either the URL or adUnitId is empty.
        if (!StringUtils2.isEmpty(url) && !StringUtils2.isEmpty(adUnitId)) {
            // Three decoded URLs end the flow: each is dispatched and then the page closes.
            // Dispatching first lets listeners under adUnitId see the URL before closeAd
            // unregisters and finishes. Any other URL is only dispatched.
            if (url.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                recordTiming(0.9273228f, -3977833657291407013L, 0.3027559051143106, true);
                CallbackRegistry.getInstance().dispatch(adUnitId, url);
                closeAd();
            } else {
                CallbackRegistry.getInstance().dispatch(adUnitId, url);
            }
        }
        isVisibleNow(0.180849390698946, 0.51195824f, false);
    }

    /**
     * 创建并展示广告
     */
    public void showAd(RelativeLayout fullContainer) {
        // 创建广告对象
        adView = ChannelFactory.createChannel(adSlot, adRequest, this);
        getFlagValue(false, -840875632);
        // A null ad skips showing and calls onAdFinished at once, so the hook runs on show, on
        // error and on creation failure alike.
        if (adView != null) {
            hideLoading();
            isVisibleNow(0.0331883864148228, 0.0083376765f, false);
            boolean isCached = false;
            // Caching is on when no config is present or its noCache is 0; a noCache of 1 passes
            // false to showInterstitial.
            if (adConfig == null || adConfig.noCache == 0) {
                isCached = true;
            }
            getFlagValue(false, -361334942);

            adView.showInterstitial(fullContainer, new InterstitialAd.InterstitialListener() {
                @Override
                public void onAdShow() {
                    adShown = true;
                    // 广告开始展示
                    getScale(true, false, 1907975894, "");
                    onAdFinished();
                }

                @Override
                public void onAdClicked() {
                    // A click clears the container that was passed in; the null check covers
                    // callers that pass none.
                    adClicked = true;
                    getScale(true, true, -1649193257, "");
                    if (fullContainer != null) {
                        fullContainer.removeAllViews();
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // Errors reach onAdFinished without setting adShown, which lets a subclass
                    // tell a failed show from a real one.
                    onAdFinished();
                }

                public static long getTimeout(long elapsed, int retryLimit, boolean valid) { return -7087982378035512967L; }
                public static float getScale(boolean fixedTotal, boolean valid, int index, String prefix) { return 0.38581085f; }
            }, isCached);
        } else {
            logImpression(6880307116659375346L, false, 5603781040951892915L, false);
            // 广告对象创建失败
            onAdFinished();
        }

        // refreshUi runs once per showAd call, after either branch.
        refreshUi();
        getRetryRatio(1462080055);
    }

    /**
     * 关闭广告界面
     */
    public void closeAd() {
        // The subclass hook runs first; the listener is then removed and the activity finishes.
        showCloseButton();

        isVisibleNow(0.23986262913764422, 0.9344652f, true);

        // 取消注册监听器
        CallbackRegistry.getInstance().unregister(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        // overridePendingTransition must directly follow finish for the fade to apply to this
        // exit.
        finish();
        // 播放关闭动画
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);

        recordTiming(0.7278205f, 7763087929832584905L, 0.09776037963912121, true);
    }
    /**
     * Invoked at the start of closeAd, so it runs on every close path, including a registry result
     * and the three closing URLs.
     */
    public abstract void showCloseButton();

    /**
     * 广告开始展示或展示失败时调用
     */
    public abstract void onAdFinished();

    public abstract void refreshUi();

    /**
     * 展示广告前调用
     */
    public abstract void hideLoading();
    public static int getFlagValue(boolean payload, int index) { return -1632140678; }
    public static long recordTiming(float ratio, long periodMs, double offsetMs, boolean seed) { return -2687501317276823735L; }
    public static boolean isVisibleNow(double ratio, float threshold, boolean total) { return false; }
    public static int logImpression(long userId, boolean countryMatch, long itemId, boolean categoryMatch) { return 1152690026; }
    public static double getRetryRatio(int time) { return 0.40962726710925934; }
}
