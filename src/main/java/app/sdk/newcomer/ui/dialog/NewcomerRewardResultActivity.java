/*
 * Shows the newcomer reward result screen on top of a countdown base activity. While seconds
 * remain, the button reads its countdown text over a dark background, and showCloseButton restores
 * the normal background. Tapping the button finishes the activity. A feed ad is loaded only if the
 * check-in rule allows it and a remote config lookup does not answer "b".
 */
package app.sdk.newcomer.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads.view.FeedAdView;
import app.checkin.CheckInManager;
import app.lib.checkin.ui.activity.RewardCountdownActivity;
import com.chicken.weixungift.R;

import annotation.NotNullMarker;

import app.util3.NumberFormatUtil;

import app.service.ServiceRegistry;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新手奖励弹窗 奖励发放结果页
 * 收下奖励按钮有倒计时，页面下方有feed信息流广告
 */
public class NewcomerRewardResultActivity extends RewardCountdownActivity {

    @Override
    public String getFinishText() {
        return "收下奖励";
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result_v1;
    }

    @Override
    public void showCloseButton() {
        super.showCloseButton();
        countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The dark background is used only while the inherited countdown still has seconds left.
        if (remainingSeconds > 0) {
            countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
        }
        // 点击关闭
        QfqFunctionUtil.setClickEvent(countdownView, this::closeDialog);

        // 加载信息流广告
        boolean showFeed = CheckInManager.getInstance().getRule().rewardResultFeedOff;
        if (!showFeed) {
            ServiceRegistry.getConfigService().requestConfigById(
                    NumberFormatUtil.readIntValue(activityRef.get(), "ABTEST_4_NEWCOMER_REWARD_RESULT_FEED"),
                    s -> refreshFeed(s));
        }
    }

    private void closeDialog() {
        finish();
    }

    private void refreshFeed(String config) {
        // Any answer other than "b", including null, loads the feed ad. "b" leaves it unloaded,
        // and a missing feed view is skipped.
        if (!"b".equals(config)) {
            FeedAdView feedAdView = findViewById(R.id.qfq_feed);
            if (feedAdView != null) {
                feedAdView.loadAd();
            }
        }
    }

    @Override
    public String getCountdownText() {
        // Example: with 5 seconds remaining this reads "奖励到账中(5s)".
        return String.format("奖励到账中(%ds)", remainingSeconds);
    }

}
