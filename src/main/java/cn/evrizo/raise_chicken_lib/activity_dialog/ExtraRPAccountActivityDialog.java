/*
 * Full-screen dialog activity that shows a reward amount taken from IndexViewModel and lets the
 * user either accept it or watch a rewarded video for a server-granted bonus. It then hands the
 * final amount to RedPacketRewardActivityDialog. initData sets up views, listeners and a feed ad,
 * then starts a 3-second progress bar. When the bar ends, or earlier when a feed ad shows and
 * missionType is not 2, updateViews picks the buttons from accepted and remainCount. Tapping the
 * double button shows a loader, plays the video, reports it and calls requestReward, whose success
 * adds to addWeight and replays the progress phase. All visibility changes go through one
 * ConstraintSet cloned from the layout, and the back key is swallowed, so only the close or accept
 * buttons leave.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.app.core.widget.NativeFeedAdView;
import app.core.ads.manager.AdManager2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.main.common.base.BaseActivity;

import app.util.AdDispatcher;

import annotation.NotNullMarker;

import app.ads.FeedCallbackAdapter;
import app.ads.HashSource;
import app.ads.VideoCallback;

import app.support.IdentityUtils;

import raise.chick.api.ResultCallback;
import raise.chick.api.RaiseChickApi;

import chicken.presenter.IndexViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ExtraRPAccountActivityDialog extends BaseActivity {

    /**
     * Read from the intent extra missionType, or -1 when absent. Value 2 starts in the accepted
     * state, keeps the feed ad from calling updateViews and selects a different feed ad code.
     */
    private int missionType;
    /**
     * Amount shown and passed on. Below 0.1 it is shown as coins, otherwise as yuan, and a
     * successful requestReward adds the server's bonus to it.
     */
    private double addWeight;
    /**
     * When true, updateViews offers the accept button with the double flag instead of the double
     * button. It is set up front for missionType 2 and as soon as a video is requested, even if
     * that video later fails.
     */
    private boolean accepted = false;
    private CoinLoadDialogFragment coinLoadingDialog;
    /**
     * Blocks a second video or reward request while one is in flight. It is cleared on video
     * failure and on either reward callback.
     */
    private boolean videoRequested = false;
    private ImageView doubleFlagImage;
    private LottieAnimationView fingerAnimation;
    private ValueAnimator progressAnimator;
    /**
     * Every visibility change is written here and applied with applyTo, because applyTo resets
     * each child to the visibility this set holds and would undo any change made directly on a
     * view.
     */
    private ConstraintSet constraintSet;
    private Group progressGroup;
    private ConstraintLayout contentLayout;
    private ImageView acceptImage, clickDoubleImage, closeImage;
    private TextView tipsText, moneyText, unitText;
    private NativeFeedAdView nativeFeedAd;
    private ProgressBar progressBar;
    /**
     * Read once in initData from getRemainByType(1). When positive and not accepted, updateViews
     * offers the double button.
     */
    private int remainCount;
    private String moneyString;

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    /**
     * Left empty so back does nothing; onKeyDown also consumes KEYCODE_BACK.
     */
    @Override
    public void onBackPressed() {
        // 拦截返回键
    }



    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        if (getIntent() != null ){
            missionType  = getIntent().getIntExtra("missionType", -1);
        }

        // The shared dialog flag is lowered only by the close and accept handlers, just before
        // leaving.
        IndexViewModel.getInstance().isDialogShowing.setValue(Boolean.TRUE);
        remainCount = IndexViewModel.getInstance().getRemainByType(1);

        if (missionType == 2) {
            accepted = true;
        }

        addWeight = IndexViewModel.getInstance().takeAddWeight();

        // Order matters: views and the ConstraintSet snapshot must exist before listeners, reward
        // text and animations use them.
        initViews();
        bindListeners();
        init();
        playEntryAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_rp_account;
    }

    private void initViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeImage = findViewById(R.id.iv_close);
        tipsText = findViewById(R.id.tv_tips);
        moneyText = findViewById(R.id.tv_money);
        unitText = findViewById(R.id.tv_unit);
        progressBar = findViewById(R.id.pb);
        progressGroup = findViewById(R.id.pb_group);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        clickDoubleImage = findViewById(R.id.iv_click_double);
        acceptImage = findViewById(R.id.iv_accept);
        doubleFlagImage = findViewById(R.id.iv_double_flag);
        fingerAnimation = findViewById(R.id.lottie_finger);
        // Cloned after all lookups, so the snapshot starts from the layout's initial visibilities.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(acceptImage, this::onAcceptClick);
        QfqFunctionUtil.setClickEvent(clickDoubleImage, this::requestVideo);

        // A shown feed ad ends the progress phase early, but only when missionType is not 2.
        if (missionType != 2) nativeFeedAd.setListener(new FeedCallbackAdapter(){

            @Override
            public void onAdShow() {
                super.onAdShow();
                updateViews();
            }
        });
    }

    private void init() {
       updateRewardText();
        if (missionType != 2)nativeFeedAd.setAdCode("chicken_ansafter_nativefeed");
        else nativeFeedAd.setAdCode("chicken_extafter_nativefeed");
        nativeFeedAd.loadAd();

        // Created on the main looper, so showCloseButton runs on the UI thread.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        // 3秒后显示关闭按钮
        handler.postDelayed(this::showCloseButton, 3000);
        startProgressAnimation();
    }

    private void updateRewardText() {
        // Example: addWeight 0.05 gives 50 coins. The int cast truncates toward zero.
        if (addWeight < 0.1){
            int value = (int) (addWeight * 1000);
            moneyText.setText(value + "");
            unitText.setText("金币");
        }else {
            // Example: addWeight 2.0 becomes 0.2, scaled to "0.20" and trimmed below to "0.2",
            // while 1.5 gives "0.15" unchanged. Dividing by ten always terminates, so divide
            // without a MathContext cannot throw here.
            moneyString = new BigDecimal(addWeight).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
            try {
                // Only one trailing zero is removed, so addWeight 10 gives "1.00" and then "1.0".
                if (!StringUtils.isEmpty(moneyString) && moneyString.endsWith("0")) {
                    moneyString = moneyString.substring(0, moneyString.length() - 1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            moneyText.setText(moneyString + "");
            unitText.setText("元");
        }
    }

    private void startProgressAnimation() {
        // 如果动画已经在运行，先取消
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        // Built once and reused; requestReward restarts the same instance for the post-video
        // countdown.
        if (progressAnimator == null) {
            // Runs 0 to 100 linearly over 3000 ms, about one progress step every 30 ms.
            progressAnimator = ObjectAnimator.ofInt(0, 100);
            progressAnimator.setDuration(3000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    progressBar.setProgress(value);
                }
            });
            // Android also delivers onAnimationEnd after cancel(), so updateViews runs whenever a
            // running countdown is cancelled, not only when it reaches 100.
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 3秒倒计时结束后调用updateViews
                    updateViews();
                }
            });
        }

        // 开始倒计时
        progressAnimator.start();
    }

    private void showCloseButton() {
        // Written into the ConstraintSet rather than on the view, so later applyTo calls in
        // updateViews and requestReward keep the button visible.
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    /**
     * Close and accept behave the same: they lower the flag and open the reward screen with the
     * current addWeight.
     */
    private void onCloseClick(){
        IndexViewModel.getInstance().isDialogShowing.setValue(Boolean.FALSE);
        openRedPacketReward();
    }

    private void onAcceptClick() {
        IndexViewModel.getInstance().isDialogShowing.setValue(Boolean.FALSE);
        openRedPacketReward();
    }

    private void requestVideo() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        // The loader is shown before the duplicate guard, and only while the fragment manager is
        // alive and the loader is not already attached.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded())
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");

        if (videoRequested) return;
        videoRequested = true;

        // Set before the outcome is known, so later updateViews calls show the accept state even
        // after a failed video.
        accepted = true;
        loadRewardVideo();
    }

    /**
     * 加载奖励视频，播放成功后上报并请求翻倍奖励
     */
    private void loadRewardVideo() {
        AdManager2.loadRewardedVideoByCode(this, "chicken_extdouble_reward", new VideoCallback() {
            // Holds the network info from onVideoShow for onResponse to encrypt. It stays null if
            // the video never showed.
            String videoShowInfo;

            @Override
            public void onVideoShow(String netInfo) {
                videoShowInfo = netInfo;
            }
            @Override
            public void onResponse(boolean isSuccess, String adCode) {
                // 1. 关闭加载框
                if (coinLoadingDialog != null) coinLoadingDialog.dismiss();
                if (isSuccess) {
                    // The show count for ad type 4 is sent both to the report and to
                    // requestReward, with 4 as the ad type.
                    int showCount = AdDispatcher.getShowCount(4);

                    String info = null;
                    // Without captured show info, null is passed as the network info.
                    if (null != videoShowInfo) {
                        info = QfqAESUtil.encrypt(videoShowInfo);
                    }
                    IdentityUtils.reportRewardEcpm(adCode, showCount, 4, info);
                    requestReward(adCode, showCount, 4, info);
                } else {
                    // 失败可以允许再次点击
                    videoRequested = false;
                }
            }

            @Override
            public void onVideoSkip() {
                // On skip, the callback is handed to HashSource.registerCallback; nothing else
                // happens here.
                HashSource.registerCallback(this);
            }
        });
    }

    private void requestReward(String adCode, int ecpm, int adType, String netInfo) {
        RaiseChickApi.getInstance().requestAdAward(adCode, ecpm, adType, netInfo, 1, new ResultCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // consumeMission(1) runs on every success, even when data or its feed is null and
                // the screen does not change.
                IndexViewModel.getInstance().consumeMission(1);
                videoRequested = false;
                if (data != null && data.getFeed() != null) {
                    //将奖励记录到全局变量
                    addWeight += data.getFeed().getAddWeight();

                    // The view model takes the server's total weight and is marked completed.
                    IndexViewModel.getInstance().setWeight(data.getFeed().getWeight());
                    IndexViewModel.getInstance().isCompleted.setValue(true);

                    updateRewardText();

                    // 清除翻倍按钮动画
                    clickDoubleImage.clearAnimation();

                    // Returns to the progress phase: the bar and double flag show, while both
                    // buttons hide until the countdown ends. At that point updateViews, with
                    // accepted true, reveals accept with the flag.
                    constraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
                    constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);
                    constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
                    constraintSet.applyTo(contentLayout);

                    // Restarts the 3-second countdown from 0; its end calls updateViews.
                    startProgressAnimation();

                    // The new feed ad's onAdShow also calls updateViews, so it can cut this
                    // countdown short.
                    if (nativeFeedAd != null && missionType != 2) {
                        nativeFeedAd.setAdCode("chicken_extdoubleafter_nativefeed");
                        nativeFeedAd.loadAd();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Allows another tap; accepted stays true.
                videoRequested = false;
                if (!StringUtils.isEmpty(msg))
                    ToastUtils.showShort(msg);
            }
        });
    }

    private void openRedPacketReward() {
        Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
        // Carries the possibly increased addWeight as a double extra before this dialog finishes.
        intent.putExtra("addWeight", addWeight);
        startActivity(intent);
        finish();
    }

    private void playEntryAnimation() {
        // 设置透视距离
        float cameraDistance = 16000 * contentLayout.getResources().getDisplayMetrics().density;
        contentLayout.setCameraDistance(cameraDistance);

        // 使用ObjectAnimator创建动画
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0);

        // Seven evenly spaced values, about 167 ms apart over 1000 ms. The scale reaches 0.2 by
        // about 167 ms and holds until about 500 ms, then passes 0.4 and 0.8 on the way to 1.0 at
        // 1000 ms.
        ObjectAnimator minScaleXAnimation = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0.0f, 0.2f,0.2f,0.2f,0.4f,0.8f,1.0f);
        ObjectAnimator minScaleYAnimation = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0.0f, 0.2f,0.2f,0.2f,0.4f,0.8f,1.0f);

        // 创建透明度动画，从0（完全透明）到1（完全不透明）
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.0f, 1.0f);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180, 0f);
        // The set's 1000 ms duration applies to every child, so the flip runs from 500 to 1500 ms
        // and outlasts the slide, scale and fade.
        rotationY.setStartDelay(500); // 设置延迟

        // 创建一个AnimatorSet来组合这些动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000); // 设置动画时长
        animatorSet.playTogether(translationAnimator, minScaleXAnimation, minScaleYAnimation, alphaAnimator, rotationY); // 同时播放所有动画

        // 设置动画插值器
        animatorSet.setInterpolator(new LinearInterpolator());

        // 启动动画
        animatorSet.start();
    }

    private void updateViews() {
        // 停止动画,清空动画
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
        }

        // The countdown bar always hides, and the three cases below choose which action is
        // offered.
        constraintSet.setVisibility(progressGroup.getId(), View.INVISIBLE);
        // Accepted: the accept button with the double flag.
        if (accepted) {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        } else if (remainCount > 0) {
            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        }
        constraintSet.applyTo(contentLayout);

        // 检查 clickDoubleImage 是否可见并应用动画
        if (constraintSet.getVisibility(clickDoubleImage.getId()) == View.VISIBLE) {
            // 检查是否需要替换动画
            if (clickDoubleImage.getAnimation() == null) {
                // Pulses 500 ms per direction and reverses until cleared. An animation already
                // running is left alone, so repeated updateViews calls do not restart it.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                clickDoubleImage.startAnimation(animation);
            }
        } else {
            // 如果 clickDoubleImage 不可见，清除动画
            clickDoubleImage.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, and clearing the field drops the animator whose listeners refer to
        // this activity.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            //清空进度条动画
            progressAnimator.cancel();
            progressAnimator = null;
        }
        //清空点击领取动画
        if (clickDoubleImage != null) {
            clickDoubleImage.clearAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before it reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
