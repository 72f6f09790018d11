/*
 * Shows a withdrawal popup with a notification bar for the amount, a close button and a button
 * that loads a reward. The bar hides itself after three seconds or when tapped. initData reads the
 * money text and a timer flag from the intent and the remaining count for type 1 from
 * IndexViewModel, then runs initViews, bindClickEvents and init in that order. A reward load runs
 * through RewardLauncher behind a coin loading dialog, and isRequesting keeps only one request in
 * flight. Closing sets IndexViewModel's isVisible to false, but only when the timer flag was
 * passed.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import app.reward.RewardLauncher;

import app.award.AwardResultListener;

import chicken.presenter.IndexViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawSuccessActivityDialog extends BaseActivity {
    private String money;
    private boolean shouldUpdateTimer;
    private ConstraintLayout parentLayout;
    private ConstraintLayout notificationLayout;
    private ImageView closeButton;
    private TextView moneyText;
    private ImageView makeMoneyButton;
    private Handler handler2;
    private Runnable dismissRunnable;
    private CoinLoadDialogFragment loadingDialog;
    private ConstraintSet constraintSet;
    private boolean isRequesting = false;
    /**
     * It is read once in initData and is not refreshed while the popup stays open, even after
     * rewards are loaded.
     */
    private int remainingTimes;

    private void init() {
        if (StringUtils.isEmpty(money)) {
            moneyText.setText("");
        } else {
            moneyText.setText(money);
        }
        // 3秒后自动隐藏
        handler2 = new Handler(Looper.getMainLooper());
        dismissRunnable = this::hideNotification;
        handler2.postDelayed(dismissRunnable, 3000);
    }

    private void initViews() {
        parentLayout = findViewById(R.id.cl_parent);
        notificationLayout = findViewById(R.id.cl_notification);
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        makeMoneyButton = findViewById(R.id.iv_make_money);
        constraintSet = new ConstraintSet();
        // The snapshot is cloned after the views are found, and both hide paths apply it with only
        // the notification's visibility changed.
        constraintSet.clone(parentLayout);
    }

    private void hideNotification() {
        // INVISIBLE keeps the bar's space in the layout, so the other views do not shift when it
        // hides.
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
    }

    private void showCoinLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        // The dialog is shown before this check, so a tap while a request is running starts no
        // second load.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        RewardLauncher.getInstance()
            .loadReward(
                this,
                new AwardResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        // The flag is cleared whether the reward succeeded or not, so the button
                        // works again after any result.
                        isRequesting = false;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    private void dismissCoinLoading() {
        // 需要更新提现任务定时器时，将状态置为false
        if (shouldUpdateTimer) {
            IndexViewModel.getInstance().isVisible.setValue(Boolean.FALSE);
        }
    }

    private void closeDialog() {
        dismissCoinLoading();
        finish();
    }

    private void onMakeMoneyClick() {
        // A count of zero or less shows a toast and returns, with no loading dialog and no
        // request.
        if (remainingTimes <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        showCoinLoading();
    }

    /**
     * 手动关闭消息通知条
     */
    private void dismissNotification() {
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
        // 移除自动隐藏的回调
        if (dismissRunnable != null && handler2 != null) {
            handler2.removeCallbacks(dismissRunnable);
        }
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(notificationLayout, this::dismissNotification);
        QfqFunctionUtil.setClickEvent(closeButton, this::closeDialog);
        QfqFunctionUtil.setClickEvent(makeMoneyButton, this::onMakeMoneyClick);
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
            money = getIntent().getStringExtra("money");
            shouldUpdateTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        remainingTimes = IndexViewModel.getInstance().getRemainByType(1);
        initViews();
        // bindClickEvents needs the views found in initViews, and init needs moneyText, so these
        // calls must stay in this order.
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_success;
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
