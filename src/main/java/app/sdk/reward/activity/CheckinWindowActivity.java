/*
 * Shows a seven-day check-in popup and drives the normal and red-packet check-in flows from it.
 * CoinCenter's balance LiveData delivers a CheckinConfig to onCheckinDataChanged, which stores it
 * in checkinData and calls showCheckinView to redraw the day grid, buttons, countdown and feed ad.
 * The normal button posts checkinType 0, shows a result screen, and can play a rewarded video that
 * leads to requestMultipleCharge. The red-packet button (or the five-second auto task) goes
 * through showMaxRewardHint and requestRedPacketReward to requestCheckin with checkinType 1. All
 * delayed work runs on one Handler, and the static isShowing flag keeps a second popup from
 * opening while one is alive.
 */
package app.sdk.reward.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app.ads.popup.widget.round.RoundFrameLayout;
import app.net.error.NetworkException;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tencent.mmkv.MMKV;

import app.sdk.core.net.HttpRequest;
import app.reward.sdk.dialog.RewardResultActivity;
import com.chicken.weixungift.R;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.core.ads.manager.AdManager2;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.HashSource;
import app.ads.AdConfigBuilder;
import app.ads.VideoShowCallback;
import app.ads.ButtonInfoBuilder;

import app.util7.AdCacheUtil;
import app.util7.ToastUtils2;
import app.util7.StatusBarHelper;
import app.util7.TimeFormatter;
import app.util7.DisplayUtils;

import app.coin.ApiUrls;
import app.coin.CoinCenter;

