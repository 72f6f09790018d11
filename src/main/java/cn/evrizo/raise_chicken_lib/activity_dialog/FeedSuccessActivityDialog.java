/*
 * Shows the result screen after a feed, as an activity styled like a dialog. It reads the current
 * weight, the added weight and the award weight from the shared IndexViewModel, then builds the
 * texts. It picks one of two ConstraintSet layouts, depending on whether weight minus the added
 * weight has reached the award weight. In one layout a progress bar animates with a shadow image
 * sized to match; the other hides the progress group. The ok and close buttons are revealed once
 * the feed ad shows, fails, or the ad service is not ready. Views are bound first, then data is
 * applied, then the ad is loaded.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import com.app.core.widget.FeedAdView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import app.ads.AdEventAdapter;

import chicken.presenter.IndexViewModel;

import app.analytics.Services;

import vch.qfq.raise_chicken_lib.R;

public class FeedSuccessActivityDialog extends BaseActivity implements View.OnClickListener {
    private LinearLayout parentLayout;
    private ImageView topBg;
    private View whiteBg;
    private ImageView chickenImage;
    private ImageView goldImage;
    private TextView addWeightText;
    private TextView addMoneyText;
    private ProgressBar progressBar;
    private CustomRoundImageView shadowImage;
    private ImageView smallRedPacket;
    private TextView withdrawProgressText;
    private ImageView okButton;
    private Group progressGroup;
    private ImageView closeButton;
    private ImageView chickenShine;
    private ImageView goldShine;
    private Animation goldShineAnimation;
    private Animation rotateAnimation;
    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    /**
     * Only ever assigned here and never read in this class.
     */
    private boolean initialized = false;
    //是否已到提现进度
    private boolean rewarded;
    /**
     * Total weight from IndexData; stays 0 when no IndexData is available.
     */
    private double weight;
    /**
     * addWeight divided by ten, kept as text for the balance line; built in init and cleared in
     * onDestroy.
     */
    private String weightText;
    //喂鸡增加重量
    private double addWeight;
    /**
     * Weight needed for the award; it is the progress bar maximum and the rewarded threshold.
     */
    private int awardWeight;
    private FeedAdView adView;
    private Activity activity;
    private ValueAnimator progressAnimator;
    /**
     * Animates the bar from 0 to targetProgress and resizes the shadow each frame; a call made
     * while an animation is running is ignored, so it cannot restart from 0 mid-run.
     */
    private void animateProgress(int targetProgress, long duration) {
        if (progressAnimator != null && progressAnimator.isRunning()) return;
        progressAnimator = ValueAnimator.ofInt(0, targetProgress);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                // Shadow width is the filled share of the bar's measured width, e.g. progress 50
                // of max 100 on a 600px bar gives 300px, less 6dp; before layout the measured
                // width is 0, so the result is negative and the frame is skipped.
                int ivShadowWidth = progress * progressBar.getMeasuredWidth() / progressBar.getMax();
                ivShadowWidth = ivShadowWidth - SizeUtils.dp2px(6f);
                if(ivShadowWidth > 0){
                    constraintSet.constrainWidth(R.id.pb_iv_shadow, ivShadowWidth);
                    shadowImage.setImageResource(R.drawable.pb_shadow);
                    // Applying the whole set also reapplies every visibility it holds, which is
                    // why showButtons records the ok button's visibility in the same set.
                    constraintSet.applyTo(contentLayout);
                }
            }
        });

        progressAnimator.setDuration(duration); // 使用传入的动画时长
        progressAnimator.start();
    }
    /**
     * Order matters: init needs the views from initViews, and showButtons needs the ConstraintSet
     * built by init.
     */
    @Override
    public void initData(@Nullable @NotNullMarker Bundle saveInstance) {
        initViews();
        init();
        loadAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_success;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }
    /**
     * Left empty, and onKeyDown consumes the back key, so only ok or close dismisses the screen.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Shrinks the view to 80% while pressed and restores it on up or cancel; it returns false so
     * the click listener still fires.
     */
    public void feedback(View target) {
        if (target == null) {
            return;
        }

        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        target.setScaleX(0.8f);
                        target.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        target.setScaleX(1.0f);
                        target.setScaleY(1.0f);
                        break;
                }
                return false; // 返回 false，允许事件继续传递
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both buttons behave the same: if the award weight was not reached,
     * RedPacketRewardActivityDialog is opened with addWeight before this screen finishes.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close || viewId == R.id.iv_ok) {
            if (!rewarded) {
                Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
                intent.putExtra("addWeight",addWeight);
                startActivity(intent);
            }
            finish();
        }

    }

    /**
     * Binds the views and wires both buttons; it must run before init, which uses these fields.
     */
    public void initViews() {

        topBg = findViewById(R.id.iv_top_bg);
        contentLayout = findViewById(R.id.cl_content);
        whiteBg = findViewById(R.id.iv_white_bg);
        chickenImage = findViewById(R.id.iv_chicken);
        addWeightText = findViewById(R.id.tv_add_weight);
        goldImage = findViewById(R.id.iv_gold);
        addMoneyText = findViewById(R.id.tv_add_money);
        progressBar = findViewById(R.id.pb);
        smallRedPacket = findViewById(R.id.iv_small_red_packet);
        withdrawProgressText = findViewById(R.id.tv_withdraw_progress);
        okButton = findViewById(R.id.iv_ok);
        progressGroup = findViewById(R.id.progress_group);
        closeButton = findViewById(R.id.iv_close);
        shadowImage = findViewById(R.id.pb_iv_shadow);
        chickenShine = findViewById(R.id.iv_chicken_shine);
        goldShine = findViewById(R.id.iv_gold_shine);
        parentLayout = findViewById(R.id.ll_parent);
        adView = findViewById(R.id.ad_feed_view);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        feedback(closeButton);
        feedback(okButton);


    }

    public void init() {
        // takeAddWeight is read only when IndexData exists, so with no data every value stays 0.
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null) {
            weight = indexData.getWeight();
            addWeight = IndexViewModel.getInstance().takeAddWeight();
            awardWeight = indexData.getAwardweight();
        }
        // new BigDecimal(double) carries the exact binary value, but the result is rounded to 2
        // places, e.g. 95.5 - 5.5 gives "90.00", so targetProgress is 90.0.
        BigDecimal weight1 = new BigDecimal(weight);
        BigDecimal weight2 = new BigDecimal(addWeight);
        String targetProgressText = weight1.subtract(weight2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        double targetProgress = 0;
        if (!StringUtils.isEmpty(targetProgressText)) {
            targetProgress = Double.parseDouble(targetProgressText);
        }
        BigDecimal weight3 = new BigDecimal(addWeight);
        // Three decimals, then at most one trailing zero is dropped: 5.5 becomes 0.550 and then
        // "0.55", while 5 becomes 0.500 and then "0.50".
        weightText = weight3.divide(BigDecimal.TEN, 3, RoundingMode.HALF_UP).toPlainString();
        try {
            if (!StringUtils.isEmpty(weightText) && weightText.endsWith("0")) {
                weightText = weightText.substring(0, weightText.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With weight 95.5, addWeight 5.5 and awardWeight 100, 90.0 < 100, so rewarded stays false
        // and the progress layout is used.
        if (targetProgress >= awardWeight) {
            rewarded = true;
        }
        // addWeight is appended as a Java double string, e.g. "5.5" or "5.0"; only the last
        // character of the formatted text is set to 15sp.
        String addWeightStr = String.format(getResources().getString(R.string.weightAdd), addWeight + "");
        SpannableString spannableString = new SpannableString(addWeightStr);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addWeightStr.length() - 1, addWeightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        addWeightText.setText(spannableString);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        chickenShine.startAnimation(rotateAnimation);

        // Cloned from the inflated layout, so views not changed below keep their XML constraints
        // and visibility.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);


        // Rewarded layout: the progress group is hidden, the chicken is pinned to the parent's
        // right edge, and ok sits below the chicken shine.
        if (rewarded) {
            constraintSet.setVisibility(R.id.progress_group, View.GONE);
            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.cl_content, ConstraintSet.RIGHT);
            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.iv_chicken_shine, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));

        } else {
            // Progress layout: the gold shine spins, the chicken is placed left of the gold image,
            // and ok sits below the withdraw progress text.
            goldShineAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
            goldShineAnimation.setRepeatCount(Animation.INFINITE);
            goldShineAnimation.setDuration(2000);
            goldShineAnimation.setInterpolator(new LinearInterpolator());
            goldShine.startAnimation(goldShineAnimation);

            constraintSet.setVisibility(R.id.progress_group, View.VISIBLE);

            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);

            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.iv_gold, ConstraintSet.LEFT);

            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.tv_withdraw_progress, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
            // The max must be set before animating, because each animation frame divides by
            // getMax.
            progressBar.setMax(awardWeight);
            // The cast truncates, e.g. 95.5 animates to 95.
            animateProgress((int) weight, 3000);
            String addMoneyStr = String.format(getResources().getString(R.string.balanceAdd), weightText);
            SpannableString spannableString1 = new SpannableString(addMoneyStr);
            spannableString1.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addMoneyStr.length() - 1, addMoneyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addMoneyText.setText(spannableString1);
            BigDecimal weight5 = BigDecimal.valueOf(weight);
            String weightString = weight5.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
            // awardWeight / 10 is integer division, e.g. 105 shows as 10, while weight 95.5 shows
            // as "9.55".
            String withdrawProgressTextStr = String.format(getResources().getString(R.string.withdrawalProgress), weightString + "/" + (awardWeight / 10) + "元");
            SpannableString spannableString2 = new SpannableString(withdrawProgressTextStr);
            // The spans start at index 5; if the formatted text is shorter, setSpan throws, the
            // catch logs it, and the text is set without the remaining styles.
            try {
                spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffdc3119)), 5, withdrawProgressTextStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), 5, withdrawProgressTextStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 5, withdrawProgressTextStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            withdrawProgressText.setText(spannableString2);
        }
        constraintSet.applyTo(contentLayout);
    }

    /**
     * Both the ad showing and an ad error reveal the buttons, so they appear whichever way the
     * load ends.
     */
    public void loadAd() {
        adView.setListener(new AdEventAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                showButtons();
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                showButtons();
            }
        });
        // A flag persisted in MMKV, defaulting to true, picks the first ad code only on the first
        // ever load; it is then written false, so later loads use the second code.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_FEED_SUCCESS_AD", true);
        if (isFirst) {
            adView.setAdCode("chicken_npfeeding_feed");
            MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", false);
        } else {
            adView.setAdCode("chicken_feeding_feed");
        }
        // When the ad service is not ready, the buttons are shown at once instead of waiting for a
        // callback.
        if (!Services.getAdService().isReady()) {
            showButtons();
        }
    }

    /**
     * The ok button's visibility goes through the ConstraintSet so that later applyTo calls from
     * the progress animation do not hide it again; the close button is set directly.
     */
    public void showButtons() {
        if(constraintSet!=null){
            constraintSet.setVisibility(R.id.iv_ok,View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        }
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling the animator stops its listener from touching views after destroy; the shine
     * animations are cancelled and detached from their views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressAnimator!=null) {
            if (progressAnimator.isRunning()){
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        rewarded = false;
        weightText = null;
        if (goldShineAnimation != null) {
            goldShineAnimation.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (chickenShine != null) {
            chickenShine.clearAnimation();
            chickenShine.setAnimation(null);
        }
        if (goldShine != null) {
            goldShine.clearAnimation();
            goldShine.setAnimation(null);
        }
    }
}
