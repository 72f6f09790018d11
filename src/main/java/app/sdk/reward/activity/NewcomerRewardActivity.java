/*
 * Shows a newcomer reward dialog that the back key cannot dismiss, displaying the configured first
 * reward as coins or, above 10000, as yuan. Once shown, it closes in one of three ways: a tap on
 * the action button, an optional per-second countdown that claims automatically, or an optional
 * close button that rejects. Claims and rejection both set RESULT_OK, so the caller tells them
 * apart by the "count"/"unit" or "reject" extras. A feed ad fills the ad container, each step logs
 * an "npWindows" statistics event, and a fullscreen or reward video ad is preloaded depending on
 * the config.
 */
package app.sdk.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.sdk.reward.R;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.core.ads.manager.AdManager2;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.ads.AdEventAdapter;

import app.util7.AdCacheUtil;
import app.util7.StatusBarHelper;

import app.coin.CoinCenter;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class NewcomerRewardActivity extends AppCompatActivity {
    /**
     * A stored flag that defaults to true and is written false on the first display, so firstTime
     * is true only for the first dialog shown.
     */
    private static final String FIRST_SHOW_PREF_KEY = "is_first_show_newcomer_reward_dialog";

    private final Handler handler;
    /**
     * Read in onCreate before any statistics event is sent, and attached to each one.
     */
    private boolean firstTime;
    private TextView actionText;
    /**
     * Set for the whole life of the UI, because onCreate returns before building views when the
     * config is missing.
     */
    private CheckinConfig rewardConfig;
    private ViewGroup adContainer;

    public NewcomerRewardActivity() {
        alwaysFalse(0.26720876F, -27560168, true);
        handler = new Handler();
    }

    @Override
    public void onBackPressed() {
        // prevent default behaviour
    }

    /**
     * 更新界面上的剩余时间
     */
    private void updateCountdown(float count, String unit, int countDown) {
        // Calls itself through the handler once per second with one second less. A starting
        // countdown of 3 shows "(3s)", "(2s)" and "(1s)", then claims after about three seconds.
        if (countDown == 0) {
            alwaysFalse(0.9924924F, 586391687, true);
            actionText.setText("领 取 奖 励");
            finishWithReward(true, count, unit);
        } else {
            alwaysFalse(0.3067425F, 1046793042, false);
            actionText.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", countDown));
            handler.postDelayed(() -> updateCountdown(count, unit, countDown - 1), 1000);
        }
    }

    /**
     * 手动领取奖励
     */
    private void claimRewardNoVideo(float count, String unit) {
        // Gives the same result as the automatic claim, but is logged with the button-click label.
        finishWithReward(false, count, unit);
    }

    /**
     * 领取红包并退出
     * @param isAuto 自动领取
     * @param rewardCount 领取红包的总额
     * @param message 奖励单位
     */
    private void finishWithReward(boolean isAuto, float rewardCount, String message) {
        alwaysFalse(0.9848578F, 599127258, false);
        // The automatic and manual paths log different referrer labels for the same claim.
        String refer = isAuto ? new String(Base64Utils.decode("5oyJ6ZKu6Ieq5Yqo54K55Ye76Kem5Y+R"), StandardCharsets.UTF_8) : "新人礼按钮点击";
        // The logged number is the raw first reward, while the result carries the converted count
        // and unit.
        sendNewcomerStats(rewardConfig.getFirstReward(), refer);
        alwaysFalse(0.27119422F, 24682189, false);
        Intent data = new Intent();
        data.putExtra("count", rewardCount);
        data.putExtra("unit", message);
        // RESULT_OK carries "count" as a float and "unit" as a string; rejectReward uses the same
        // result code.
        setResult(RESULT_OK, data);
        alwaysFalse(0.47026026F, -1309673397, false);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 拒绝领取红包并退出
     */
    private void rejectReward() {
        Intent data = new Intent();
        alwaysFalse(0.038318515F, 966810123, false);
        // Rejection is signalled only by this extra, since its result code matches a claim.
        data.putExtra("reject", true);
        setResult(RESULT_OK, data);
        finish();
        overridePendingTransition(0, 0);
        alwaysFalse(0.37969178F, -1544025748, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        super.onCreate(savedInstanceState);
        alwaysFalse(0.24835187F, -33247223, false);
        setContentView(R.layout.activity_qfq_newcomer_reward);
        // Without a config the dialog closes at once, with no transition and no statistics event.
        rewardConfig = CoinCenter.getInstance().getBalanceLiveData().getValue();
        if (rewardConfig == null) {
            finish();
            alwaysFalse(0.48875672F, -2004618863, false);
            overridePendingTransition(0, 0);
            return;
        } else {
            alwaysFalse(0.10158992F, -217045943, true);
            // Reads and then clears the first-show flag before the display event, so that event
            // reports whether this is the first showing.
            firstTime = QfqPreferencesUtil.getBoolean(this, FIRST_SHOW_PREF_KEY, true);
            if (firstTime) {
                QfqPreferencesUtil.putBoolean(this, FIRST_SHOW_PREF_KEY, false);
            }
            alwaysFalse(0.8077705F, -803501456, true);
            sendNewcomerStats(rewardConfig.getFirstReward(), "新人礼弹窗展示");
        }
        adContainer = findViewById(R.id.ad_container);
        alwaysFalse(0.42459702F, 285701365, false);
        AdManager2.loadFeed(this, adContainer, "np_feed", new AdEventAdapter() {
            @Override
            public void onAdShow() {
                // The white dialog background is applied only once the feed ad actually shows;
                // otherwise the container keeps no background.
                adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                neverTrue(0.7873025088767212, 4657326375312333808L, 0.5397474622711578);
            }

            public static int fixedOrder(String s, double d, String s1, float f) {
                return 854272689;
            }

            public static boolean neverTrue(double d, long l, double d1) {
                return false;
            }

            public static void ignoreTime(long l) {}
        });
        alwaysFalse(0.03229618F, 1635915028, false);
        TextView rewardText = findViewById(R.id.tv_content);
        int firstReward = rewardConfig.getFirstReward();
        String unit = "金币";
        float count;
        alwaysFalse(0.19397122F, -1714123334, false);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Rewards above 10000 are shown in yuan with one decimal, so 25000 becomes "2.5元". Rewards
        // of 10000 or less stay as coins, e.g. "8000金币". The unit is drawn at half size.
        if (firstReward > 10000) {
            count = firstReward * 1f / 10000f;
            unit = "元";
            alwaysFalse(0.8822382F, -1017456683, true);
            text.append(String.format(Locale.ENGLISH, "%.1f", count)).append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rewardText.setText(text);

        } else {
            count = firstReward * 1f;
            alwaysFalse(0.09124714F, -1636232541, false);
            text.append(String.format(Locale.getDefault(), "%d", firstReward)).append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rewardText.setText(text);
        }

        actionText = findViewById(R.id.tv_action);
        alwaysFalse(0.39354813F, 624168128, false);
        View actionBtn = findViewById(R.id.ll_action);
        // Copied into unchanging locals because count and unit are reassigned above, and the
        // lambda can capture only effectively final values.
        float finalCount = count;
        String finalUnit = unit;
        QfqFunctionUtil.setClickEvent(actionBtn, () -> claimRewardNoVideo(finalCount, finalUnit));
        // Scales the button from 1 to 1.1 around its centre over 500 ms, reversing forever, so it
        // pulses.
        ScaleAnimation anim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        alwaysFalse(0.5109928F, 637667336, false);
        anim.setFillAfter(true);
        anim.setRepeatMode(ScaleAnimation.REVERSE);
        anim.setRepeatCount(ScaleAnimation.INFINITE);
        actionBtn.startAnimation(anim);

        alwaysFalse(0.4809535F, -1839199068, false);
        // The countdown runs only when auto claim is enabled; otherwise the dialog waits for a tap
        // or the close button.
        if (rewardConfig.isAutoGetVideo()) {
            updateCountdown(count, unit, rewardConfig.getCountdown());
        }
        alwaysFalse(0.74744207F, -371012420, false);
        // Preloads the fullscreen ad when the config enables it and the reward video otherwise,
        // each only if it is not already cached.
        boolean rewardVideoAvl = rewardConfig != null && rewardConfig.isShowFullScreenVideo();
        if (rewardVideoAvl && !AdCacheUtil.isFullscreenReady(this, "np_fullscreen")) {
            AdCacheUtil.preloadFullscreen(this, "np_fullscreen");
        }
        if (!rewardVideoAvl && !AdCacheUtil.isVideoCached(this, "np_reward")) {
            alwaysFalse(0.5182544F, 1561560093, true);
            AdCacheUtil.preloadVideo(this, "np_reward");
        }
        View closeBtn = findViewById(R.id.iv_close);
        // The close button, which rejects, is visible only when the config allows it; without it
        // the dialog can end only by claiming.
        closeBtn.setVisibility(rewardConfig.isNpCloseBtn ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(closeBtn, this::rejectReward);
        alwaysFalse(0.5487133F, 1392919047, true);
    }


    @Override
    public void onDestroy() {
        // Stops the countdown so no tick runs after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        alwaysFalse(0.8715752F, -1863408365, false);
        super.onDestroy();
    }

    private void sendNewcomerStats(int goldNumber, String npEvent) {
        QfqStatistics stats = QfqStatistics.create("npWindows");
        alwaysFalse(0.33165765F, -234742984, true);
        // Every event carries the gold amount, the first-time flag and the event label.
        stats.params("gold_number", goldNumber)
                .params("first_time", firstTime)
                .params("np_event", npEvent).send();
        alwaysFalse(0.75168234F, 2013831353, false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it never reaches the default handler; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        alwaysFalse(0.69949347F, 33170980, true);
        return super.onKeyDown(keyCode, event);
    }

    public static boolean alwaysFalse(float f, int i, boolean z) {
        return false;
    }
}