import app.analytics.AdSdk;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinWindowActivity extends AppCompatActivity {

    /**
     * 是否真正显示
     */
    private static boolean isShowing = false;
    /**
     * Rewarded-video placement for doubling a normal check-in. It is preloaded as soon as the
     * normal button is tapped and played from the result screen's "double" callback.
     */
    private final String rewardPlacementId = "checkin_multiple_reward";
    /**
     * Feed placement handed to every result screen. It is preloaded on each render and whenever a
     * rewarded video starts showing.
     */
    private final String feedPlacementId = "checkin_multiple_feed";
    /**
     * 滚动播报的随机间隔（秒）
     */
    private int randomDelaySeconds = 0;
    /**
     * 已经有最新签到数据了
     */
    private boolean hasLatestData = false;
    private RoundFrameLayout adContainer;
    private TextView broadcastTextView;
    private TextView checkInInfoView;
    private ImageButton redPacketButton;
    private ImageButton closeButton;
    private TextView[] dayStateViews; // 对应TextView
    private LottieAnimationView[] dayLottieViews; // 对应Lottie
    private ImageView[] dayBgViews; // 对应背景
    private Button normalButton;
    /**
     * Weak reference to this activity itself; every ad and result-screen call receives the
     * activity through it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Config last accepted by onCheckinDataChanged. It stays null until then, and the render and
     * statistics methods read it without a null check, so they must only run after it is set.
     */
    private CheckinConfig checkinData;
    /**
     * 是否开启红包
     */
    private boolean isRedPacketEnabled;
    private LinearLayout parentLayout;
    /**
     * Each field keeps the pending task so it can be removed before a repost. This leaves at most
     * one broadcast loop and one auto check-in queued on the handler.
     */
    private Runnable randomNameRunnable;
    private Runnable autoCheckinRunnable;
    /**
     * Replaced by updateCountdownView each time a countdown is needed; it is cancelled there and
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created with the activity on the main thread, so every posted runnable runs on the UI thread
     * and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * 按钮动态动画
     */
    public static void animScaleIn(View imgBtn) {

        // Scales from 100% to 110% around the view's centre, reversing every 500 ms forever, so
        // the view pulses.
        Animation ato = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ato.setDuration(500);
        ato.setFillAfter(true);
        ato.setRepeatMode(Animation.REVERSE);
        ato.setRepeatCount(Animation.INFINITE);

        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.9f);
        aa.setDuration(500);//设置时延
        aa.setRepeatCount(1);//设置循环
        aa.setRepeatMode(Animation.REVERSE);
        aa.setRepeatCount(Animation.INFINITE);
        //保持状态不返回
        aa.setFillAfter(true);
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(ato);
        animationSet.addAnimation(aa);

        if (imgBtn != null) {
            imgBtn.startAnimation(animationSet);
        }
    }

    /**
     * 打开签到弹窗，已显示时不重复打开
     */
    public static void startForResult(Activity activity, int requestCode) {
        // onCreate sets the static flag and onDestroy clears it, so calls made while a popup
        // exists are ignored.
        if (isShowing) {
            return;
        }
        Intent intent = new Intent(activity, CheckinWindowActivity.class);
        // Marks the data as fresh, so onCreate skips the CoinCenter call and onCheckinDataChanged
        // renders the very first LiveData emission.
        intent.putExtra("isLatestData", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void preloadCheckinAd(Activity activity) {
        AdCacheUtil.preloadVideo(activity, "checkin_feed");
    }

    /**
     * 根据签到数据更新倒计时
     */
    private void updateCountdownView() {
        if (!isCheckinAvailable()) {

            checkInInfoView.setVisibility(View.VISIBLE);
            // A remaining count of 0 shows the come-back-tomorrow text and starts no timer, even
            // if a countdown value is present.
            if (checkinData.getCheckinRemain() == 0) {
                checkInInfoView.setText("明日再来吧");
            } else {
                checkInInfoView.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatDuration(checkinData.getCheckinCountdown()));
                // Cancelling first keeps a single timer ticking when a later data change
                // re-renders the popup.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // 启动倒计时定时器
                countDownTimer = new CountDownTimer(checkinData.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 更新倒计时显示
                        int countdown = (int) millisUntilFinished / 1000;
                        checkInInfoView.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatDuration(countdown));
                    }

                    // Zeroing the countdown lets isCheckinAvailable become true whenever the
                    // remaining count is positive. The redraw then switches the buttons to their
                    // active state and hides this label.
                    @Override
                    public void onFinish() {
                        // 倒计时结束后更新checkinData并刷新窗口
                        checkinData.setCheckinCountdown(0);
                        //刷新窗口
                        CheckinWindowActivity.this.showCheckinView();
                    }
                }.start();
            }

        } else {
            checkInInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 签到数据更新
     */
    private void onCheckinDataChanged(CheckinConfig checkin) {
        // When the intent did not mark the data as fresh, the first emission is dropped and only
        // later ones are rendered. With the flag already true, every non-null emission is
        // rendered.
        if (!hasLatestData) {
            hasLatestData = true;
            return;
        }
        if (checkin == null) {
            return;
        }
        // 处理余额信息
        checkinData = checkin;
        // A config whose check-in is switched off closes the popup instead of rendering it.
        if (!checkinData.isCheckinIsOpen()) {
            finish();
            return;
        }

        isRedPacketEnabled = checkinData.isDisplayRPBtn();
        showCheckinView();
    }

    /**
     * 显示视频
     */
    private void showRewardAd(String code, String pagePlacementId, String feedPlacementId2) {
        // The video cannot be closed early. On success the code (the multiple key) goes to
        // requestMultipleCharge; any failure closes the popup.
        AdManager2.loadRewardedVideo(activityRef.get(), new AdConfigBuilder()
                .setPosId(pagePlacementId).setCloseable(false), new VideoShowCallback() {
            @Override
            public void onResponse(boolean success, String message) {
                if (success) {
                    requestMultipleCharge(code, feedPlacementId2);
                } else {
                    CheckinWindowActivity.this.finish();
                }
            }

            @Override
            public void onVideoShow() {
                // Preloads the result screen's feed while the video plays.
                AdCacheUtil.preloadFeed(activityRef.get(), feedPlacementId2);
            }

            @Override
            public void onVideoSkip() {
                // On skip, this callback object is passed to HashSource.registerCallback.
                HashSource.registerCallback(this);
            }
        });

    }

    /**
     * Redraws the whole popup from checkinData. It runs on every accepted data change and again
     * when the countdown ends, so each step below overwrites what the previous render set.
     */
    private void showCheckinView() {
        if (checkinData == null) {
            return;
        }

        // 显示信息流广告
        AdManager2.loadFeed(activityRef.get(), adContainer, "checkin_feed", null);

        // 关闭按钮可见性
        closeButton.setVisibility(checkinData.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        // The close handler calls reportStatistics, which reads checkinData; attaching it only
        // here guarantees the config is set.
        closeButton.setOnClickListener(this::onCloseClick);

        // 更新七日签到UI
        updateKeepDays(checkinData.getCheckinKeepDays());

        // 初始化红包按钮
        initRedPacketButton();

        // 更新剩余时间倒计时
        updateCountdownView();
        // 底部按钮

        updateNormalButton();

        // 自动领取红包
        if (checkinData.isIsautocheckin()) {
            // Removing the earlier task keeps repeated renders from queueing several auto
            // check-ins. Five seconds later onAutoCheckin starts the red-packet flow if check-in
            // is available.
            if (autoCheckinRunnable != null) {
                handler.removeCallbacks(autoCheckinRunnable);
            }
            autoCheckinRunnable = this::onAutoCheckin;
            handler.postDelayed(autoCheckinRunnable, 5000);
        }

        // Logged on every render, including the redraw after the countdown finishes.
        reportStatistics(0, "签到弹窗展示");
        AdCacheUtil.preloadFeed(activityRef.get(), feedPlacementId);
    }

    /**
     * Three outcomes. The button is hidden when isIscheckin is false. With red packets on, it is a
     * plain text button shown only while check-in is available. With red packets off, it is always
     * visible as an image button that pulses only while available.
     */
    private void updateNormalButton() {
        if (!checkinData.isIscheckin()) {
            normalButton.setVisibility(View.GONE);
        } else {
            if (isRedPacketEnabled) {
                if (!isCheckinAvailable()) {
                    normalButton.setVisibility(View.GONE);
                } else {
                    normalButton.setBackground(null);
                    // A general reward of 50 gives "普通签到(50金币)"; 0 or less shows the bare label.
                    if (checkinData.getCheckinFromGeneral() > 0) {
                        normalButton.setText("普通签到(" + checkinData.getCheckinFromGeneral() + "金币)");
                    } else {
                        normalButton.setText("普通签到");
                    }
                    normalButton.setVisibility(View.VISIBLE);
                    // The cast requires the button's parent in the layout to be a RelativeLayout.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
                    lp.topMargin = DisplayUtils.dpToPx(this, 2.0f);
                    normalButton.setLayoutParams(lp);
                }
            } else {

                if (!isCheckinAvailable()) {
                    normalButton.setBackgroundResource(R.drawable.sign_more_btn);
                } else {
                    animScaleIn(normalButton);
                    normalButton.setBackgroundResource(R.drawable.normal_btn);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
                lp.topMargin = DisplayUtils.dpToPx(this, 18.0f);
                normalButton.setLayoutParams(lp);
                normalButton.setVisibility(View.VISIBLE);
                normalButton.setText(null);
            }
            // The listener is attached whenever isIscheckin is true; onNormalCheckinClick then
            // re-checks availability itself.
            QfqFunctionUtil.setClickEvent(normalButton, this::onNormalCheckinClick);
        }
    }

    private void bindViews() {
        broadcastTextView = findViewById(R.id.broastTv);
        closeButton = findViewById(R.id.iv_close);

        // 1. 绑定背景ImageView（0-6，对应第1-7天）
        dayBgViews = new ImageView[]{
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg)
        };

        // 2. 绑定Lottie动画View（0-6，对应第1-7天）
        dayLottieViews = new LottieAnimationView[]{
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7)
        };

        // 3. 绑定状态TextView（0-6，对应第1-7天）
        dayStateViews = new TextView[]{
                findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state)
        };
        // Starts hidden; only updateCountdownView shows it, when check-in is unavailable.
        checkInInfoView = findViewById(R.id.tv_check_in_info);
        checkInInfoView.setVisibility(View.GONE);
        redPacketButton = findViewById(R.id.btn_red_packet);
        normalButton = findViewById(R.id.btn_normal);
        adContainer = findViewById(R.id.ad_container);
        parentLayout = findViewById(R.id.ll_parent);
    }

    /**
     * Builds one broadcast line from a random six-letter name, a three-digit number and an amount,
     * then schedules itself again. The loop lasts until onCloseClick or onDestroy clears the
     * handler.
     */
    private void showRandomReward() {
        Random random = new Random();
        String randomName = "";
        for (int i = 0; i < 6; i++) {
            // 97 plus a value from 0 to 25 gives a lowercase letter from 'a' to 'z'.
            char randomChar = (char) (97 + (int) (Math.random() * (122 - 97 + 1)));
            randomName += randomChar;
        }
        // nextInt(899) gives 0 to 898, so the code ranges from 100 to 998 and always has three
        // digits.
        int code = 100 + random.nextInt(999 - 100);
        // randomValue is 0 to 99. Values 0–15 give "6", 16–23 "5.25", 24–32 "4.12", 33–41 "3.88",
        // 42–61 "2.16", 62–70 "2.24", 71–80 "1.88", and 81–99 keep "1".
        int randomValue = random.nextInt(100);
        String money = "1";
        if (randomValue <= 15) {
            money = "6";
        } else if (randomValue <= 23.75) {
            money = "5.25";
        } else if (randomValue <= 32.5) {
            money = "4.12";
        } else if (randomValue <= 41.25) {
            money = "3.88";
        } else if (randomValue <= 61.25) {
            money = "2.16";
        } else if (randomValue <= 70) {
            money = "2.24";
        } else if (randomValue <= 80) {
            money = "1.88";
        }
        String randomContent = "趣友" + randomName + code + " 获得" + money + "元红包";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(randomContent);
        // 金额从第14个字符开始
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB821")), 14, money.length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        broadcastTextView.setText(spannableString);

        // 在指定的方法中重新延时再次调用showRandomReward方法
        randomDelaySeconds = random.nextInt(4) + 2; // 生成2到5秒之间的随机延时时间
        // Removing the old runnable prevents two broadcast loops if this method is entered again
        // from outside the loop.
        if (randomNameRunnable != null) {
            handler.removeCallbacks(randomNameRunnable);
        }
        randomNameRunnable = () -> {
            showRandomReward();
        };
        handler.postDelayed(randomNameRunnable, randomDelaySeconds * 1000);
    }

    /**
     * The 2000 ms throttle under this key drops repeated taps. INVISIBLE hides the content while
     * keeping its layout space.
     */
    private void startCheckInPacket() {
        QfqFunctionUtil.throttle("doCheckInPacket", this::showMaxRewardHint, 2000);
        if (parentLayout != null) {
            parentLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void onAutoCheckin() {
        // Both the countdown and the remaining count are tested here.
        if (isCheckinAvailable()) {
            reportStatistics(0, "红包签到点击");
            startCheckInPacket();
        } else {
            reportStatistics(0, "赚取更多金币点击");
        }
    }

    /**
     * 普通签到点击
     */
    private void onNormalCheckinClick() {
        // A click proceeds unless red packets are off and check-in is unavailable; in that case
        // the visible "more" button simply closes the popup.
        if (isRedPacketEnabled || isCheckinAvailable()) {
            // Cancels the pending auto check-in, so it cannot start the red-packet flow on top of
            // this request.
            if (autoCheckinRunnable != null) {
                handler.removeCallbacks(autoCheckinRunnable);
            }
            QfqPreferencesUtil.putBoolean(this, "normal_red_package", true);
            reportStatistics(0, "普通签到点击");
            AdCacheUtil.preloadVideo(activityRef.get(), rewardPlacementId);

            // checkinType 0 marks a normal check-in; requestCheckin sends 1 for the red-packet
            // flow.
            HttpRequest.ofPost(ApiUrls.getV2Host(),
                            "Home/Checkin")
                    .addParam("checkinType", 0)
                    .request(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onError(String errorMsg) {
                            // 错误信息可以通过参数获取到
                            ToastUtils2.showShort(getApplicationContext(), TextUtils.isEmpty(errorMsg)
                                    ? "签到失败，请稍后再试" : errorMsg);
                            CheckinWindowActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(JSONObject jsondata) {
                            if (jsondata != null) {

                                int coin = jsondata.optInt("coin");
                                // A missing "mutiple" object yields a multiple of 0 and an empty
                                // key; that empty key becomes the code if the doubling button is
                                // used.
                                JSONObject mutipleObj = jsondata.optJSONObject("mutiple");
                                int multiple = mutipleObj != null ? mutipleObj.optInt("mutiple") : 0;
                                String key = mutipleObj != null ? mutipleObj.optString("key") : "";
                                reportStatistics(coin, "签到成功");
                                // The popup stays open behind the result screen. The callback
                                // either plays the doubling video with the server's key or closes
                                // the popup.
                                RewardResultActivity.start(activityRef.get(), new ButtonInfoBuilder()
                                        .setTitle("获得奖励")
                                        .setRewardCountValue(coin)
                                        .setAdCode(feedPlacementId)
                                        .setCoinDesc(String.format("%d≈%.2f元",
                                                CoinCenter.getInstance().getCoin(), CoinCenter.getInstance().getCash()))
                                        .setTopButtonText("奖励翻倍")
                                        .setMultipleCount(multiple)
                                        .setClickType("double")
                                        .setTopCloseButton(true)
                                        .setNoCache(true), getSimpleClassName(), clickType -> {
                                    if ("double".equals(clickType)) {
                                        String buttonCode = key;
                                        showRewardAd(buttonCode, rewardPlacementId, feedPlacementId);
                                        reportStatistics(coin, "普通签到-翻倍奖励点击");
                                    } else {
                                        CheckinWindowActivity.this.finish();
                                    }
                                });
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                                // Hides the popup content instead of finishing, so the result
                                // screen's callback can still use this activity.
                                if (parentLayout != null) {
                                    parentLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                ToastUtils2.showShort(getApplicationContext(), "签到失败，请稍后再试");
                                CheckinWindowActivity.this.finish();
                            }
                        }

                        @Override
                        public void onFinish(boolean isAll) {
                            super.onFinish(isAll);
                        }
                    });

        } else {
            finish();
        }
    }

    /**
     * Every event carries check-in times, streak days, account coins, and a windows_type decided
     * by the countdown alone. A coin value of 0 and an empty event name are left out. checkinData
     * must already be set.
     */
    private void reportStatistics(int goldEarned, String event) {
        QfqStatistics qfqStatistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", checkinData.getCheckinTimes())
                .params("continuous_checkin_days", checkinData.getCheckinKeepDays())
                .params("account_coins", CoinCenter.getInstance().getCoin())
                .params("windows_type", checkinData.getCheckinCountdown() == 0 ? "可签到" : "不可签到");
        if (goldEarned != 0) {
            qfqStatistics.params("checkin_goldearned_number", goldEarned);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            qfqStatistics.params("checkin_event", event);
        }
        qfqStatistics.send();
    }

    private TextView setTextById(@IdRes int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return view;
    }

    /**
     * 处理关闭按钮点击
     */
    private void onCloseClick(View view) {
        // Clears every queued task: the broadcast loop, the auto check-in and any delayed
        // red-packet request.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        reportStatistics(0, "关闭按钮点击");
        finish();
    }

    /**
     * Red-packet check-in with checkinType 1. code is the message from the rewarded video's
     * success response, and the ad parameters are sent only when it is non-empty.
     */
    private void requestCheckin(String code) {

        String adcode = "codeId:" + code;
        HttpRequest request = HttpRequest.ofPost(ApiUrls.getV2Host(),
                        "Home/Checkin").addParam("checkinType", 1);
        if (!TextUtils.isEmpty(code)) {
            request.addParam("adcode", code);
            request.addParam("adtype", 4);
            request.addParam("tadc", AdSdk.convertDp(4));
        }
        request.request(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String errorMsg) {
                        // 错误信息可以通过参数获取到
                        ToastUtils2.showShort(getApplicationContext(), TextUtils.isEmpty(errorMsg)
                                ? "签到失败，请稍后再试" : errorMsg);
                        CheckinWindowActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(JSONObject jsondata) {
                        if (jsondata != null) {
                            // 请求成功后可以处理JSONObject数据
                            int coin = jsondata.optInt("coin");
                            // 处理coin数值
                            reportStatistics(coin, "签到成功");
                            // Unlike the normal check-in, this result screen gets no doubling
                            // button or callback.
                            RewardResultActivity.launch(activityRef.get(), new ButtonInfoBuilder()
                                    .setRewardCountValue(coin)
                                    .setAdCode(feedPlacementId)
                                    .setCoinDesc(String.format("%d≈%.2f元",
                                            CoinCenter.getInstance().getCoin(), CoinCenter.getInstance().getCash()))
                                    .setNoCache(true));
                        } else {
                            ToastUtils2.showShort(getApplicationContext(), "签到失败，请稍后再试");
                        }
                        // The popup finishes after every successful response, with or without
                        // data.
                        CheckinWindowActivity.this.finish();
                    }


                });

    }

    /**
     * Reads the config straight from the LiveData instead of checkinData. It schedules the
     * rewarded video two seconds later and at once opens VideoRewardActivity with a reward hint.
     */
    private void showMaxRewardHint() {
        CheckinConfig config = CoinCenter.getInstance().getBalanceLiveData().getValue();
        if (config == null) {
            return;
        }
        AdCacheUtil.preloadVideo(activityRef.get(), "checkin_RP_reward");
        handler.postDelayed(() -> requestRedPacketReward(), 2000);
        // Streak 4 gives "最高5元" and 7 gives "最高15元". Streak 2 with a seven-entry list uses entry
        // 2, so 30 gives "最高30金币". A zero or missing coin entry falls back to "最高1元".
        int keepDays = config.getCheckinKeepDays();
        String msg;
        switch (keepDays) {
            case 4:
                msg = "最高5元";
                break;
            case 7:
                msg = "最高15元";
                break;
            default:
                int coin = 0;
                if (config.getCheckinCoinList() != null && config.getCheckinCoinList().size() > keepDays) {
                    coin = config.getCheckinCoinList().get(keepDays);
                }
                msg = coin > 0 ? String.format("最高%d金币", coin) : "最高1元";
        }
        Intent intent = new Intent(this.activityRef.get(), VideoRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", msg);
        startActivity(intent);
    }

    /**
     * 红包签到：播放激励视频，成功后发起签到
     */
    private void requestRedPacketReward() {
        // Same video setup as showRewardAd, but on success the message becomes the code for the
        // red-packet check-in.
        AdManager2.loadRewardedVideo(activityRef.get(), new AdConfigBuilder()
                .setPosId("checkin_RP_reward").setCloseable(false), new VideoShowCallback() {
            @Override
            public void onResponse(boolean success, String message) {
                if (success) {
                    requestCheckin(message);
                } else {
                    CheckinWindowActivity.this.finish();
                }
            }

            @Override
            public void onVideoShow() {
                AdCacheUtil.preloadFeed(activityRef.get(), feedPlacementId);
            }

            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }
        });
    }

    /**
     * 填充每日金币文本
     */
    private void fillCoinLabels() {
        // The list must hold exactly seven entries; entry i fills the label of day i+1.
        if (checkinData.getCheckinCoinList() != null &&
                checkinData.getCheckinCoinList().size() == 7) {
            setTextById(R.id.tv_day1_coin, String.valueOf(checkinData.getCheckinCoinList().get(0)));
            setTextById(R.id.tv_day2_coin, String.valueOf(checkinData.getCheckinCoinList().get(1)));
            setTextById(R.id.tv_day4_coin, String.valueOf(checkinData.getCheckinCoinList().get(3)));
            setTextById(R.id.tv_day5_coin, String.valueOf(checkinData.getCheckinCoinList().get(4)));
            setTextById(R.id.tv_day6_coin, String.valueOf(checkinData.getCheckinCoinList().get(5)));
        }
    }

    /**
     * 根据已签到天数更新图标和文字
     *
     * @param keepDays 已签到天数
     */

    private void updateDayStates(int keepDays) {
        // 1. 初始化基础数据
        // 签到余额为0时，不显示可领取状态
        boolean isCheckinRemainZero = checkinData.getCheckinRemain() == 0;

        // Clamps the scan to the seven day views: a streak of 9 scans 7 days, and 0 or less scans
        // none.
        int targetScanDay = keepDays > dayStateViews.length ? dayStateViews.length : keepDays;
        // 2. 更新已签到天数的状态
        int day =0;
        while (day < targetScanDay) {
            // currentDay is 1-based while the array index day is 0-based.
            final int currentDay = day + 1;
            boolean isSevenDay = (currentDay == 7);
            TextView stateView = dayStateViews[day];

            // 匹配联动状态（背景+文字同步）
            if (currentDay == keepDays && !isCheckinRemainZero) {
                // 可领取：绿色文字底部（七日特殊）
                stateView.setBackgroundResource(isSevenDay ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                stateView.setText("可领" + checkinData.getCheckinRemain() + "次");

                // 启动领取动画
                LottieAnimationView lottieView = dayLottieViews[day];
                // The claimable day shows its Lottie view and loops it indefinitely.
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                // Day 3 and day 7 use their own grey backgrounds. For example, a streak of 3 with
                // 2 remaining greys days 1–2 as "已领取" and shows day 3 green with "可领2次"; a
                // remaining count of 0 greys day 3 as well.
                dayBgViews[day].setBackgroundResource(
                        currentDay == 3 ? R.drawable.five_gray :
                                isSevenDay ?  R.drawable.ten_gray:
                                        R.drawable.tian_dark);

                // 已领取：背景与文字底部变灰
                stateView.setBackgroundResource(isSevenDay ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);
                stateView.setText("已领取");
            }
            // Advances to the next index, since currentDay equals day + 1.
            day = currentDay;
        }
    }

    /**
     * 更新七日签到UI：按已签到天数同步状态
     *
     * @param keepDays 已签到天数
     */
    private void updateKeepDays(int keepDays) {

        // 校验数据有效性
        if (checkinData == null) {
            return;
        }

        // 填充金币数据标签
        fillCoinLabels();

        // 更新每日状态
        updateDayStates(keepDays);
    }

    /**
     * Posts {"code": code} to Charge/MultipleDo, and every outcome closes the popup. Errors, a
     * null response, a nonzero status, a missing model or a coin of 0 or less close it at once;
     * otherwise the result screen opens first.
     */
    private void requestMultipleCharge(String code, String feedPlacementId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.ofPost(ApiUrls.getV2Host(), "Charge/MultipleDo").setParams(obj).request(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onErrorResponse(NetworkException error) {
                CheckinWindowActivity.this.finish();
            }

            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                if (response == null) {
                    CheckinWindowActivity.this.finish();
                    return;
                }

                int status = response.optInt("status");
                JSONObject model = response.optJSONObject("model");
                int coin = 0;
                if (model != null) {
                    coin = model.optInt("coin");
                }
                if (status != 0 || model == null || coin <= 0) {
                    CheckinWindowActivity.this.finish();
                    return;
                }
                // If ext or its coin is missing, getInt throws, the catch skips the result screen,
                // and finally still closes the popup.
                try {
                    JSONObject ext = response.optJSONObject("ext");
                    RewardResultActivity.launch(activityRef.get(), new ButtonInfoBuilder()
                            .setTitle("获得奖励")
                            .setRewardCountValue(coin)
                            .setAdCode(feedPlacementId)
                            .setCoinDesc(QfqStringUtil.format("%d≈%.2f元",
                                    ext.getInt("coin"), ext.optDouble("cash")))
                            .setNoCache(true));
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    CheckinWindowActivity.this.finish();
                }
            }
        });
    }

    /**
     * 本页面的名字
     */
    private String getSimpleClassName() {
        return this.getClass().getSimpleName();
    }

    /**
     * With red packets on, the button pulses on a red background while check-in is available and
     * shows the "more" background otherwise. With them off it is hidden, though the listener is
     * still attached.
     */
    private void initRedPacketButton() {
        if (isRedPacketEnabled) {
            if (!isCheckinAvailable()) {
                redPacketButton.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketButton);
                redPacketButton.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketButton.setVisibility(View.GONE);
        }
        redPacketButton.setOnClickListener(this::onRedPacketClick);
    }

    private void onRedPacketClick(View view) {
        // When check-in is unavailable, the tap only closes the popup.
        if (!isCheckinAvailable()) {
            finish();
            return;
        }
        if (autoCheckinRunnable != null) {
            handler.removeCallbacks(autoCheckinRunnable);
        }
        if (isCheckinAvailable()) {
            reportStatistics(0, "红包签到点击");
            startCheckInPacket();
        } else {
            reportStatistics(0, "赚取更多金币点击");
            finish();
        }
    }

    /**
     * Every close, including ad-failure and error paths, skips the exit animation, matching the
     * NO_ANIMATION flag used when opening.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate and the content view.
        StatusBarHelper.setStatusBarColor(this, 0);
        // 调用父类的onCreate方法
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_qfq_check_in_3);

        // Must be set before showCheckinView and the ad calls dereference it.
        activityRef = new WeakReference<>(this);
        // 绑定布局中的控件
        bindViews();

        // 显示随机奖励信息
        showRandomReward();

        isShowing = true;

        Intent intent = getIntent();
        if (intent != null) {
            // The field's false default is kept when the extra is absent.
            hasLatestData = intent.getBooleanExtra("isLatestData", hasLatestData);
        }
        // Without fresh data, CoinCenter.launchForResult is called and onCheckinDataChanged later
        // drops the first emission. The observer is bound to this activity's lifecycle.
        if (!hasLatestData) {
            CoinCenter.getInstance().launchForResult(null, 0);
        }
        // 观察余额信息
        CoinCenter.getInstance().getBalanceLiveData().observe(this, this::onCheckinDataChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all queued tasks, stops the timer, and clears the static flag so startForResult
        // can open a new popup.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isShowing = false;
    }


    /**
     * 判断签到是否可用
     */
    public boolean isCheckinAvailable() {
        // A countdown of 0 with 1 remaining returns true; a countdown of 30, a remaining count of
        // 0, or no data returns false.
        return checkinData != null &&
                checkinData.getCheckinCountdown() == 0 &&
                checkinData.getCheckinRemain() > 0;
    }

}
