/*
 * Shows the result of a daily check-in as a dialog-style screen and optionally doubles the reward.
 * initData reads the shared CheckInState from CheckInManager, formats the amount from the intent
 * extras, and wires the action button and close icon. When doubling is offered, the button either
 * calls requestMultipleReward directly or only after a rewarded or fullscreen video reports it was
 * shown. Exit paths call scheduleCheckIn through releaseAdResources before finishing, except a
 * successful doubling, which opens RewardResultActivity instead.
 */
package app.pub.newcomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.ui.main.common.base.BaseActivity;
import com.chicken.weixungift.R;
import app.ads.view.FeedAdView;

import app.checkin.CheckInManager;
import app.ui.newcomer.activity.RewardResultActivity;

import org.json.JSONObject;

import app.util3.ToastUtil;
import app.util3.RequestBuilder;
import app.request.AccountRequest;

import app.service.JsonApi;
import app.service.ServiceRegistry;

import app.ads3.VideoAdHelper;
import app.ads3.AdCallbacks;

import app.checkin.CheckInState;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinResultActivity extends BaseActivity {
    /**
     * Set once in initData; a null value ends the screen at once, so reportCheckinStatistics can
     * read it without a null check.
     */
    private CheckInState checkinInfo;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key, together with the empty onBackPressed, means the screen closes
        // only through the close icon, the action button or the doubling request.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        checkinInfo = CheckInManager.getInstance().getSetting();
        // Finishing before any view is touched avoids dereferencing the missing state later in
        // initData and in the statistics call.
        if (checkinInfo == null) {
            finish();
            return;
        }

        final boolean rewardDone = checkinInfo.isRewardDone();
        final boolean fullscreen = checkinInfo.isFullscreen();
        // The same event name is used to preload the video and to load it on click, so the
        // preloaded ad matches the one requested.
        final String rewardEventName = fullscreen ? "checkin_multiple_fullscreen" : "checkin_multiple_reward";

        int rewardCount = getIntent().getIntExtra("rewardCount", 0);
        final int multiple = getIntent().getIntExtra("multiple", 0);//可翻倍次数
        final String multipleCode = getIntent().getStringExtra("multipleCode");//翻倍资格

        setTextView(R.id.tv_title, "获得奖励");

        String number;
        String unit;
        // Amounts above 10000 are shown in 元 at one decimal, e.g. 25000 gives 25000 / 10000.0 =
        // "2.5" 元, while exactly 10000 stays "10000" 金币 because the test is strict.
        if (rewardCount > 10000) {
            float fontNumber = rewardCount / 10000.0f;
            number = String.format(Locale.getDefault(), "%.1f", fontNumber);
            unit = "元";
        } else {
            number = String.format(Locale.getDefault(), "%d", rewardCount);
            unit = "金币";
        }
        setTextView(R.id.tv_money, number);
        setTextView(R.id.tv_unit, unit);
        // The line below the amount shows the account's coin total and cash balance from the user
        // service, not the reward just earned.
        setTextView(R.id.tv_desc, String.format("%d≈%.2f元", ServiceRegistry.getUserService().getCoins(), ServiceRegistry.getUserService().getBalance()));


        // A positive multiple means doubling is available, and the label shows multiple + 1, so
        // multiple 1 reads "x2倍".
        if (multiple > 0) {
            TextView tvMultiple = findViewById(R.id.tv_multiple);
            tvMultiple.setText(String.format("x%d倍", multiple + 1));
            tvMultiple.setVisibility(View.VISIBLE);

            // The video is preloaded only when it will be needed, because an already-done reward
            // skips the video on click.
            if (!rewardDone) {
                if (fullscreen) {
                    ServiceRegistry.getVideoService().preloadFullscreenVideo(activityRef.get(), rewardEventName);
                } else {
                    ServiceRegistry.getVideoService().preloadRewardVideo(activityRef.get(), rewardEventName);
                }
            }
        }

        ImageView btn = findViewById(R.id.btn_action);
        btn.setImageResource(multiple > 0 ? R.mipmap.pub_newcomer_4_checkin_result_btn_jiang_li_fan_bei : R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
        final int finalRewardCount = rewardCount;
        QfqFunctionUtil.setClickEvent(btn, () -> {
            if (multiple > 0) {
                // If the reward was already granted, the doubling request goes out without a
                // video, preloading the result feed unless the rule turns it off.
                if (rewardDone) {
                    //如果已经给过翻倍奖励了，则不再看视频直接翻倍
                    if (!CheckInManager.getInstance().getRule().resultFeedOff) {
                        ServiceRegistry.getVideoService().preloadFeed(activityRef.get(), "checkin_result_feed");
                    }
                    requestMultipleReward(multipleCode);
                } else {
                    // The doubling request is sent only when onResponse reports the video was
                    // shown; otherwise the user gets a toast and the screen stays open.
                    ServiceRegistry.getAdService().loadIcon(new AccountRequest(activityRef.get()).setFullscreen(fullscreen).setAdCode(rewardEventName), new AdCallbacks.VideoAdCallback() {
                        @Override
                        public void onResponse(boolean isShow, String errMessage) {
                            if (isShow) {
                                requestMultipleReward(multipleCode);
                            } else {
                                ToastUtil.showToast("无效视频, 请稍后再试");
                            }
                        }

                        @Override
                        public void onVideoShow(String errMessage) {
                            // The result feed is preloaded as soon as the video appears, so it is
                            // ready by the time the doubling result is shown.
                            if (!CheckInManager.getInstance().getRule().resultFeedOff) {
                                ServiceRegistry.getVideoService().preloadFeed(activityRef.get(), "checkin_result_feed");
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            VideoAdHelper.notifyVideoSkip(this);
                        }

                        @Override
                        public void onRewardVerify() {
                            VideoAdHelper.notifyVideoBarClick(this);
                        }

                        @Override
                        public void onVideoSkip() {
                            VideoAdHelper.notifyRewardVerify(this);
                        }
                    });
                }

                recordTiming("pdyunh", false);
                reportCheckinStatistics(finalRewardCount, "普通签到-翻倍奖励点击");
            } else {
                reportCheckinStatistics(0, "普通签到-继续赚钱");
                releaseAdResources();
                finish();
            }
        });

        FeedAdView feedAdView = findViewById(R.id.qfq_feed);
        // The feed view gets an ad code only when the rule allows it; otherwise no code is set on
        // it.
        if (!CheckInManager.getInstance().getRule().multipleFeedOff) {
            feedAdView.setAdCode("checkin_multiple_feed");
        }

        ImageView iv_close = findViewById(R.id.iv_close);
        recordTiming("bpuuehefwj", false);
        QfqFunctionUtil.setClickEvent(iv_close, () -> closeDialog());

        // The close icon appears only after 1000 ms, giving the reward and button time to be seen
        // first.
        handler.postDelayed(() -> iv_close.setVisibility(View.VISIBLE), 1000);
    }

    /**
     * Sends a GET to "Charge/MultipleDo" with the doubling code. onFinish closes this screen
     * regardless of its success flag, while onSuccess and onError decide what follows.
     */
    private void requestMultipleReward(String multipleCode) {
        RequestBuilder builder = RequestBuilder.newGet(ServiceRegistry.getShareService().getShareImage(), "Charge/MultipleDo");

        builder.addParam("code", multipleCode)
                .send(new JsonApi.ResponseCallback<JSONObject>() {

                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        finish();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // Missing data counts as zero coins, which is treated as a failed
                        // doubling.
                        int coin = data != null ? data.optInt("coin") : 0;
                        if (coin > 0) {
                            String number, unit;
                            // Same formatting rule as the initial amount: above 10000 is shown in
                            // 元 at one decimal, otherwise as whole 金币.
                            if (coin > 10000) {
                                float fontNumber = coin / 10000.0f;
                                number = String.format(Locale.getDefault(), "%.1f", fontNumber);
                                unit = "元";
                            } else {
                                number = String.format(Locale.getDefault(), "%d", coin);
                                unit = "金币";
                            }
                            RewardResultActivity.showRewardWithUnit(activityRef.get(), number, unit);
                        } else {
                            ToastUtil.showToast("奖励失败, 请稍后再试");
                            releaseAdResources();
                        }
                    }

                    @Override
                    public void onError(String errMessage) {
                        ToastUtil.showToast(errMessage);
                        releaseAdResources();
                    }
                });

        recordTiming("yselbqlvb", false);
    }

    private void reportCheckinStatistics(int finalRewardCount, String eventName) {
        // Builds one "checkinWindows" event from the check-in counters, the account coin total and
        // whether a check-in is still possible.
        QfqStatistics qfqStatistics = QfqStatistics.create("checkinWindows").params("checkin_times", checkinInfo.checkinTimes)
                .params("continuous_checkin_days", checkinInfo.continuousDays)
                .params("account_coins", ServiceRegistry.getUserService().getCoins())
                .params("windows_type", checkinInfo.isCheckable() ? "可签到" : "不可签到");
        // A zero count is left out rather than sent as 0, so the no-doubling click carries no
        // earned-coins value.
        if (finalRewardCount != 0) {
            qfqStatistics.params("checkin_goldearned_number", finalRewardCount);
        }
        if (!QfqStringUtil.isStringEmpty(eventName)) {
            qfqStatistics.params("checkin_event", eventName);
        }
        qfqStatistics.send();
    }

    private void closeDialog() {
        releaseAdResources();
        recordTiming("suwgrpow", false);
        finish();
    }

    /**
     * Every closing path except a successful doubling calls this, so the next check-in is
     * scheduled before the screen ends.
     */
    private void releaseAdResources() {
        CheckInManager.getInstance().scheduleCheckIn();
    }

    /**
     * Callers pass the reward and doubling details as extras; an absent multiple reads as 0 in
     * initData, which hides the doubling option.
     */
    public static void startCheckinResult(Activity activity, int reward, int multiple, String multipleCode) {
        activity.startActivity(new Intent(activity, CheckinResultActivity.class)
                .putExtra("rewardCount", reward)
                .putExtra("multiple", multiple)
                .putExtra("multipleCode", multipleCode));
    }

    public static String logEvent(boolean flag, String tag) {
        return "wwcp";
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    public static double recordTiming(String tag, boolean flag) {
        return 0.9161854561899314;
    }
}
