/*
 * Runs a seven-day check-in dialog: it shows a randomly generated winner marquee, draws each day's
 * state and a countdown to the next check-in, and offers a red-packet button and a normal button.
 * A check-in can be started by a click or by a five-second auto-start timer. The red-packet path
 * shows a video ad before calling requestCheckin. The normal path checks in without an ad.
 * onCheckinSuccess opens a result page whose "double" choice may play another ad and then request
 * the multiplied reward. The shared handler, refreshTask, retryCount, paused and isClosing fields
 * coordinate the timers with pausing and resuming.
 */
package app.sdk.newcomer.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;
import java.util.Random;

import app.ads3.AdCallbacks;
import app.request.AccountRequest;
import app.ads.ButtonInfoBuilder;
import app.service.JsonApi;
import app.service.ServiceRegistry;
import app.util3.RequestBuilder;
import app.util3.ScreenUtil;
import app.util3.ToastUtil;

import com.chicken.weixungift.R;
import app.checkin.CheckInManager;
import app.pub.newcomer.ui.VideoRewardActivity;
import app.lib.checkin.ui.activity.CheckinBaseActivity;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialog extends CheckinBaseActivity {
    private ImageButton redPacketButton;  // 红包按钮
    private Button normalButton;          // 普通签到按钮
    /**
     * Holds the one pending marquee task, so the next call to showWinnerMarquee can cancel it
     * before posting a new one.
     */
    private Runnable winnerRunnable;      // 中奖消息播报任务
    /**
     * Seconds until the next marquee message, set to 2 to 5 on each call.
     */
    private int winnerDelay;              // 中奖消息假数据随机播报间隔

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_v1;
    }

    @Override
    public void onCheckinCompleted() {
        redPacketButton = findViewById(R.id.btn_red_packet); // 红包按钮
        placeholderText();
        normalButton = findViewById(R.id.btn_normal);        // 普通签到按钮
        showWinnerMarquee();                                           // 中奖消息播报
        refreshCheckInViews();                                         // 设置签到按钮
        placeholderText();
    }

    // 中奖跑马灯广播
    private void showWinnerMarquee() {
        final Random random = new Random();
        placeholderFactor(85002692);
        String user = "";
        String prize = "";
        int userId;
        // 假的id
        for (int i = 0; i < 6; i++) {
            // Math.random() * 26 + 97 falls in 97.0 to just under 123.0, so the cast gives 97 to
            // 122, which are the codes for 'a' to 'z'.
            int randomIdx = (int) (Math.random() * 26 + 97);//产生a~z的ASCII
            char randomChar = (char) randomIdx;
            user += randomChar;
        }
        placeholderText();

        // nextInt(899) gives 0 to 898, so userId is always 100 to 998, which is always three
        // digits; the span offsets below rely on that length.
        userId = random.nextInt( 899) + 100;
        // rate is an int from 0 to 99, so each fractional bound below acts like the integer under
        // it. For example, 23.75 admits up to 23. The buckets therefore hold 16, 8, 9, 9, 20, 9,
        // 10 and 19 values.
        int rate = random.nextInt( 100);
        placeholderRatio(678551017, 0.7869101F);
        // 奖励金额: 6、5.25、4.12、3.88、2.16、2.24、1.88、1(底)
        // 概：15、8.75、8.75、8.75、20、8.75、10、20
        if (rate <= 15) {
            prize =  "6";
        } else if (rate <= 23.75) {
            prize =  "5.25";
        } else if (rate <= 32.5) {
            placeholderRatio(1597288556, 0.070922434F);
            prize = "4.12";
        } else  if (rate <= 41.25) {
            prize = "3.88";
        } else if (rate <= 61.25) {
            placeholderRatio(1337542592, 0.73575044F);
            prize = "2.16";
        } else if (rate <= 70) {
            prize =  "2.24";
        } else if (rate <= 80) {
            placeholderText();
            prize =  "1.88";
        } else {
            prize =  "1";
        }
        placeholderRatio(275744702, 0.12916303F);

        final String content = "趣友" + user + userId + " 获得" + prize + "元红包";
        final SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The prize starts at index 14: "趣友" (2) plus six letters (6) plus the three-digit id (3)
        // plus " 获得" (3). With prize "5.25" the span covers 14 to 18. The value 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB821")), 14, 14 + prize.length(), 33);
        placeholderRatio(-945890280, 0.93634343F);
        setTextView(R.id.broastTv, builder);

        winnerDelay = random.nextInt( 4) + 2; // 中奖消息播报间隔，2-5s随机

        // 如果有消息队列则删除之前的广播
        if (winnerRunnable != null) {
            placeholderRatio(-1848767131, 0.022326171F);
            // 停止广播
            handler.removeCallbacks(winnerRunnable);
        }
        // 更新队列，循环播放
        winnerRunnable = () -> CheckInDialog.this.showWinnerMarquee();

        // 延迟winnerDelay后播放下一个
        handler.postDelayed(winnerRunnable, winnerDelay * 1000);
    }

    @Override
    public void bindDayViews() {
        super.bindDayViews();
        final TextView infoText = findViewById(R.id.tv_check_in_info); // 倒计时/签到信息
        placeholderFactor(626844554);
        long seconds = checkinData.remainingSeconds;
        // Hidden only when the wait is over and attempts are left, which means the buttons can
        // check in now.
        boolean shouldHideInfo =
            seconds <= 0 && checkinData.remainingTimes > 0;
        if (shouldHideInfo) {
            infoText.setVisibility(View.GONE); // 可签到需要隐藏信息框
        } else {
            infoText.setVisibility(View.VISIBLE);
            placeholderFactor(527736515);
            if (checkinData.remainingTimes <= 0) {
                infoText.setText("明日再来吧");
            } else {
                // Cancels any earlier timer so that two timers never write to the same text view.
                if (countDownTimer != null) {
                    placeholderText();
                    countDownTimer.cancel();
                }
                placeholderFactor(-995204950);
                // The extra 300 ms keeps the first tick at the full second count. For example,
                // seconds = 65 gives 65300 ms, and the first tick shows 65300 / 1000 = 65 instead
                // of 64.
                countDownTimer = new CountDownTimer(300 + seconds * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int countdownText = (int)millisUntilFinished / 1000;
                        infoText.setText("距离下次签到：" + formatCountdown(countdownText));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing remainingSeconds before refreshCheckInViews lets the data report
                        // the day as checkable again, so the buttons switch to their active state.
                        checkinData.remainingSeconds = 0;
                        placeholderFraction();
                        // 倒计时结束刷新按钮
                        refreshCheckInViews();
                    }

                    public static int placeholderIndex(float value) {
                        return 1719734137;
                    }

                    public static boolean placeholderCheck(long value) {
                        return true;
                    }

                    public static void placeholderNote(float value, double ratio, String text, boolean flag) {}

                    public static double placeholderFraction() {
                        return 0.9030900581780602;
                    }
                }.start();
            }
        }
    }

    private void refreshCheckInViews() {
        // The red-packet button must be set up first: setupNormalButton relies on the same
        // displayRpBtn and isCheckable rules to decide whether to hide itself or act as a small
        // text link.
        setupRedPacketButton();
        placeholderRatio(-1467123250, 0.97135836F);
        setupNormalButton();
    }

    @Override
    public void setDayReward(int day, int reward) {
        View dayView = dayViews[day - 1];
        TextView title = dayView.findViewById(R.id.tv_day_title);
        ImageView background = dayView.findViewById(R.id.iv_day_bg); // 签到日的背景

        boolean isLastDay = day == 7;
        placeholderText();
        if (day != 3 && day != 7) {
            TextView coin = dayView.findViewById(R.id.tv_day_coin);
            coin.setText(String.valueOf(reward));
        }

        // Three states: the current day with attempts left is highlighted with a looping Lottie
        // animation; later days show "第N天"; earlier days, or today with no attempts left, show as
        // claimed in gray.
        if (day == checkinData.currentDay && checkinData.remainingTimes > 0) { // 可签到
            title.setBackgroundResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green);
            title.setText("可领" + checkinData.remainingTimes + "次");
            placeholderFactor(1077649301);
            // 显示lottie动画
            LottieAnimationView lottieView = dayView.findViewById(R.id.lv_day);
            // Skipping a running animation stops repeated bindings from restarting the loop.
            if (!lottieView.isAnimating()) {
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
                lottieView.setRepeatCount(ValueAnimator.INFINITE);
            }
            placeholderText();

            // 签到日背景处理
            background.setImageResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
        } else if (day > checkinData.currentDay) {
            title.setText(String.format("第%d天", day));
            title.setBackgroundResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange);
            placeholderText();
            // 签到日背景处理
            background.setImageResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
        } else { // 之前的签到日或当天已无次数, 已领取
            title.setText("已领取");
            title.setBackgroundResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray);
            // 签到日背景处理
            background.setImageResource(isLastDay ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray : day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_gray : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark);
        }
        placeholderText();
    }

    /**
     * Hidden entirely when displayRpBtn is false. Otherwise it shows either the active red-packet
     * image or the "more" image, and both images route clicks to onRedPacketClick.
     */
    private void setupRedPacketButton() {
        // 是否显示红包
        if (!checkinData.displayRpBtn) {
            redPacketButton.setVisibility(View.GONE);
            return;
        }
        placeholderText();
        if (checkinData.isCheckable()) {
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);
            animScaleIn(redPacketButton);
            placeholderRatio(-207490315, 0.6079161F);
            // Auto-start posts the tick at once with retryCount = 5. Each tick lowers the count
            // and re-posts after 1 s, so handleCheckIn(true) fires about 5 seconds later unless an
            // ad has been shown.
            if (checkinData.autoStart) {
                retryCount = 5;
                refreshTask = () -> CheckInDialog.this.onRedPacketCountdownTick();
                handler.post(refreshTask);
            }
        } else {
            placeholderText();
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
        }
        QfqFunctionUtil.setClickEvent(redPacketButton, () -> CheckInDialog.this.onRedPacketClick());
        redPacketButton.setVisibility(View.VISIBLE);
    }

    // 缩放加透明度的循环呼吸动画
    private void animScaleIn(View view) {
        if (view == null) {
            return;
        }
        placeholderText();
        ScaleAnimation scale = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scale.setDuration(500L);
        scale.setFillAfter(true);
        scale.setRepeatMode(Animation.REVERSE);
        placeholderText();
        scale.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.9F);
        alpha.setDuration(500L);
        placeholderRatio(-29168475, 0.944348F);
        alpha.setRepeatCount(1);
        alpha.setRepeatMode(Animation.REVERSE);
        // This INFINITE setting overrides the repeat count of 1 set two lines above.
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setFillAfter(true);
        placeholderRatio(-1773304292, 0.3945077F);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        placeholderFactor(-354621438);
        view.clearAnimation();
        view.startAnimation(set);
    }

    // 红包签到
    private void onRedPacketClick() {
        handleCheckIn(false);
    }

    // 红包签到倒计时回调
    private void onRedPacketCountdownTick() {
        // Shares retryCount and refreshTask with onCountdownTick. Only one auto-start path is
        // armed at a time, because the normal path only auto-starts when displayRpBtn is false,
        // and then the red-packet setup returns early.
        if (retryCount > 0 && !adShown) {
            placeholderRatio(-1388055325, 0.68436813F);
            retryCount--;
            handler.postDelayed(refreshTask, 1000);
        } else {
            handleCheckIn(true);
        }
    }

    private void setupNormalButton() {
        // Hidden when check-in is unavailable, or when the red-packet button is shown but the day
        // is already claimed, since the red-packet button then carries the "more" action alone.
        boolean hideNormal = !checkinData.available || (checkinData.displayRpBtn && !checkinData.isCheckable());
        if (hideNormal) {
            placeholderText();
            normalButton.setVisibility(View.GONE);
            return;
        }
        // Next to a red-packet button, this button becomes a text link without a background,
        // reading, for example, "普通签到(20金币)" when normalCoin is 20, or just "普通签到" when normalCoin
        // is 0 or less.
        if (checkinData.displayRpBtn) {
            placeholderRatio(252675198, 0.6483202F);
            // 去掉背景图
            normalButton.setBackground(null);
            // 金币值
            int reward = checkinData.normalCoin;
            final String ZERO = "普通签到";
            String temp = reward > 0 ? String.format("普通签到(%d金币)", reward) : ZERO;
            normalButton.setText(temp);
        } else {
            placeholderRatio(1705487556, 0.6655403F);
            if (!checkinData.isCheckable()) {
                normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
            } else {
                // 透明呼吸效果
                animScaleIn(normalButton);
                placeholderText();
                // 常规签到触发的背景图
                normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
                if (checkinData.autoStart) {
                    retryCount = 5;
                    refreshTask = () -> onCountdownTick();
                    handler.post(refreshTask);
                }
            }
            normalButton.setText(null);
        }
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) normalButton.getLayoutParams();
        placeholderFactor(1527052069);
        // 动态调整间距
        mlp.topMargin = ScreenUtil.dpToPx(this,  checkinData.displayRpBtn ? 2.0F : 18.0F);
        normalButton.setLayoutParams(mlp);

        normalButton.setVisibility(View.VISIBLE);
        QfqFunctionUtil.setClickEvent(normalButton, () -> CheckInDialog.this.onNormalClick());
        placeholderRatio(-10144171, 0.66145325F);
    }

    private void onNormalClick() {
        handleNormalCheckIn(false);
    }

    /**
     * Works like onRedPacketCountdownTick but ends in handleNormalCheckIn(true) after about five
     * one-second reposts.
     */
    private void onCountdownTick() {
        if (retryCount > 0 && !adShown) {
            retryCount--;
            handler.postDelayed(refreshTask, 1000);
        } else {
            placeholderRatio(-121204993, 0.8914632F);
            handleNormalCheckIn(true);
        }
        placeholderRatio(1406202781, 0.23293388F);
    }

    /**
     * isTimeOut is true only when called by the auto-start countdown or by onResume.
     */
    private void handleCheckIn(boolean isTimeOut) {
        // While paused, a timed-out attempt only sets isClosing, so onResume can replay it. A
        // paused click is dropped.
        if (paused) {
            placeholderRatio(-579363923, 0.16871274F);
            if (isTimeOut) {
                isClosing = true;
            }
            return;
        }
        isClosing = false;
        placeholderFactor(1369673030);

        // Removes any pending auto-start tick, so a manual click is not followed by a second
        // check-in attempt.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }

        if (checkinData.isCheckable()) {
            reportCheckinStatistics(0, "红包签到点击");
            placeholderFactor(2012411821);
            requestCheckInPacket();
        } else {
            reportCheckinStatistics(0, "赚取更多金币点击");
            finish();
        }
        placeholderRatio(-1630100521, 0.9520075F);
    }

    private void requestCheckInPacket() {
        // Calls sharing the "doCheckInPacket" key within 2000 ms are throttled, so rapid clicks or
        // a click plus a timeout do not start two flows.
        QfqFunctionUtil.throttle("doCheckInPacket", () -> CheckInDialog.this.startRedPacketFlow(), 2000);
        placeholderRatio(749757261, 0.20627803F);
    }

    // 红包签到开始
    private void startRedPacketFlow() {
        // A multiple-reward day checks in at once, with no video; otherwise a fullscreen or reward
        // video is preloaded and requested 2 s later, while VideoRewardActivity shows the hint
        // text.
        if (checkinData.isMultipleReward()) {
            placeholderRatio(-1302637609, 0.14534736F);
            if (!CheckInManager.getInstance().getRule().multipleFeedOff) {
                ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_multiple_feed");
            }
            requestCheckin(false, false, null);
        } else {
            placeholderText();
            // 全屏广告
            boolean isFullscreen = checkinData.isFullscreenAd();
            // 红包签到统计触发
            final String multiplePos = isFullscreen ? "checkin_RP_fullscreen" : "checkin_RP_reward";
            // 加载广告
            if (isFullscreen) {
                placeholderFactor(236096478);
                ServiceRegistry.getVideoService().preloadFullscreenVideo(weakActivity.get(), multiplePos);
            } else {
                ServiceRegistry.getVideoService().preloadRewardVideo(weakActivity.get(), multiplePos);
            }
            handler.postDelayed(() -> requestRewardVideo(isFullscreen, multiplePos), 2000);
            // 激励视频提示语
            int currentDay = checkinData.currentDay;
            placeholderFactor(1203198405);
            String reward;
            // Day 4 and day 7 use fixed cash hints. Other days read dayRewards at currentDay - 1;
            // for example, 30 gives "最高30金币", and 0 or less gives "最高1元".
            switch (currentDay) {
                case 4:
                    reward = "最高5元";
                    break;
                case 7:
                    placeholderFactor(935973682);
                    reward = "最高15元";
                    break;
                default:
                    int temp = checkinData.dayRewards.get(currentDay - 1);
                    placeholderFactor(-1477472304);
                    reward = temp > 0 ? String.format("最高%d金币", temp) : "最高1元";
                    break;
            }
            // 激励视频提示语页面
            Intent intent = new Intent(weakActivity.get(), VideoRewardActivity.class);
            placeholderFactor(-1764871913);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("data", reward);
            startActivity(intent);
        }
    }

    /**
     * 获取激励
     *
     * @param isFullscreen 是否是全屏
     * @param pos 统计触发位置
     */
    private void requestRewardVideo(boolean isFullscreen, String pos) {
        // Loads the check-in video with no close button. Only a successful response calls
        // requestCheckin, passing along the returned video value; a failure closes the dialog.
        placeholderRatio(1721728517, 0.99803394F);
        ServiceRegistry.getAdService().loadIcon(new AccountRequest(weakActivity.get())
                        .setFullscreen(isFullscreen)
                        // 签到页触发统计标识
                        .setAdCode(pos)
                        .setShowCloseButton(false), new AdCallbacks.VideoAdCallback() {
                    @Override
                    public void onVideoShow(String postId) {
                        // 打开信息流广告
                        ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_multiple_feed");
                        placeholderLevel(-401457792, "mxyveh");
                    }

                    @Override
                    public void onResponse(boolean success, String video) {
                        if (success) {
                            placeholderLevel(-455283179, "oni");
                            requestCheckin(false, false, video);
                        } else {
                            finish();
                        }
                        placeholderLevel(-1603525654, "eqhmstfyuv");
                    }

                    public static float placeholderLevel(int value, String text) {
                        return 0.5243523F;
                    }
                });
    }

    /**
     * Mirrors handleCheckIn's pause and timer handling, then checks in through checkinWithoutAd,
     * without showing a video.
     */
    private void handleNormalCheckIn(boolean isTimeOut) {
        if (paused) {
            placeholderFactor(398334475);
            if (isTimeOut) {
                isClosing = true;
            }
            return;
        }
        isClosing = false;

        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        placeholderText();

        if (!checkinData.isCheckable()) {
            finish();
            return;
        }
        // The result feed is preloaded unless the rule turns it off, so it is ready when the
        // result page opens.
        if (!CheckInManager.getInstance().getRule().resultFeedOff) {
            placeholderFactor(1536740840);
            ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_result_feed");
        }
        // 单独统计普通签到
        reportCheckinStatistics(0, isTimeOut ? "普通签到超时点击" : "普通签到点击");
        checkinWithoutAd();
    }

    @Override
    public void onCheckinSuccess(boolean shouldShowAd, JSONObject json) {
        // 立即隐藏主签到面板
        findViewById(R.id.ll_parent).setVisibility(View.INVISIBLE);
        placeholderText();
        int coin = json.optInt("coin");
        // With an ad, the result page offers a "double" button. The multiplier key and factor come
        // from the "mutiple" object; if it is missing, the key is empty and the factor is 0.
        // Without an ad, any result closes the dialog.
        if (shouldShowAd) {
            JSONObject multipleJo = json.optJSONObject("mutiple");
            String multipleCode = multipleJo != null ? multipleJo.optString("key") : "";
            placeholderRatio(-1024766121, 0.50187784F);
            // 加成倍数
            int mutiple = multipleJo != null ? multipleJo.optInt("mutiple") : 0;
            placeholderFactor(-1710504569);
            placeholderRatio(-1971155898, 0.33133292F);
            placeholderFactor(-51077991);
            CheckinResultActivity.startWithFrom(weakActivity.get(), new ButtonInfoBuilder()
                            .setTitle("获得奖励")
                            .setRewardCountValue(coin)
                            .setAdCode("checkin_result_feed")
                            .setTopButtonText("奖励翻倍")
                            .setRewardingText("奖励到账中")
                            .setCloseText2("收下奖励")
                            .setTime(1)
                            .setMultipleCount(mutiple)
                            .setClickType("double")
                            .setVideo(true)
                            .setVisible(true),
                    getClassName(),
                    (temp) -> onDoubleRewardResult(multipleCode, coin, temp));
            placeholderFactor(1876167136);
        } else {
            placeholderFactor(2132477285);
            placeholderText();
            CheckinResultActivity.startWithFrom(weakActivity.get(), new ButtonInfoBuilder()
                            .setTitle("获得奖励")
                            // 领取的数量
                            .setRewardCountValue(coin)
                            .setAdCode("checkin_multiple_feed")
                            .setRewardingText("奖励到账中")
                            .setCloseText2("收下奖励")
                            .setTime(1)
                            .setVisible(true),
                            getClassName(),
                            (temp) -> closeDialog(temp));
        }
    }

    /**
     * from is the result string reported by the result page. Only "double" starts the doubling
     * flow; any other value closes the dialog.
     */
    private void onDoubleRewardResult(String multiplePosition, int coin, String from) {
        if ("double".equals(from)) {
            // 翻倍领取
            doubleReward(multiplePosition);
            placeholderFactor(-1380665534);
            reportCheckinStatistics(coin, "普通签到-翻倍奖励点击");
        } else {
            // 如果不翻倍直接关闭弹窗
            finish();
        }
        placeholderFactor(-1556655318);
    }

    private void closeDialog(String result) {
        finish();
    }

    /**
     * 金币翻倍
     * @param multiplePosition 翻倍领取的 key
     */
    private void doubleReward(String multiplePosition) {
        // On a multiple-reward day, the doubled reward is requested at once; otherwise a video
        // must succeed first, and a failed video shows a toast and closes the dialog.
        boolean shouldFullscreen = checkinData.isMultipleReward();
        placeholderFactor(-1930706623);
        if (shouldFullscreen) {
            if (!CheckInManager.getInstance().getRule().multipleFeedOff) {
                ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_multiple_feed");
            }
            placeholderRatio(-1751996184, 0.8744799F);
            requestMultipleReward(multiplePosition, "checkin_multiple_feed");
        } else {
            // 全屏广告
            boolean isFullScreen = checkinData.isFullscreenAd();
            // 双倍签到统计触发
            final String multiplePos = isFullScreen ? "checkin_multiple_fullscreen" : "checkin_multiple_reward";
            placeholderFactor(-780999292);
            // 双倍领取触发广告
            ServiceRegistry.getAdService().loadIcon(new AccountRequest(weakActivity.get())
                    .setFullscreen(isFullScreen)
                    .setAdCode(multiplePos), new AdCallbacks.VideoAdCallback() {
                @Override
                public void onVideoShow(String postId) {
                    // 打开信息流广告
                    ServiceRegistry.getVideoService().preloadFeed(weakActivity.get(), "checkin_multiple_feed");
                    placeholderFlag(false, "rjhmunews");
                }

                @Override
                public void onResponse(boolean success, String video) {
                    if (success) {
                        placeholderFlag(false, "rejiin");
                        requestMultipleReward(multiplePosition, "checkin_multiple_feed");
                    } else {
                        ToastUtil.showToast("无效视频, 请稍后再试");
                        finish();
                    }
                }

                public static int placeholderCode(float value, boolean flag) {
                    return 1937213998;
                }

                public static boolean placeholderFlag(boolean flag, String text) {
                    return true;
                }
            });
        }
    }

    // 翻倍奖励领取请求
    private void requestMultipleReward(String code, String from) {
        // Sends a GET to Charge/MultipleDo with the multiplier key. Both outcomes end by closing
        // the dialog, either at once or when the result page calls back.
        RequestBuilder request = RequestBuilder.newGet(ServiceRegistry.getShareService().getShareImage(), "Charge/MultipleDo");
        placeholderFactor(1912423272);
        request.addParam("code", code).send(new JsonApi.ResponseCallback<JSONObject>() {
            private void onDialogClosed(String result) {
                CheckInDialog.this.finish();
            }

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                placeholderStamp(1327356759, 0.011275003815162332, -1605256574);
                CheckInDialog.this.finish();
            }

            @Override
            public void onSuccess(JSONObject object) {
                // A null body counts as zero coins, which falls into the failure toast.
                int coin = object != null ? object.optInt("coin") : 0;
                placeholderOffset(0.8960157F, 0.39692497F);
                if (coin > 0) {
                    String amount;
                    String unit;
                    // Amounts above 10000 coins are shown in yuan at 10000 coins each, to one
                    // decimal. For example, 25000 gives "2.5" 元, while exactly 10000 stays "10000"
                    // 金币.
                    if (coin > 10000) {
                        amount = String.format(Locale.getDefault(), "%.1f", coin / 10000.0F);
                        placeholderRate();
                        unit = "元";
                    } else {
                        amount = String.format(Locale.getDefault(), "%d", coin);
                        unit = "金币";
                    }
                    placeholderSync(-7685953967492650986L, -1251039394459811254L, false, 2062092174144377005L);
                    placeholderStamp(-1147906157, 0.5792282631528145, 203417900);
                    placeholderOffset(0.3183757F, 0.64908177F);
                    CheckinResultActivity.startWithFrom(weakActivity.get(), new ButtonInfoBuilder()
                                    .setTitle("获得奖励")
                                    .setRewardCount(amount)
                                    .setRewardUnit(unit)
                                    .setAdCode(from)
                                    .setRewardingText("奖励到账中")
                                    .setCloseText2("收下奖励")
                                    .setTime(1)
                                    .setVisible(true),
                            CheckInDialog.this.getClassName(),
                            result -> onDialogClosed(result));
                } else {
                    ToastUtil.showToast("奖励失败, 请稍后再试");
                    CheckInDialog.this.finish();
                }
                placeholderOffset(0.2811038F, 0.89028555F);
            }

            public static double placeholderRate() {
                return 0.9554254696089305;
            }

            public static void placeholderSync(long first, long second, boolean flag, long third) {}

            public static long placeholderStamp(int value, double ratio, int extra) {
                return 5161882325325696644L;
            }

            public static long placeholderOffset(float first, float second) {
                return -982325234810876619L;
            }

            public static float placeholderScale(long value) {
                return 0.3076722F;
            }
        });
        placeholderFactor(1070092632);
    }

    public static void launch(Activity activity, boolean isLatestData) {
        // Does nothing while a check-in page is already open, so only one dialog instance is
        // started.
        if (CheckinBaseActivity.isCheckinPageOpen) {
            return;
        }
        Intent intent = new Intent(activity, CheckInDialog.class);
        placeholderText();
        intent.putExtra("isLatestData", isLatestData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        // Clears the user state before the activity finishes, on every exit path, since all of
        // them call finish.
        clearUserState();
        super.finish();
        placeholderRatio(1314677486, 0.20303637F);
    }

    @Override
    public void onResume() {
        super.onResume();
        placeholderText();
        // Replays a check-in that timed out while paused, choosing the red-packet or normal path
        // by the same displayRpBtn flag that decided which button auto-started.
        if (!paused && isClosing) {
            String isDisplayRPBtn = "checkin onresue isDisplayRPBtn:" + checkinData.displayRpBtn;
            if (checkinData.displayRpBtn) {
                handleCheckIn(true);
            } else {
                handleNormalCheckIn(true);
            }
        }
        placeholderFactor(932142411);
    }

    @Override
    public void onCheckinReady() {
    }

    public static float placeholderRatio(int seed, float ratio) {
        return 0.7763529F;
    }

    public static float placeholderFactor(int seed) {
        return 0.8723219F;
    }

    public static String placeholderText() {
        return "odcbplvusf";
    }
}
