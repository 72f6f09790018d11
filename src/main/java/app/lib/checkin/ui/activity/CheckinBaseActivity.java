/*
 * Drives a seven-day newcomer check-in page: initData gets a CheckInState either from
 * CheckInManager's cached setting, when the launching intent carries isLatestData true, or by
 * fetching it. handleCheckinInfo then validates it, keeps it in checkinData, binds the day
 * rewards, reports a display event and loads the feed ad. Subclasses supply the screen through
 * onCheckinCompleted, onCheckinReady, onCheckinSuccess and setDayReward. requestCheckin sends the
 * Home/Checkin request and either passes the JSON result to onCheckinSuccess or reschedules the
 * check-in and closes. The static isCheckinPageOpen flag is set in onCreate and cleared in finish,
 * and back navigation is swallowed so it cannot dismiss the page.
 */
package app.lib.checkin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import app.ads.view.FeedNativeAdView;
import app.ads.view.FeedAdView;
import app.checkin.CheckInManager;
import app.lib.checkin.R;

import org.json.JSONObject;

import app.util3.ToastUtil;
import app.util3.RequestBuilder;

import app.service.JsonApi;
import app.service.ServiceRegistry;

import app.ads3.AdCallbacks;

import app.checkin.CheckInState;

import adcallback.AdLoadCallback;

import app.request.AccountRequest;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 新人签到页
 *
 */
public abstract class CheckinBaseActivity extends BaseActivity {
    public final String logTag = "NewcomerCheckInTag";

    /** 签到信息 */
    public CheckInState checkinData;
    public int retryCount;
    public boolean isClosing;
    public boolean isLoading;
    /** 信息流广告是否已展示 */
    public boolean adShown;
    public CountDownTimer countDownTimer;
    public View[] dayViews;
    public Runnable refreshTask;
    /** 新人签到页 当前是否打开状态 */
    public static boolean isCheckinPageOpen;


    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public void exitCheckinPage(boolean shouldNavigate) {
        exitCheckin(shouldNavigate);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        boolean useCache = false;
        Intent data = getIntent();
        if (data != null && data.getBooleanExtra("isLatestData", false)) {
            useCache = true;
        }

        if (!useCache) {
            // Fetch path: the callback reaches handleCheckinInfo through onCheckinDataReady, so
            // both branches end in the same validation.
            CheckInManager.getInstance().fetchSetting(checkInState -> onCheckinDataReady(checkInState));
        } else {
            handleCheckinInfo(CheckInManager.getInstance().getSetting());
        }

    }

