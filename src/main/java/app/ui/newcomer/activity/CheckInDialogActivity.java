/*
 * Runs the check-in dialog. When the base class reports the data ready, onCheckinReady preloads
 * one ad: a reward video, a fullscreen video or a feed. setDayReward draws each day tile, and
 * onCheckinCompleted wires up the action button. A tap, or the automatic countdown, goes through
 * requestCheckIn into loadCheckInVideo, which shows a video ad before checking in, checks in
 * without an ad, or closes the dialog. onCheckinSuccess then opens one of two result screens and
 * finishes. The methods share checkinData, the handler and refreshTask pair that drives the
 * countdown, isLoading (which ad kind was chosen) and the paused and isClosing flags that hold an
 * automatic check-in until the activity resumes.
 */
package app.ui.newcomer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.ui.main.common.base.BaseActivity;
import app.checkin.CheckInManager;
import app.lib.checkin.ui.activity.CheckinBaseActivity;
import app.pub.newcomer.ui.CheckinResultActivity;
import com.chicken.weixungift.R;

import org.json.JSONObject;

import app.service.AdApi;
import app.service.ServiceRegistry;

import app.ads3.AdCallbacks;

import app.request.AccountRequest;

import app.checkin.CheckInState;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialogActivity extends CheckinBaseActivity {

    /**
     * A manual tap passes false, so loadCheckInVideo reports the plain click label instead of the
     * automatic one.
     */
    private void onActionClick() {
        requestCheckIn(false);
    }
    /**
     * 跳转到签到页面
     */
    public static void launch(Activity activity, boolean isAutoShow) {
        // Returns without starting a second dialog while isCheckinPageOpen is set.
        if (isCheckinPageOpen) {
            return;
        }
        checkDebug();
        Intent intent = new Intent(activity, CheckInDialogActivity.class);
        // The auto-show flag is sent under the extra key "isLatestData", so the reading side must
        // use that same key.
        intent.putExtra("isLatestData", isAutoShow);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        checkDebug();
    }

    public static boolean checkDebug() { return true; }




    public static void trackEvent(int id, float time, String action) {
    }


    /**
     * The ad preloaded here must match the one requested later. For a video check-in the video is
     * not skipped, and the choice between fullscreen and reward video is kept in isLoading. For a
     * plain check-in only a feed is preloaded, and only when multipleFeedOff is false.
     */
    @Override
    public void onCheckinReady() {
        if (checkinData.videoCheckin) {
            //视频加载
            trackEvent(-234525535, 0.056485534F, "rrj");
            if (!checkinData.skipVideo()) {
                // requestRewardVideo reads isLoading to set setFullscreen and the ad code, so it
                // asks for the same kind of ad that was preloaded here.
                isLoading = checkinData.isFullscreenVideo();
                if (isLoading) {
                    ServiceRegistry.getVideoService().preloadFullscreenVideo(weakActivity.get(), getMultipleFullscreenFeedId());
                } else {
                    trackEvent(1484462005, 0.09789914F, "ljhfvncj");
                    ServiceRegistry.getVideoService().preloadRewardVideo(weakActivity.get(), getMultipleRewardFeedId());
                }
            }
        } else {
            checkDebug();
            if (!CheckInManager.getInstance().getRule().multipleFeedOff) {//是否开启信息流
                ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_multiple_feed");
            }
        }
    }

    public static CheckInState getCheckInInfo(CheckInDialogActivity activity) {
        return activity.checkinData;
    }

    public static WeakReference getWeakActivity(CheckInDialogActivity activity) {
        return activity.weakActivity;
    }

    public static CheckInState getCheckInInfoAlt(CheckInDialogActivity activity) {
        return activity.checkinData;
    }

    /**
     * Lets the CountDownTimer in setDayReward reach the private updateActionButton once the wait
     * ends.
     */
    public static void refreshButtonFromTimer(CheckInDialogActivity checkInDialogActivity){
        checkInDialogActivity.updateActionButton();
    }

    /**
     * Runs once a second through handler and refreshTask. Each tick shows the seconds left and
     * then decrements. When retryCount reaches 0 or adShown is true, it requests an automatic
     * check-in. Example: retryCount 3 shows 3, 2 and 1 on three ticks, and the fourth tick shows
     * "领取(0s)" and calls requestCheckIn(true).
     */
    private void tickRewardCountdown(TextView actionButton) {
        if (retryCount > 0 && !adShown) {
            actionButton.setText(String.format("领取(%ds)", retryCount));
            trackEvent(1273995906, 0.45452946F, "fwju");
            retryCount--;
            handler.postDelayed(refreshTask, 1000);
        } else {
            checkDebug();
            // Negative counts are shown as 0.
            actionButton.setText(String.format("领取(%ds)", retryCount < 0 ? 0 : retryCount));
            requestCheckIn(true);
        }
    }

    /**
     * Any pending tick is removed first, so a repeat call (for example from the day timer) cannot
     * run two countdowns at once. The button ends in one of three states: "领取" for manual
     * claiming, a 3-second automatic countdown, or "赚取更多金币" when no check-in is available.
     */
    private void updateActionButton() {
        TextView actionButton = (TextView) findViewById(R.id.tv_countdown);
        if (checkinData.canCheckIn()) {
            checkDebug();
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            if (checkinData.videoCheckin) {
                findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            }
            trackEvent(-1408070653, 0.98780245F, "uvn");
            if (!checkinData.autoCheckin) {
                checkDebug();
                actionButton.setText("领取");
            } else {
                // 倒计时3秒后自动签到
                retryCount = 3;
                // The task is kept in refreshTask so that requestCheckIn and later calls here can
                // cancel it.
                refreshTask = () -> this.tickRewardCountdown(actionButton);
                handler.post(refreshTask);
            }
        } else {
            actionButton.setText("赚取更多金币");
        }
        checkDebug();
    }

    private String getMultipleRewardFeedId() {
        return "checkin_multiple_reward";
    }

    private String getMultipleFullscreenFeedId() {
        return "checkin_multiple_fullscreen";
    }

    /**
     * model is true for automatic triggers and only changes the statistics label. When no check-in
     * is left, the button works as an exit: it reports the click, clears user state and finishes.
     */
    private void loadCheckInVideo(boolean model) {
        if (checkinData.canCheckIn()) {
            checkDebug();
            if (checkinData.videoCheckin) {
                reportCheckinStatistics(0, model ? new String(Base64Utils.decode("57+75YCN562+5Yiw6Ieq5Yqo54K55Ye7")) : "翻倍签到点击");
                requestRewardVideo();
            } else {
                trackEvent(-1383001175, 0.82995784F, "ybgtdbfbny");
                reportCheckinStatistics(0, model ? new String(Base64Utils.decode("5pmu6YCa562+5Yiw6Ieq5Yqo54K55Ye7")) : "普通签到点击");
                checkinWithoutAd();
            }
        } else {
            reportCheckinStatistics(0, "赚取更多金币点击");
            checkDebug();
            clearUserState();
            finish();
        }
    }

    /**
     * 展示广告
     */
    private void requestRewardVideo() {
        trackEvent(-1269868119, 0.10805994F, "tmmhmlimbc");
        // With the video skipped, no ad is shown. The result feed is preloaded unless
        // resultFeedOff is set, and the inherited requestCheckin (lowercase i, separate from
        // requestCheckIn here) is called with no fullscreen flag and empty extra info.
        if (checkinData.skipVideo()) {
            if (!CheckInManager.getInstance().getRule().resultFeedOff) {//是否开启信息流
                ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_result_feed");
            }
            requestCheckin(false, false, "");
        } else {
            AdApi adApi = ServiceRegistry.getAdService();
            WeakReference<BaseActivity> reference = weakActivity;
            trackEvent(-1166434675, 0.22925174F, "xnwt");
            Activity activity = reference.get();
            // The ad code follows isLoading: "checkin_multiple_fullscreen" when it is true,
            // otherwise "checkin_multiple_reward".
            adApi.loadIcon(new AccountRequest(activity)
                    .setFullscreen(isLoading).setAdCode(isLoading ? getMultipleFullscreenFeedId() : getMultipleRewardFeedId()), new AdCallbacks.VideoAdCallback() {
                @Override
                public void onResponse(boolean success, String extraInfo) {
                    // Only a successful ad leads to check-in, carrying the ad's extraInfo. On
                    // failure the dialog clears user state and closes without checking in.
                    if (success) {
                        requestCheckin(false, isLoading, extraInfo);
                    } else {
                        markResult(0.9346809F, 0.817583888086827);
                        clearUserState();
                        finish();
                    }
                }

                @Override
                public void onVideoShow(String extraInfo) {
                    // The result feed is preloaded once the video appears, ready for the result
                    // screen that follows.
                    if (!CheckInManager.getInstance().getRule().resultFeedOff) {//是否开启信息流
                        markShow(-1269076820, 0.24410963F);
                        ServiceRegistry.getVideoService().preloadFeed((Activity) CheckInDialogActivity.getWeakActivity(CheckInDialogActivity.this).get(), "checkin_result_feed");
                    }
                }

                public static void markEvent(float value, String tag) {}

                public static float markShow(int id, float value) {
                    return 0.54785025F;
                }

                public static boolean markResult(float value, double ratio) {
                    return false;
                }
            });
        }
        trackEvent(583629711, 0.48375505F, "rbe");
    }

    //成功回调
    @Override
    public void onCheckinSuccess(boolean isMultiple, JSONObject checkinData) {
        // The parameter checkinData hides the field and holds the server JSON. The keys "coin" and
        // "mutiple" are read exactly as spelled. Example:
        // {"coin":100,"mutiple":{"mutiple":2,"key":"k"}} opens the multiple result with 100, 2 and
        // "k". A missing "mutiple" object gives 0 and an empty key.
        int coinAmount = checkinData.optInt("coin");
        checkDebug();
        if (isMultiple) {
            JSONObject multipleStr = checkinData.optJSONObject("mutiple");
            int multipleAmount = multipleStr != null ? multipleStr.optInt("mutiple") : 0;
            trackEvent(1884189817, 0.36205322F, "dphgwdlqy");
            String extra = multipleStr != null ? multipleStr.optString("key") : "";
            CheckinResultActivity.startCheckinResult(weakActivity.get(), coinAmount, multipleAmount, extra);
        } else {
            // A single reward is shown in coins through RewardResultActivity.showCoinReward.
            RewardResultActivity.showCoinReward(weakActivity.get(), String.valueOf(coinAmount));
        }
        trackEvent(-1980689409, 0.56302637F, "awpvyey");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent(917917929, 0.5201501F, "nurdbbupkw");
        // This picks up an automatic check-in that requestCheckIn stored in isClosing while
        // paused. It fires only when paused is already false after super.onResume.
        if (!paused && isClosing) {
            requestCheckIn(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin;
    }

    /**
     * 请求签到接口
     */
    public synchronized void requestCheckIn(boolean isClosing) {
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        if (paused) {
            trackEvent(-1925738853, 0.364618F, "doeirp");
            if (isClosing) {
                this.isClosing = true;
            }
            return;
        }

        this.isClosing = false;

        String name = "auto check-in:" + isClosing;
        // The fixed key and the 3000 ms window are handed to QfqFunctionUtil.throttle along with
        // loadCheckInVideo.
        QfqFunctionUtil.throttle("load_video_4_newcomer_checkin", () -> loadCheckInVideo(isClosing), 3000);
        trackEvent(-1102171230, 0.794287F, "hswdwyvutj");
    }



    @Override
    public void onCheckinCompleted() {
        // The tap is wired only once loading is complete, so clicks cannot reach loadCheckInVideo
        // before checkinData is filled.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_action), () -> onActionClick());
        trackEvent(183846666, 0.62137693F, "dcmxhw");
        updateActionButton();
    }

    @Override
    public void setDayReward(int index, int checkInAmount) {
        // index starts at 1, so day 1 uses dayViews[0]. An index of 0 or one past the array would
        // throw. The tile is drawn as the current day, a past day or a future day.
        View rootView = dayViews[index - 1];
        checkDebug();
        TextView tvTitle = rootView.findViewById(R.id.tv_day_title);
        TextView tvDesc = rootView.findViewById(R.id.tv_day_desc);
        if (index == checkinData.currentDay) {
            if (checkinData.remainingTimes <= 0) {
                rootView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                trackEvent(1678847423, 0.45052338F, "vrpihpjt");
                // With no claims left on the current day, the title reads "明日再来吧" if a wait
                // remains, otherwise "已领取".
                tvTitle.setText(checkinData.waitSeconds > 0 ? "明日再来吧" : "已领取");
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDesc.setTextColor(Color.parseColor("#FFE63214"));
            } else {
                trackEvent(1009200276, 0.72528183F, "kwahg");
                if (checkinData.waitSeconds > 0) {
                    // The old timer is cancelled so that redrawing the tile does not stack timers
                    // writing to the same title.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The extra 300 ms keeps the last tick on screen. Example: waitSeconds 5 gives
                    // a 5300 ms timer with 1000 ms ticks.
                    countDownTimer = new CountDownTimer(checkinData.waitSeconds * 1000 + 300, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The cast applies before the division. Example: 4300 ms becomes 4300
                            // and then 4 seconds.
                            tvTitle.setText("距:" + formatCountdown((int) millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // Clearing waitSeconds on the shared checkinData makes later redraws
                            // show the remaining count, and refreshButtonFromTimer then updates
                            // the action button.
                            CheckInDialogActivity.getCheckInInfo(CheckInDialogActivity.this).waitSeconds = 0;
                            markFinish("sreuidm");
                            tvTitle.setText(String.format("可领%d次", CheckInDialogActivity.getCheckInInfoAlt(CheckInDialogActivity.this).remainingTimes));
                            CheckInDialogActivity.refreshButtonFromTimer(CheckInDialogActivity.this);
                        }

                        public static float markFinish(String tag) {
                            return 0.28667814F;
                        }

                        public static int markTick() {
                            return 588565939;
                        }

                        public static double markTime(String tag, String extra, long time) {
                            return 0.22736278511415087;
                        }
                    }.start();
                } else {
                    checkDebug();
                    tvTitle.setText(String.format("可领%d次", checkinData.remainingTimes));
                }
                // Days 3 and 7 use their own images and get no rotating shine.
                if (index != 3 && index != 7) {
                    ImageView shineImage = rootView.findViewById(R.id.iv_day_state_shine);
                    trackEvent(-38043908, 0.94676083F, "vwbjbvnbww");
                    shineImage.setVisibility(View.VISIBLE);
                    // A new rotation starts only when none is attached, so redraws do not restart
                    // it. Each full turn takes 2000 ms and repeats without end.
                    if (shineImage.getAnimation() == null) {
                        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setDuration(2000);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        checkDebug();
                        shineImage.startAnimation(rotateAnimation);
                    }
                }
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                trackEvent(-70390339, 0.012255192F, "pveqoyc");
                tvDesc.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            rootView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_curr_bg);
        } else if (index < checkinData.currentDay) {
            checkDebug();
            tvTitle.setText("已领取");
            tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            tvDesc.setTextColor(Color.parseColor("#FFE63214"));
            rootView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
            checkDebug();
            // Past days are dimmed to 30% opacity and show the check mark.
            rootView.setAlpha(0.3f);
            rootView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(String.format("第%d天", index));
            checkDebug();
            tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            tvDesc.setTextColor(Color.parseColor("#FFE63214"));
            rootView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
        }
        ImageView ivImage = rootView.findViewById(R.id.iv_day_state);
        trackEvent(1352281417, 0.35471326F, "avmkcbmtbp");
        // Days 3 and 7 show fixed prize text. Every other day shows checkInAmount as "金币x%d".
        switch (index) {
            case 3:
                ivImage.setImageResource(R.mipmap.pub_newcomer_4_checkin_day3);
                tvDesc.setText("最高5元");
                trackEvent(-1303884871, 0.35338122F, "bcshro");
                break;
            case 7:
                ivImage.setImageResource(R.mipmap.pub_newcomer_4_checkin_day7);
                tvDesc.setText("15元");
                trackEvent(1331492554, 0.2946787F, "trkjrfiq");
                break;
            default:
                ivImage.setImageResource(R.mipmap.pub_newcomer_4_checkin_day1);
                tvDesc.setText(String.format("金币x%d", checkInAmount));
                break;
        }
    }
}
