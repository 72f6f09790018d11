/*
 * Shows an extra red-packet popup as a full-screen activity whose back key does nothing. initData
 * first reads the type-1 mission's progress from IndexViewModel, then finds the views, wires the
 * clicks, sets up the progress bar and plays an entry animation that hands off to a looping idle
 * animation. One ConstraintSet, cloned from the content layout, is shared by every visibility and
 * bias change. Opening requests a reward ad behind a loading dialog. Closing may first play a
 * full-screen ad, and every closing path sets isVisible to false before finish.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.core.widget.NativeFeedAdView;
import app.core.ads.manager.AdManager2;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import app.reward.RewardLauncher;
import app.reward.AdSwitchConfig;

import app.ads.HashSource;
import app.ads.VideoCallback;

import chicken.presenter.IndexViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 额外红包弹窗
 *
 */
public class ExtraRedPacketActivityDialog extends BaseActivity {

    private ImageView closeButton;
    private ImageView openButton;
    private ConstraintLayout contentLayout;
    private NativeFeedAdView nativeFeedAd;
    private ProgressBar progressBar;
    private TextView progressTextView;
    private ImageView fingerView;
    private LottieAnimationView apertureAnimation;
    private int progress;
    private int remain;
    private ConstraintSet constraintSet;
    private AnimatorSet animatorSet;
    //按钮请求弹框
    private CoinLoadDialogFragment coinLoadDialog;
    //是否正在请求广告
    private boolean adRequesting = false;
    /**
     * Guards finishWithAd against a second full-screen ad request; only finishing the activity
     * ends it.
     */
    private boolean isSubmitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_red_packet;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // This only fills the progress fields, so it can run before the views exist.
        updateProgress();
        findViews();
        bindClickListeners();
        // init must run before startEntryAnimation, because it makes sure the handler exists
        // before the entry animation posts to it.
        init();
        startEntryAnimation();
        // Each path that finishes the dialog sets this back to false.
        IndexViewModel.getInstance().isVisible.setValue(true);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Together with the empty onBackPressed, this consumes BACK, so the dialog can only be left
     * through the close button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 消费事件，不处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button only becomes visible after three seconds, and until then the dialog has
        // no visible way out.
        handler.postDelayed(this::showCloseButton, 3000);
        progressBar.setProgress(progress);
        progressTextView.setText(progress + "%");
        // This places the percent label just behind the bar's fill. For example, 50 gives a bias
        // of 0.3, while 10 gives -0.1, which is clamped to 0.
        float biasX = progress / 100.0f - 0.2f;
        constraintSet.setHorizontalBias(progressTextView.getId(), biasX > 0 ? biasX : 0);
        // applyTo reapplies the whole shared set, so this bias survives later visibility changes
        // made through the same set.
        constraintSet.applyTo(contentLayout);
    }


    /**
     * 开场动画（3D 翻转+从底部飞入+缩放）
     */
    private void startEntryAnimation() {
        // 设置相机距离以实现 3D 效果
        contentLayout.setCameraDistance(contentLayout.getResources().getDisplayMetrics().density * 16000);
        //3D 旋转动画（绕Y轴翻转）
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        // The set's 1000 ms duration overrides each child's own duration. With this delay, the
        // flip runs from 500 to 1500 ms, so the set ends and fires its end listener at about 1500
        // ms.
        rotationAnim.setStartDelay(500); // 延迟开始
        //从底部飞入动画
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0f);

        //缩放动画（0 → 1）
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        // The seven values are spread evenly over the duration, about 167 ms per step. The card
        // holds at 0.2 from roughly 167 to 500 ms, then grows to 1.
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);

        //透明度动画（0 → 1）
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        //持续时间
        animatorSet.setDuration(1000);
        animatorSet.playTogether(translateAnim, scaleXAnim, scaleYAnim, alphaAnim, rotationAnim);
        //使用线性插值器
        animatorSet.setInterpolator(new LinearInterpolator());
        //启动动画
        animatorSet.start();
        // The listener still fires even though it is added after start(), since the end callback
        // comes later on the main thread.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //开场动画结束后开始循环动画
                startIdleAnimation();
            }
        });
        // This delay counts from the start of the entry animation, so the halo appears while the
        // card is still flying in.
        handler.postDelayed(()->{
            // 800毫秒后播放光圈动画
            playAperture();
        },800);
    }

    private void playAperture() {
        apertureAnimation.setVisibility(View.VISIBLE);
        // This check avoids restarting the Lottie animation if it is already running.
        if (!apertureAnimation.isAnimating()) {
            // 播放动画
            apertureAnimation.playAnimation();
        }
    }


    private void updateProgress() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData indexMissionData : indexData.getIndexMissionDataList()) {
                // Only the first mission of type 1 is used. If none matches, or the list is null
                // or empty, progress stays 0.
                if (indexMissionData.getType() == 1) {
                    // The ratio is scaled to a percent and then truncated by the cast. For
                    // example, a ratio of 0.456 becomes 45.6 and then 45.
                    progress = (int) (indexMissionData.getCurrentProgress() / indexMissionData.getTotalProgress() * 100.0f);
                    // Progress beyond the total is capped at 100, so the bar and label never read
                    // more than 100%.
                    progress = Math.min(progress, 100);
                    remain = indexMissionData.getRemain();
                    break;
                }
            }
        }
    }

    /**
     * 循环动画（呼吸灯+手指动画）
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startIdleAnimation() {
        //显示手指
        constraintSet.setVisibility(fingerView.getId(), View.VISIBLE);
        // This reveals the finger through the shared set, keeping the bias and close-button state
        // that were already applied.
        constraintSet.applyTo(contentLayout);
        // 放大缩小动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(openButton, "scaleX", 1f, 0.8f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(openButton, "scaleY", 1f, 0.8f);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        //无限循环次数
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // 手指相对于按钮的位置动画
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(fingerView, "translationY", -SizeUtils.dp2px(10), 0f);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(fingerView, "translationX", -SizeUtils.dp2px(10), 0f);
        translationXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        //无限循环次数
        translationXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        //执行动画
        animatorSet = new AnimatorSet();
        // 一起执行
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        // Each half-cycle takes 500 ms. The button shrinks to 80% and back, and the finger slides
        // diagonally from -10 dp to 0 and back, repeating until onDestroy cancels the set.
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(openButton, this::onOpenClicked);
    }


    /**
     * 拆红包按钮
     */
    private void onOpenClicked() {
        //显示加载框
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        // Showing the dialog on a destroyed fragment manager would throw, so that case is skipped.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }
        // The loading dialog is shown on every tap, but only the first tap starts a reward request
        // until its callback clears this flag.
        if (adRequesting) {
            return;
        }
        adRequesting = true;
        // The callback closes the loading dialog and allows another request whether or not the
        // reward succeeded.
        RewardLauncher.getInstance().loadReward(this, success -> {
            if (coinLoadDialog != null) {
                coinLoadDialog.dismiss();
            }
            adRequesting = false;
        });
    }


    /**
     * 关闭拆红包界面
     */
    private void onCloseClicked() {
        // When the ad switch is on, the close button plays a full-screen ad with this code before
        // finishing. Otherwise it closes at once.
        if (AdSwitchConfig.get().isExtraRewardWindowClosed()) {
            finishWithAd("chicken_extclose_fullscreen");
        } else {
            IndexViewModel.getInstance().isVisible.setValue(false);
            finish();
        }
    }

    /**
     * 初始化视图
     */
    private void findViews() {
        //关闭按钮
        closeButton = findViewById(R.id.iv_close);
        //开红包按钮
        openButton = findViewById(R.id.iv_open);
        //内容布局
        contentLayout = findViewById(R.id.cl_content);
        //原生广告布局view
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        //进度条
        progressBar = findViewById(R.id.pb);
        //进度文本
        progressTextView = findViewById(R.id.tv_current_progress);
        //手指图标
        fingerView = findViewById(R.id.iv_finger);
        //光圈背景动画
        apertureAnimation = findViewById(R.id.lottie_aperture_bg);
        constraintSet = new ConstraintSet();
        // The set starts as a copy of the layout's inflated constraints, so applying it later only
        // changes what was edited.
        constraintSet.clone(contentLayout);
        // The native ad starts loading as soon as the views are found, independent of the
        // animations.
        nativeFeedAd.loadAd();

    }

    /**
     * 显示关闭按钮
     */
    private void showCloseButton() {
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }



    private void finishWithAd(String code) {
        // With an empty code, no ad is requested and the dialog closes immediately.
        if (StringUtils.isEmpty(code)) {
            //直接退出activity
            IndexViewModel.getInstance().isVisible.setValue(false);
            finish();
            return;
        }
        //请求中不重复请求
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        AdManager2.loadFullScreenVideoByCode(this, code, new VideoCallback() {
            @Override
            public void onResponse(boolean isSuccess, String type) {
                //全屏广告结束后关闭弹窗
                IndexViewModel.getInstance().isVisible.setValue(false);
                finish();
            }

            @Override
            public void onVideoShow(String type) {

            }

            @Override
            public void onVideoSkip() {
                // A skip does not finish the dialog here. Instead, this callback is handed to
                // HashSource.registerCallback.
                HashSource.registerCallback(this);
            }
        });
    }

}
