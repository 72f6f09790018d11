/*
 * A one-time newcomer reward popup that shows the configured coin amount and waits for the user or
 * an optional countdown before moving to the reward step. When the countdown ends or the button is
 * pressed, scheduleRewardVideo leads to onCountdownFinished. That either grants the reward
 * directly or plays a full-screen, interaction or reward ad first, and the ad callbacks pass into
 * requestNewcomerReward. Success opens a result screen. Failure or closing restarts the newcomer
 * flow through markRewardState. All timers share the base class handler, so clearing it stops the
 * countdown and the delayed close button together.
 */
package app.ui.newcomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import app.ads.view.FeedAdView;
import app.ads.view.FeedNativeAdView;
import app.ui.main.common.base.BaseActivity;
import app.ui.newcomer.R;
import app.sdk.newcomer.ui.dialog.NewcomerRewardResultActivity;
import app.pub.newcomer.ui.VideoRewardActivity;
import app.checkin.CheckInManager;

import app.ads3.AdCallbacks;

import app.ads5.AdEventListener;

import app.checkin.CheckInState;

import org.json.JSONObject;

import app.request.AccountRequest;

import app.service.JsonApi;
import app.service.ServiceRegistry;

import app.util3.NumberFormatUtil;
import app.util3.RequestBuilder;
import app.util3.ToastUtil;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 新人礼奖励弹窗
 * 支持倒计时广告、关闭按钮延时等
 */
public class NewcomerRewardDialog extends BaseActivity {

