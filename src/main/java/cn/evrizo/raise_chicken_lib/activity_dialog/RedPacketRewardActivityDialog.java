/*
 * Plays a reward popup: the amount from the "addWeight" extra is shown with a 金币 or a 元 suffix,
 * and then ten coin images shrink, fade and fly toward the upper left. initData reads the extra,
 * and initViews formats the text before initCoins builds the coins and their animations. Each coin
 * has its own animation set with a staggered start offset, and the animations begin from a posted
 * runnable. The activity finishes when the coin at index 0 ends, and the back key is ignored
 * throughout.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import vch.qfq.raise_chicken_lib.R;

public class RedPacketRewardActivityDialog extends BaseActivity {
    private double rewardAmount;
    private TextView moneyText;
    private RelativeLayout rootLayout;
    private ImageView lightImage;
    /**
     * These are parallel lists: coinAnimations.get(i) belongs to coinViews.get(i), and the end
     * listener finds its view by that shared index.
     */
    private List<ImageView> coinViews;
    private List<AnimationSet> coinAnimations;

    private AnimationSet createCoinAnimation(final int index) {
        // 创建缩放动画
        Animation scaleAnimation = new ScaleAnimation(
                0.8f, 0.5f, // X从0.8缩放到0.5
                0.8f, 0.5f, // Y从0.8缩放到0.5
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        // 设置动画持续时间
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator()); // 使用减速插值器
        // 添加透明度动画
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // 创建平移动画 - 向左上移动一段距离
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,  // 起始X位置
                Animation.RELATIVE_TO_PARENT, -0.32f, // 结束X位置 (向左移动父布局宽度的32%)
                Animation.RELATIVE_TO_SELF, 0.0f,  // 起始Y位置
                Animation.RELATIVE_TO_PARENT, -0.4f  // 结束Y位置 (向上移动父布局高度的40%)
        );
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator()); // 匀速移动
        // 组合动画集
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000); // 设置总持续时间
        // Fill-after holds each coin at its shrunken, faded and moved end state until the listener
        // clears it.
        animationSet.setFillAfter(true); // 动画结束后保持最终状态
        // 添加动画结束后的回调处理 - 清除动画并隐藏元素
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                 ImageView coinView = coinViews.get(index);
                 // The coin is hidden only while it still holds an animation and is visible, so a
                 // repeated end callback for the same coin does nothing.
                 if (coinView.getAnimation() != null && coinView.getVisibility() == View.VISIBLE) {
                     // 清除动画并隐藏
                     coinView.clearAnimation();
                     coinView.setVisibility(View.GONE);
                 }
                // Coin 0 has the largest offset, so it starts at 2000 ms and ends at 3000 ms,
                // after every other coin; that makes its end the point to close.
                if (index == 0) {
                    finish();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }

    private void startCoinAnimations() {
        // The call order does not set the timing, because the per-coin start offsets decide when
        // each coin moves.
        for (int i = coinViews.size() - 1; i >= 0; i--) {
            ImageView coin = coinViews.get(i);
            coin.setVisibility(View.VISIBLE);
            coin.startAnimation(coinAnimations.get(i));
        }
    }

    private void initCoins() {
        // Coins and animations are built only once, so a later call reuses them and only restarts
        // the animations.
        if (coinViews == null || coinViews.isEmpty()) {
            coinViews = new ArrayList<>();
            coinAnimations = new ArrayList<>();
            // 创建金币视图
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            // All ten coins share one params object, so they are all centred on top of each other.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // 创建10个金币
            for (int i = 0; i < 10; i++) {
                ImageView coin = new ImageView(this);
                coin.setImageResource(R.drawable.gold_icon_2);
                rootLayout.addView(coin, params);
                coinViews.add(coin);
                // 创建动画
                AnimationSet animationSet = createCoinAnimation(i);
                // The offsets run from 2000 ms for i = 0 down to 200 ms for i = 9, so the last
                // coin added moves first.
                animationSet.setStartOffset((10 - i) * 200); // 每个金币动画开始时间间隔200ms
                coinAnimations.add(animationSet);
            }
        }
        // Posting defers the start to a later main-thread message, after all the coins have been
        // added to rootLayout.
        rootLayout.post(this::startCoinAnimations);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.root);
        moneyText = findViewById(R.id.tv_money);
        lightImage = findViewById(R.id.iv_light);
        // Amounts under 0.1 are multiplied by 1000 and truncated, so 0.05 gives "+50金币" and 0.0999
        // gives "+99金币"; a missing extra reads as 0 and gives "+0金币".
        if (rewardAmount < 0.1) {
            moneyText.setText("+" + (int) (rewardAmount * 1000) + "金币");
        } else {
            // Amounts of 0.1 or more are divided by ten and rounded half-up to two places, so 1.5
            // gives "+0.15元" and 2.345 gives "+0.23元".
            String money = BigDecimal.valueOf(rewardAmount)
                .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                .toPlainString();
            if (!StringUtils.isEmpty(money)) {
                moneyText.setText("+" + money + "元");
            }
        }
        initCoins();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁止返回键
            return true; // 消费返回事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        if (getIntent() != null) {
            rewardAmount = getIntent().getDoubleExtra("addWeight", 0);
        }
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_red_packet_reward2;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }
}
