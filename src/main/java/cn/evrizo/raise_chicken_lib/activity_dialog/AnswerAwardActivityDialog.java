/*
 * Shows a full-screen dialog-style activity that works out a reward amount from the chicken's
 * weight and the configured exchange rates, flips the card in, and later reveals a close button.
 * `initData` fixes the order of setup. Weights must load before the amount is computed, and views
 * plus the cloned `ConstraintSet` must exist before any animation or visibility change. Tapping
 * the challenge image gets a question from either a bundled asset or the `getAnswer` API. It
 * stores that question in `WeakCache` under "answer_data", then starts `AnswerActivityDialog` and
 * finishes. Closing either finishes at once or first plays a full-screen video, depending on a
 * config switch.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.core.ads.manager.AdManager2;
import com.app.core.widget.NativeFeedAdView;

import annotation.NullableParam;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import app.support.WeakCache;

import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.ui.main.common.base.BaseActivity;

import app.reward.AdSwitchConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util3.FileUtil;

import app.ads.VideoCallback;
import app.ads.HashSource;

import chicken.presenter.IndexViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 领取奖励的dialog
 */
public class AnswerAwardActivityDialog extends BaseActivity {

    private ImageView closeButton;
    private TextView moneyText;
    private ImageView challengeImage;
    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    private LottieAnimationView fingerAnimation;
    private TextView unitText;
    private LoadingDialogFragment loadingDialog;
    private boolean isRequesting = false;
    private double weight;
    private double awardWeight;
    private NativeFeedAdView nativeFeedAd;


    @Override
    public int getStatusBarColor() {
        // Returns 0, which as an ARGB colour int is fully transparent.
        return 0;
    }


    /**
     * Left empty so the system back action never closes the dialog; `onKeyDown` also swallows the
     * back key for the same effect.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer_award;
    }


    /**
     * Order matters: `showAwardMoney` reads `weight` and `awardWeight` set by `loadIndexData`, and
     * `playEnterAnimation` needs `contentLayout` and `constraintSet` from `initViews`.
     */
    @Override
    public void initData(@Nullable @NullableParam Bundle savedInstanceState) {
        loadIndexData();
        initViews();
        bindClickListeners();
        init();
        showAwardMoney();
        playEnterAnimation();
    }

    /**
     * Creates the main-thread handler lazily, then schedules `showContent`, so the close button
     * only appears 3000 ms after the screen opens.
     */
    private void init() {
        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(this::showContent, 3000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite pulse animation started at the end of the entry animation.
        if (challengeImage != null) {
            challengeImage.clearAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the switch is on, the dialog only finishes after the full-screen video request reports
     * back; otherwise it closes immediately.
     */
    private void onCloseClicked() {
        AdSwitchConfig.get().isChickAnswerWindowClosed();
        if (AdSwitchConfig.get().isChickAnswerWindowClosed()) {
            requestCloseVideo("chicken_ansclose_fullscreen");
        } else {
            finish();
        }
    }

    /**
     * The loading dialog is shown before either path; `loadLocalAnswer` and `requestAnswer` are
     * responsible for hiding it. The stored index is only read here, never written. While it is
     * below 5, the bundled question bank is tried first; from 5 on, the server is used.
     */
    private void onChallengeClicked() {
        showLoading();
        int current = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);

        if (current < 5) {
            loadLocalAnswer();
        } else {
            requestAnswer();
        }
    }

    /**
     * Edits the cloned constraint set rather than the view, so applying it reapplies the whole
     * cloned layout with the close button made visible.
     */
    private void showContent() {
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }


    /**
     * An empty ad code skips the video and closes. `isRequesting` is set once and never cleared,
     * so repeated taps cannot start a second video load. The activity finishes on any response,
     * whatever the value of `success`.
     */
    private void requestCloseVideo(String code) {
        if (StringUtils.isEmpty(code)) {
            finish();
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        AdManager2.loadFullScreenVideoByCode(this, code, new VideoCallback() {
            @Override
            public void onVideoShow(String code) {

            }

            @Override
            public void onResponse(boolean success, String message) {
                AnswerAwardActivityDialog.this.finish();
            }

            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }

        });

    }


    /**
     * If no index data is available, both weights stay at 0.0.
     */
    private void loadIndexData() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null) {
            weight = indexData.getWeight();
            awardWeight = indexData.getAwardweight();
        }
    }


    /**
     * Cloning the layout into `constraintSet` captures the initial visibilities; later visibility
     * changes go through this set.
     */
    private void initViews() {
        {
            closeButton = findViewById(R.id.iv_close);
            moneyText = findViewById(R.id.tv_money);
            challengeImage = findViewById(R.id.iv_challenge);
            contentLayout = findViewById(R.id.cl_content);
            fingerAnimation = findViewById(R.id.lottie_finger);
            unitText = findViewById(R.id.tv_unit);
            nativeFeedAd = findViewById(R.id.native_feed_ad);
            nativeFeedAd.loadAd();
            constraintSet = new ConstraintSet();
            constraintSet.clone(contentLayout);
        }

    }