    /**
     * Check-in settings read once in initData; every later method dereferences it, so initData
     * must finish the screen early when it is null.
     */
    private CheckInState state2;
    private LinearLayout countdownLayout;
    private ImageView closeButton;
    /**
     * Seconds left on the countdown. It counts down to 0 and is also read by onRewardButtonClick
     * to tell whether the countdown has run out.
     */
    private int countdown;
    /**
     * True only the first time this popup has ever been shown on the device, as recorded in MMKV;
     * it is sent as "first_time" with every statistic.
     */
    private boolean firstShow;
    /**
     * Set once a feed ad reports it was shown while a countdown is active; the countdown runnable
     * then stops early and moves on to the reward video.
     */
    private boolean adShown;

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Left empty, together with onKeyDown returning true for KEYCODE_BACK, so the back key can't
     * dismiss the popup.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键关闭
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the v1 layout for the normal source and the other layout otherwise; both must contain
     * the view ids looked up in initData.
     */
    @Override
    public int getLayoutId() {
        return CheckInManager.getInstance().isNormalSource()
                ? R.layout.pub_newcomer_4_dialog_newcomer_reward_v1
                : R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null setting means check-in data isn't loaded yet, so the screen shows a toast and
        // closes instead of rendering.
        state2 = CheckInManager.getInstance().getSetting();
        if (state2 == null) {
            ToastUtil.showToast("数据初始化中");
            finish();
            return;
        }

        int coins = state2.coinAmount;
        // Reads the flag with a default of true, then stores false, so only the very first display
        // reports first_time as true.
        firstShow = MMKV.defaultMMKV().decodeBool("is_first_show_newcomer_reward_dialog", true);
        if (firstShow) {
            MMKV.defaultMMKV().encode("is_first_show_newcomer_reward_dialog", false);
        }

        reportStatistics(coins, "新人礼弹窗展示");

        float amount;
        String moneyText;
        String unitText;
        // 超过一万金币时折算为元显示
        if (coins > 10000) {
            // Amounts above 10000 coins are shown in yuan at 10000 coins per yuan, e.g. 25000
            // coins gives 2.5 and "元". Exactly 10000 stays as "10000" and "金币".
            amount = coins / 10000f;
            moneyText = String.format(Locale.getDefault(), "%.1f", amount);
            unitText = "元";
        } else {
            amount = coins;
            moneyText = String.format(Locale.getDefault(), "%d", coins);
            unitText = "金币";
        }

        setTextView(R.id.tv_money, moneyText);
        setTextView(R.id.tv_unit, unitText);

        countdownLayout = findViewById(R.id.ll_countdown);
        // The button's click reuses the amount and unit computed above so the video screen and the
        // result screen show the same figure.
        QfqFunctionUtil.setClickEvent(countdownLayout, () -> onRewardButtonClick(coins, amount, unitText));

        // The video icon on the button is hidden when no ad will be played before the reward.
        findViewById(R.id.iv_countdown_video).setVisibility(state2.isSkipAd() ? View.GONE : View.VISIBLE);

        if (state2.hasCountdown) {
            countdown = state2.getCountdownSeconds();

            // Ticks once a second. With countdown 3 it shows 3, 2 and 1, and on the fourth run (0)
            // it shows 0 and schedules the video. If adShown turns true first, it stops at the
            // current value and schedules at once.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0 && !adShown) {
                        setTextView(R.id.tv_countdown, String.format("领取奖励(%ds)", countdown));
                        countdown--;
                        handler.postDelayed(this, 1000);
                    } else {
                        setTextView(R.id.tv_countdown, String.format("领取奖励(%ds)", countdown < 0 ? 0 : countdown));
                        scheduleRewardVideo(amount, unitText);
                    }
                }
            });
        } else {
            setTextView(R.id.tv_countdown, "领取奖励");
        }

        if (state2.hasCloseButton) {
            closeButton = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
            // The close button only becomes visible after 2 seconds. Any clearing of the handler
            // before then cancels this, so it stays hidden.
            handler.postDelayed(this::showCloseButton, 2_000L);
        }

        // The config is fetched asynchronously and loadFeedAd runs with the result, which may be
        // null.
        ServiceRegistry.getConfigService().fetchConfig(this::loadFeedAd);
    }

    /**
     * Clears every pending handler task (countdown tick, delayed close button) before handing off.
     * The hand-off goes through QfqFunctionUtil.throttle with one shared key and an 800 ms
     * interval, because both the button and the countdown end call this method.
     */
    private void scheduleRewardVideo(float amount, String unit) {
        handler.removeCallbacksAndMessages(null);
        QfqFunctionUtil.throttle("newcomer_load_video", () -> onCountdownFinished(amount, unit), 800L);
    }

    /**
     * Once the countdown has reached 0 a different event name is reported than for a normal click,
     * so the two cases are counted separately.
     */
    private void onRewardButtonClick(int coins, float amount, String unit) {
        String event = state2.hasCountdown && countdown <= 0
                ? new String(Base64Utils.decode("5oyJ6ZKu6Ieq5Yqo54K55Ye76Kem5Y+R"))
                : "新人礼按钮点击";
        reportStatistics(coins, event);
        scheduleRewardVideo(amount, unit);
    }

    /**
     * Disables the button and hides the close button so the reward can't be triggered twice or
     * abandoned mid-flow.
     */
    private void onCountdownFinished(float amount, String unit) {
        countdownLayout.setClickable(false);

        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
        if (state2.isSkipAd()) {
            requestNewcomerReward(true, amount, unit);
        } else {
            // The reward ad is requested 2 seconds after VideoRewardActivity starts. That activity
            // receives text such as "+2.5元", or "+500.0金币" for 500 coins.
            handler.postDelayed(() -> showRewardAd(amount, unit), 2_000L);
            Intent intent = new Intent(this, VideoRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("data", String.format(Locale.getDefault(), "+%.1f%s", amount, unit));
            startActivity(intent);
        }
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the countdown and pending tasks, then shows an interaction ad. Whatever happens next
     * is left to AdEventListener, which receives this activity.
     */
    private void onCloseClicked() {
        handler.removeCallbacksAndMessages(null);
        ServiceRegistry.getAdService().showInteractionAd(new AccountRequest(weakActivity.get()).setAdCode("np_close_newinteraction"), new AdEventListener(this));
    }

    /**
     * Chooses a native or a regular feed ad from the config's isNativefeed flag, unless the
     * check-in rule disables the feed. Either way it registers a listener that sets adShown only
     * when a countdown is active.
     */
    private void loadFeedAd(JSONObject config) {
        if (CheckInManager.getInstance().getRule().newcomerFeedDisabled) {
            adShown = false;
        } else {
            if (config != null && config.optBoolean("isNativefeed")) {
                FeedNativeAdView nativeFeed = findViewById(R.id.qfq_native_feed);
                if (nativeFeed != null) {
                    nativeFeed.setListener(new AdCallbacks.FeedAdCallback() {
                        @Override
                        public <T> void onAdShow(T o) {
                            if (state2.hasCountdown) {
                                adShown = true;
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            nativeFeed.setVisibility(View.GONE);
                        }
                    });
                    nativeFeed.prepareMainImage();

                }
            } else {
                FeedAdView feedView = findViewById(R.id.qfq_feed);
                if (feedView != null) {
                    if (state2.hasCountdown) {
                        feedView.setListener(new AdCallbacks.AdCallback() {

                            @Override
                            public void onAdShow() {
                                adShown = true;
                            }
                        });
                    }

                    feedView.setVisibility(View.VISIBLE);
                    feedView.loadAd();
                }
            }
        }

        // This branch only preloads content for the next step and runs only when state2.isSkipAd()
        // is true. It either starts the A/B config request or preloads a full-screen or reward
        // video, chosen from the same flags that showRewardAd uses.
        if (state2.isSkipAd()) {
            if (!CheckInManager.getInstance().getRule().abTestFeed) {
                ServiceRegistry.getConfigService().requestConfigById(NumberFormatUtil.readIntValue(weakActivity.get(), "ABTEST_4_NEWCOMER_REWARD_RESULT_FEED"), this::handleAbFeedResult);
            } else if (state2.isFullScreen()) {
                ServiceRegistry.getVideoService().preloadFullscreenVideo(weakActivity.get(), "np_fullscreen");
            } else if (!state2.isInteraction()) {
                ServiceRegistry.getVideoService().preloadRewardVideo(weakActivity.get(), "np_reward");
            }
        }
    }

    /**
     * The award feed is preloaded for any result other than "b", and only for a logged-in account.
     */
    private void handleAbFeedResult(String result) {
        if (!"b".equals(result) && ServiceRegistry.getAccountService().isLoggedIn()) {
            ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "np_award_feed");
        }

    }

    /**
     * Requests the A/B config from the ad callbacks in showRewardAd, unless the check-in rule's
     * abTestFeed flag is set.
     */
    private void checkAbTestFeed() {
        if (!CheckInManager.getInstance().getRule().abTestFeed) {
            ServiceRegistry.getConfigService()
                    .requestConfigById(NumberFormatUtil.readIntValue(weakActivity.get(), "ABTEST_4_NEWCOMER_REWARD_RESULT_FEED"),
                            this::handleAbFeedResult);
        }

    }

    /**
     * Interaction mode shows a full-screen ad under the code "np_interaction". Otherwise a video
     * ad is loaded as "np_fullscreen" or "np_reward", depending on isFullScreen. Both callbacks
     * end in grantReward; only the video path passes a request id.
     */
    private void showRewardAd(float amount, String unit) {
        boolean isFull = state2.isFullScreen();
        if (state2.isInteraction()) {
            ServiceRegistry.getAdService().showFullscreenAd(new AccountRequest(weakActivity.get(), "np_interaction"), new AdCallbacks.SplashAdCallback() {
                @Override
                public void onAdShow() {
                    checkAbTestFeed();
                }

                @Override
                public void onResponse(boolean rewardIssued) {
                    grantReward(amount, unit, rewardIssued, null);
                }
            });
        } else {
            ServiceRegistry.getAdService()
                    .loadIcon(new AccountRequest(weakActivity.get())
                                    .setAdCode(
                                            isFull ? "np_fullscreen" : "np_reward")
                                    .setFullscreen(isFull).setShowLoading(false),
                            new AdCallbacks.VideoAdCallback() {
                                @Override
                                public void onVideoShow(String requestId) {
                                    checkAbTestFeed();
                                }

                                @Override
                                public void onResponse(boolean rewardIssued, String requestId) {
                                    grantReward(amount, unit, rewardIssued, requestId);
                                }
                            });
        }

    }

    /**
     * Every popup event goes to the "npWindows" statistic with the coin count, the first-show flag
     * and the event name.
     */
    private void reportStatistics(int coins, String eventName) {
        QfqStatistics.create("npWindows")
                .params("gold_number", coins)
                .params("first_time", firstShow)
                .params("np_event", eventName)
                .send();
    }

    /**
     * Restarts the newcomer flow when no reward was granted, then always calls
     * CheckInManager.onResume with the current activity.
     */
    private void markRewardState(boolean granted) {
        if (!granted) {
            CheckInManager.getInstance().restartNewcomer();
        }
        CheckInManager.getInstance().onResume(weakActivity.get());
    }

    /**
     * Reports "npVideo" to the user service with the ad request id, which is null for the
     * interaction ad.
     */
    private void grantReward(float amount, String unit, boolean rewardIssued, String requestId) {
        requestNewcomerReward(rewardIssued, amount, unit);
        ServiceRegistry.getUserService().updateUser("npVideo", requestId, null);
    }

    /**
     * Both outcomes preload a check-in feed. The reward itself is claimed with a GET to
     * "Home/DoFirst" only when rewardIssued is true; otherwise the newcomer flow restarts and the
     * screen closes at once.
     */
    private void requestNewcomerReward(boolean rewardIssued, float amount, String unit) {
        ServiceRegistry.getConfigService().fetchConfig(this::handleCheckin);

        if (rewardIssued) {
            RequestBuilder.newGet(ServiceRegistry.getShareService().getShareImage(), "Home/DoFirst")
                    .send(new JsonApi.ResponseCallback<JSONObject>() {
                        @Override
                        public Class<JSONObject> getClazz() {
                            return JSONObject.class;
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            Intent resultIntent;
                            // The result screen class follows the same source check as
                            // getLayoutId. Its coin text always has one decimal, e.g. "2.5" or
                            // "500.0".
                            if (CheckInManager.getInstance().isNormalSource()) {
                                resultIntent = new Intent(weakActivity.get(), NewcomerRewardResultActivity.class);
                            } else {
                                resultIntent = new Intent(weakActivity.get(), app.ui.newcomer.activity.NewcomerRewardResultActivity.class);
                            }
                            resultIntent.putExtra("coin", String.format(Locale.getDefault(), "%.1f", amount));
                            resultIntent.putExtra("unit", unit);
                            startActivity(resultIntent);
                            // The completion statistic uses the coin count returned by the server.
                            // Its first_time value is read through QfqPreferencesUtil under the
                            // same key name, defaulting to true.
                            QfqStatistics.create("npWindows")
                                    .params("gold_number", result.optInt("coin"))
                                    .params("first_time",
                                            QfqPreferencesUtil.getBoolean(getApplicationContext(),
                                                    "is_first_show_newcomer_reward_dialog", true))
                                    .params("np_event", "新人礼完成")
                                    .send();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // A failed claim restarts the newcomer flow. Closing the screen is
                            // left to onFinish.
                            markRewardState(false);
                        }

                        @Override
                        public void onFinish(boolean isEmpty) {
                            finish();
                        }
                    });
        } else {
            markRewardState(false);
            finish();
        }
    }

    /**
     * Preloads the native or the regular check-in feed, depending on the config's isNativefeed
     * flag; a null config takes the regular feed.
     */
    private void handleCheckin(JSONObject config) {
        if (config != null && config.optBoolean("isNativefeed")) {
            ServiceRegistry.getVideoService().preloadNativeFeed(weakActivity.get(), "checkin_nativiefeed");
        } else {
            ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_newfeed");
        }
    }

    /**
     * Public entry for closing the popup from outside this class.
     */
    public void dismiss(boolean rewardIssued) {
        closeDialog(rewardIssued);
    }

    /**
     * Restarts the newcomer flow via markRewardState(false) and finishes, whatever value
     * rewardIssued has.
     */
    private void closeDialog(boolean rewardIssued) {
        markRewardState(false);
        finish();
    }
}