    /**
     * 处理签到信息
     **/
    private void handleCheckinInfo(CheckInState info) {
        // The data must be valid and hold exactly 7 day rewards, one for each of the seven day
        // views in bindDayViews. Null or invalid data closes the page silently, while a wrong
        // reward count shows a toast first.
        if (info == null || !info.valid || info.dayRewards == null || info.dayRewards.size() != 7) {
            if (info == null || !info.valid) {
                finish();
                return;
            }
            ToastUtil.showToast("获取签到数据失败");
            finish();
            return;
        }

        // Must be stored before bindDayViews, reportCheckinStatistics and loadFeedAd run, because
        // all three read checkinData without a null check.
        checkinData = info;

        // 关闭按钮的曝光策略
        if (checkinData.canShowClose()) {
            ImageView closeButton = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());

            // The close button appears 3000 ms later. releaseTimers clears every handler callback,
            // so onDestroy drops a reveal that is still pending.
            handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 3000);
        }
        // 签到弹框展示上报
        reportCheckinStatistics(0, "签到弹窗展示");

        // 每日奖励展示
        bindDayViews();

        // 加载广告
        ServiceRegistry.getConfigService().fetchConfig(feedConfig -> loadFeedAd(feedConfig));

        // Called right after the ad config request is made. onCheckinReady comes separately from
        // loadFeedAd once the config callback runs.
        onCheckinCompleted();
    }

    /** 加载信息流广告 **/
    private void loadFeedAd(JSONObject json){
        // When the feed is disabled, adShown is set true directly. Each branch then falls through
        // to onCheckinReady.
        if (!CheckInManager.getInstance().getRule().checkInFeedDisabled) {
            if (json != null && json.optBoolean("isNativefeed")) {
                FeedNativeAdView nativeFeedAdView = findViewById(R.id.qfq_native_feed);
                if (nativeFeedAdView != null) {
                    nativeFeedAdView.setListener(new AdCallbacks.FeedAdCallback() {
                        @Override
                        public void onError(int code, String msg) {
                            nativeFeedAdView.setVisibility(View.GONE);
                        }

                        @Override
                        public <T> void onAdShow(T view) {
                            // In the native path adShown is set only when the state enables ads. A
                            // load error just hides the view.
                            if (checkinData.adEnabled) {
                                adShown = true;
                            }
                        }
                    });
                    nativeFeedAdView.prepareMainImage();
                }
            } else {
                FeedAdView feedAdView = findViewById(R.id.qfq_feed);

                if (feedAdView != null) {
                    // Without adEnabled no listener is attached, so adShown stays false even
                    // though the ad still loads and shows.
                    if (checkinData.adEnabled) {
                        feedAdView.setListener(new AdCallbacks.AdCallback() {
                            @Override
                            public void onAdShow() {
                                adShown = true;
                            }
                        });
                    }
                    feedAdView.setVisibility(View.VISIBLE);
                    feedAdView.loadAd();
                }
            }
        } else {
            adShown = true;
        }

        onCheckinReady();
    }

    public abstract void onCheckinReady();

    public abstract void onCheckinSuccess(boolean noAd, JSONObject data);

    public abstract void onCheckinCompleted();

    private void exitCheckin(boolean callExit) {
        clearUserState();
        finish();
    }

    private void onCheckinDataReady(CheckInState info) {
        handleCheckinInfo(info);
    }

    private void onCloseClicked() {
        // Stops pending handler tasks and the countdown before asking for the close interaction
        // ad. The page itself is not finished here.
        releaseTimers();
        // 请求关闭按钮对应的广告
        ServiceRegistry.getAdService().showInteractionAd(new AccountRequest(activityRef.get()).setAdCode("checkin_close_newinteraction"), new AdLoadCallback(this));
        reportCheckinStatistics(0, "关闭按钮点击");
    }

    // 签到窗口事件上报
    public void reportCheckinStatistics(int goldEarned, String event) {
        // Reads checkinData, so this is only valid after handleCheckinInfo has accepted the data.
        QfqStatistics statistics = QfqStatistics.create("checkinWindows")
            .params("checkin_times", checkinData.checkinTimes)
            .params("continuous_checkin_days", checkinData.continuousDays)
            .params("account_coins", ServiceRegistry.getUserService().getCoins())
            .params("windows_type", checkinData.isCheckable() ? "可签到" : "不可签到");
        // A zero coin amount and an empty event are left out. For example, the display report
        // passes 0 and sends only the event text.
        if (goldEarned != 0) {
            statistics.params("checkin_goldearned_number", goldEarned);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }

        statistics.send();
    }

    public void checkinWithoutAd() {
        requestCheckin(true, false, null);
    }

    public void requestCheckin(boolean isNoAd, boolean isRewardVideo, String adCode) {
        // When adCode is empty, no ad parameters are added. Otherwise adtype and the status lookup
        // both use 5 for a reward video and 4 for other ads. checkinType is 0 for a no-ad check-in
        // and 1 otherwise.
        RequestBuilder builder = RequestBuilder.newGet(ServiceRegistry.getShareService().getShareImage(), "Home/Checkin");
        if (!TextUtils.isEmpty(adCode)) {
            builder.addParam("adcode", adCode);
            builder.addParam("adtype", isRewardVideo ? 5 : 4);
            builder.addParam("tadc", ServiceRegistry.getAccountService().getStatus( !isRewardVideo ? 4 : 5));
        }
        builder.addParam("checkinType", isNoAd ? 0 : 1);

        builder.send(new JsonApi.ResponseCallback<JSONObject>() {
            @Override
            public void onFinish(boolean success) {
            }

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject json) {
                if (json != null) {
                    // optInt gives 0 when "coin" is absent, and the statistics report then drops
                    // the amount.
                    int gold = json.optInt("coin");
                    reportCheckinStatistics(gold, "签到成功");
                    onCheckinSuccess(isNoAd, json);
                } else {
                    ToastUtil.showToast("签到失败，请稍后再试");
                    exitCheckin(true);
                }
            }

            @Override
            public void onError(String msg) {
                // The error path matches exitCheckin: it reschedules the check-in, shows the
                // server message or a default toast, and closes.
                clearUserState();
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
                finish();
            }
        });
    }

    public void clearUserState() {
        // Each exit path (null response, request error, exitCheckin) goes through here before
        // finishing.
        CheckInManager.getInstance().scheduleCheckIn();
    }

    private void releaseTimers() {
        // Passing null removes every pending runnable and message on the shared handler, including
        // the delayed close-button reveal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(@Nullable @annotation.NullableParam Bundle savedInstanceState) {
        // The flag is raised before super.onCreate so it is already true while the base class sets
        // up the page.
        isCheckinPageOpen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        releaseTimers();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Cleared in finish rather than onDestroy, so the flag drops as soon as closing starts.
        isCheckinPageOpen = false;
        super.finish();
    }

    public void bindDayViews() {
        dayViews = new View[] {
            findViewById(R.id.ll_day1), findViewById(R.id.ll_day2), findViewById(R.id.ll_day3),
            findViewById(R.id.ll_day4), findViewById(R.id.ll_day5), findViewById(R.id.ll_day6),
            findViewById(R.id.ll_day7)
        };
        // Day numbers run 1 to 7 and map to list positions 0 to 6. This relies on the 7-reward
        // check in handleCheckinInfo.
        for (int index = 1; index <= dayViews.length; index++) {
            int reward = checkinData.dayRewards.get(index - 1);
            setDayReward(index, reward);
        }
    }

    /**
     * 设置每日签到奖励显示
     * @param day 第几天（1-7）
     * @param reward 奖励数量
     */
    public abstract void setDayReward(int day, int reward);

    /**
     * Formats mm:ss with zero padding. For example, 125 gives minutes 2 and secs 5, so "02:05". At
     * exactly 3600 the else branch gives "60:00". Above 3600 only the remainder after whole hours
     * is formatted, so 3725 becomes 125 and again "02:05".
     */
    public String formatCountdown(int seconds) {
        int minutes = 0;
        int secs = seconds % 3600;
        if (seconds > 3600) {
            if (secs != 0) {
                if (secs >= 60) {
                    minutes = secs / 60;
                    secs %= 60;
                    if (secs == 0) {
                        secs = 0;
                    }
                }
            } else {
                secs = 0;
            }
        } else {
            minutes = seconds / 60;
            secs = seconds % 60;
            if (secs == 0) {
                secs = 0;
            }
        }
        return (minutes < 10 ? ("0" + minutes) : minutes) + ":" + (secs < 10 ? ("0" + secs) : secs);
    }
}
