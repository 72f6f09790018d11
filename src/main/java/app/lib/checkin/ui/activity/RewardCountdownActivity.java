/*
 * Shows a coin amount and unit taken from intent extras, runs a countdown on the shared handler,
 * then shows subclass-supplied finish text and the close button. Closing clears pending handler
 * work and calls CheckInManager.onResume with the current activity before finishing. Back
 * navigation is swallowed.
 */
package app.lib.checkin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import app.lib.checkin.R;
import app.checkin.CheckInManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 展示奖励金币，倒计时结束后显示关闭按钮
 */
public abstract class RewardCountdownActivity extends BaseActivity {
    public TextView countdownView;
    public int remainingSeconds=1; //倒计时 1 秒

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTextView(R.id.tv_money, getIntent().getStringExtra("coin"));
        setTextView(R.id.tv_unit, getIntent().getStringExtra("unit"));

        countdownView = findViewById(R.id.tv_countdown);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> closeDialog());

        // 开始倒计时
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With remainingSeconds at 1, the first run shows the countdown text, reposts
                // after 1000 ms and drops the value to 0. The second run shows the close button,
                // drops it to -1 and does not repost.
                if (remainingSeconds <= 0) {
                    // 倒计时结束，显示结束文本和关闭按钮
                    showCloseButton();
                } else {
                    // 更新文本
                    countdownView.setText(getCountdownText());
                    handler.postDelayed(this, 1000);
                }
                remainingSeconds--;
            }
        });
    }

    public abstract String getCountdownText();
    public abstract String getFinishText();

    public void showCloseButton() {
        countdownView.setText(getFinishText());
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    private void closeDialog() {
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        // Stops the self-reposting countdown runnable so it cannot touch views after the page
        // closes.
        handler.removeCallbacksAndMessages(null);
        CheckInManager.getInstance().onResume(activityRef.get());
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