    /**
     * Splits the comma-separated rates into equal weight bands and takes two steps. Each step
     * picks the rate for the current band, adds it to `money`, then adds the running `money` to
     * `weight`. Example: rates "0.5,0.3,0.1", `awardWeight` 30, `weight` 12. Band size is 10.00
     * and k=1, so money=0.3 and weight=12.3. Next k=1, so money=0.6 and weight=12.9. Result 0.6
     * shows as "0.06" 元. The `weight` field is changed in place.
     */
    private void showAwardMoney() {
        String weightProportion = AdSwitchConfig.get().getWeightGainProportion();

        if (!StringUtils.isEmpty(weightProportion)) {
            // 各区间的兑换比例
            String[] weightArray = weightProportion.split(",");
            for (String string : weightArray) {
                String log = "对应的兑换比例---》" + string;
            }
            try {
                if (weightArray.length > 0) {
                    BigDecimal b1 = new BigDecimal(awardWeight);
                    BigDecimal b2 = new BigDecimal(weightArray.length);
                    // The band size is rounded to two decimals. A band size of 0 makes the later
                    // double division infinite, and the int cast clamps that to the last band.
                    BigDecimal value = b1.divide(b2, 2, RoundingMode.HALF_UP);

                    String log = "每个区间的体重值--->" + value.doubleValue();

                    double money = 0;
                    for (int i = 0; i < 2; i++) {

                        // 当前处于的是哪个区间
                        int k = (int) (weight / value.doubleValue());

                        String log2 = "当前处于的区间为:" + k;

                        // 可能会发生越界
                        if (k >= weightArray.length) {
                            k = weightArray.length - 1;
                        }
                        String rateString = weightArray[k];
                        double rate = Double.parseDouble(rateString);
                        money = money + rate;

                        weight = weight + money;
                    }

                    // Amounts under 0.1 are multiplied by 1000 and shown as a whole number of 金币.
                    // For example, 0.05 gives "50".
                    if (money < 0.1) {
                        money = money * 1000;
                        moneyText.setText("" + (int) money);
                        unitText.setText("金币");
                    } else {
                        // Larger amounts are divided by ten and shown with two decimals in 元.
                        BigDecimal bigDecimal = BigDecimal.valueOf(money);
                        String value2 = bigDecimal.divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        moneyText.setText("" + value2);
                        unitText.setText("元");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(challengeImage, this::onChallengeClicked);

    }

    /**
     * The `isAdded` check prevents adding the same fragment twice. The destroyed-manager check
     * avoids showing a dialog after the activity is torn down.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        if (loadingDialog.isAdded()) return;
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Uses only the first question in the response. `answerCode` is the index of the correct
     * option. That option is removed, and one random remaining option becomes the single wrong
     * choice. Example: options [A,B,C] with code 2 gives correct C, and a random pick from [A,B]
     * such as B gives the order [B wrong, C correct].
     */
    private void requestAnswer() {
        RaiseChickApi.getInstance().getAnswer(new ResultCallback<AnswerBean>() {
            @Override
            public void onSuccess(AnswerBean result) {
                // Loading is hidden first, so every branch below, including the toasts, runs
                // without the spinner.
                hideLoading();
                if (result != null && result.getAnswerList() != null && result.getAnswerList().getList() != null && result.getAnswerList().getList().size() > 0) {
                    AnswerBean.AnswerListBean.ListBean listBean = result.getAnswerList().getList().get(0);
                    List<String> answerList = listBean.getAnswerlist();
                    int answerCode = listBean.getAnswercode();
                    if (answerList != null && answerCode >= 0 && answerCode < answerList.size()) {
                        String correctAnswerContent = answerList.get(answerCode);

                        // This removal happens on the list held by `listBean`, so that bean no
                        // longer contains the correct option afterwards.
                        answerList.remove(answerCode);
                        // With only one option in the response, nothing remains to pick a wrong
                        // answer from. The dialog then stays open with no toast.
                        if (answerList.size() > 0) {
                            // 获取集合中任意一组数据
                            Random random = new Random();
                            int index = random.nextInt(answerList.size());
                            String randomAnswer = answerList.get(index);

                            // 缓存自定义答题数据
                            CustomAnswerBean customAnswerBean = new CustomAnswerBean();
                            customAnswerBean.setQuestion(listBean.getQuestion());
                            // 答案的封装
                            CustomAnswerBean.AnswerData correctAnswerData = new CustomAnswerBean.AnswerData();
                            correctAnswerData.setCorrect(true);
                            correctAnswerData.setAnswerContent(correctAnswerContent);

                            CustomAnswerBean.AnswerData wrongAnswerData = new CustomAnswerBean.AnswerData();
                            wrongAnswerData.setCorrect(false);
                            wrongAnswerData.setAnswerContent(randomAnswer);

                            List<CustomAnswerBean.AnswerData> answerData = new ArrayList<>();

                            // The correct option stays first only when it was first in the server
                            // order. Any other position puts the wrong option first.
                            if (answerCode > 0) {
                                answerData.add(wrongAnswerData);
                                answerData.add(correctAnswerData);
                            } else {
                                answerData.add(correctAnswerData);
                                answerData.add(wrongAnswerData);
                            }
                            customAnswerBean.setData(answerData);


                            // 将自定义答案放入缓存
                            WeakCache.getInstance().put("answer_data", customAnswerBean);

                            // 启动下一个Activity
                            Intent answerIntent = new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class);
                            startActivity(answerIntent);
                            // The question is handed over through `WeakCache` rather than the
                            // intent, so the next screen must read "answer_data" from it.
                            AnswerAwardActivityDialog.this.finish();
                        }

                    } else {
                        ToastUtils.showShort("答题数据有误");
                    }
                } else {
                    ToastUtils.showShort("暂无答题数据");
                }
            }

            @Override
            public void onError(int code, String message) {
                // The loading dialog is hidden on error as well, so the user can tap challenge
                // again.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                hideLoading();

            }
        });
    }

    private void playEnterAnimation() {
        float distance2 = 16000;
        // The camera distance is scaled by screen density so the Y-axis flip looks the same across
        // densities and stays within the view during rotation.
        float scale2 = contentLayout.getResources().getDisplayMetrics().density * distance2;
        contentLayout.setCameraDistance(scale2);
        ObjectAnimator rotationYAnimatorFromTop2 = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0);
        // The set's 1000 ms duration applies to each child, so with this delay the flip runs from
        // 500 ms to 1500 ms. The slide, scale and fade finish at 1000 ms.
        rotationYAnimatorFromTop2.setStartDelay(500);
        ObjectAnimator translationYAnimatorFromTop2 = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0);
        // The repeated 0.2 keyframes hold the card small through the middle of the slide before it
        // grows to full size.
        ObjectAnimator zoomInXAnimator2 = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0, 0.2F, 0.2F, 0.2F, 0.4F, 0.8F, 1F);
        ObjectAnimator zoomInYAnimator2 = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0, 0.2F, 0.2F, 0.2F, 0.4F, 0.8F, 1F);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1F);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(1000);
        animatorSet2.playTogether(translationYAnimatorFromTop2, zoomInXAnimator2, zoomInYAnimator2, alphaAnimator2, rotationYAnimatorFromTop2);
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.start();
        // Adding the listener after `start` still works because the end callback fires only after
        // the animation finishes.
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The finger hint appears only once the card has landed. The challenge image then
                // pulses endlessly, reversing every 500 ms.
                constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                constraintSet.applyTo(contentLayout);

                Animation animation2 = AnimationUtils.loadAnimation(AnswerAwardActivityDialog.this, R.anim.scale_10_to_12);
                animation2.setRepeatCount(Animation.INFINITE);
                animation2.setRepeatMode(Animation.REVERSE);
                animation2.setDuration(500);
                challengeImage.startAnimation(animation2);
            }
        });
    }

    /**
     * 加载本地题库中的答题数据
     */
    private void loadLocalAnswer() {
        // Reads the same stored index used to choose this path. It picks that entry from the
        // asset's JSON array.
        int localIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
        String answerData = FileUtil.readAssetText(this, "answer/localAnswerData.json");


        String s = "s--->" + answerData;

        List<CustomAnswerBean> customAnswerBeans = GsonUtils.fromJson(answerData, new TypeToken<List<CustomAnswerBean>>() {
        }.getType());
        // Falls back to the server when parsing yields nothing or the index is past the end of the
        // bundled list.
        if (customAnswerBeans != null && customAnswerBeans.size() > 0 && localIndex >= 0) {
            if (localIndex < customAnswerBeans.size()) {
                CustomAnswerBean customAnswerBean = customAnswerBeans.get(localIndex);

                // 将自定义答案放入缓存
                WeakCache.getInstance().put("answer_data", customAnswerBean);

                // 启动下一个Activity
                Intent answerIntent = new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class);
                startActivity(answerIntent);
                // Loading is hidden here because this path never goes through the API callbacks
                // that normally hide it.
                hideLoading();
                AnswerAwardActivityDialog.this.finish();
            } else {
                requestAnswer();
            }
        } else {
            requestAnswer();
        }


    }


}
