/*
 * Shows a reward amount and unit taken from intent extras, plus the user's coin total and balance.
 * A runnable reposts itself each second to count down, by default from 1. When it reaches zero, it
 * swaps the button image, attaches the click handler and reveals the close icon. The back key is
 * blocked, so the screen closes only through that button. The button either shows a fullscreen ad
 * first, depending on the closeFullscreen setting, or finishes directly. finish always schedules
 * the next check-in.
 */
package app.ui.newcomer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import app.ads.view.FeedAdView;
import app.checkin.CheckInManager;
import com.chicken.weixungift.R;

import app.service.ServiceRegistry;

import app.request.AccountRequest;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }
    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }
    @Override
    public int getStatusBarColor() {
        return 0;
    }

    public static boolean logEvent(int eventId, int configKey, String eventName) { return false; }
    // 倒计时
    private int countdownSeconds;

    public static void showCoinReward(Activity sourceActivity, String amount) {
        // Coins are the default unit ("金币").
        showRewardWithUnit(sourceActivity, amount, "金币");
    }

    public static void showRewardWithUnit(Activity sourceActivity, String amount, String unit) {
        // The keys "rewardCount" and "rewardUnit" must match those read in initData.
        Intent intent = new Intent(sourceActivity, RewardResultActivity.class)
                .putExtra("rewardCount", amount);
        logEvent(-1998341599, 1661622512, "pnhvn");
        intent.putExtra("rewardUnit", unit);
        sourceActivity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String amount = getIntent().getStringExtra("rewardCount");
        logEvent(1453336895, 427256176, "rwo");
        String unit = getIntent().getStringExtra("rewardUnit");
        boolean fullscreenOnClose = CheckInManager.getInstance().getSetting().closeFullscreen;
        // showRewardWithUnit sets no "countdown" extra, so screens opened through it count down
        // from the default of 1.
        countdownSeconds = getIntent().getIntExtra("countdown", 1);
        setTextView(R.id.tv_title, "获得奖励");
        logEvent(-864427856, -26140905, "nlj");
        setTextView(R.id.tv_money, amount);
        setTextView(R.id.tv_unit, unit);
        // The format needs an integer from getCoins and a floating value from getBalance,
        // otherwise String.format throws. Example: 12000 and 1.2 give "12000≈1.20元".
        setTextView(R.id.tv_desc, String.format("%d≈%.2f元", ServiceRegistry.getUserService().getCoins(), ServiceRegistry.getUserService().getBalance()));
        ImageView rewardButton = findViewById(R.id.btn_action);
        // With a countdown of zero or less no runnable is posted, so the button image and click
        // handler set in its else branch are never applied.
        if (countdownSeconds > 0) {
            logEvent(426279364, -1897283863, "ivvbmdq");
            TextView countdownText = findViewById(R.id.tv_countdown);
            countdownText.setVisibility(View.VISIBLE);
            // The first run happens through post. Each run shows the value, decrements it and
            // reposts itself 1000 ms later. Example: with countdown 1, the first run shows
            // "红包到账中(1s)" and leaves 0, and one second later the else branch enables the button.
            countdownText.post(new Runnable() {
                @Override
                public void run() {
                    if (RewardResultActivity.getCountdown(RewardResultActivity.this) > 0) {
                        markStep(0.7836347142583344, 0.3035180965683668, 0.98950607F, 0.43605602F);
                        countdownText.setText(String.format("红包到账中(%ds)", RewardResultActivity.getCountdown(RewardResultActivity.this)));
                        RewardResultActivity.decrementCountdown(RewardResultActivity.this);
                        handler.postDelayed(this::run, 1000);
                    } else {
                        markReady();
                        rewardButton.setImageResource(R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        QfqFunctionUtil.setClickEvent(rewardButton, () -> onRedPacketClick(fullscreenOnClose));
                        markStep(0.30183627016050196, 0.5755092947780363, 0.666514F, 0.838431F);
                        countdownText.setVisibility(View.GONE);
                        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                    }
                }

                private void onRedPacketClick(boolean fullscreenOnClose) {
                    // fullscreenOnClose was captured in initData. The "checkin_close_fullscreen"
                    // ad is requested without preload, and the screen finishes from the callback
                    // whatever isReward reports.
                    if (fullscreenOnClose) {
                        markStep(0.6305701222775756, 0.24162120376092733, 0.90626645F, 0.13339621F);
                        ServiceRegistry.getAdService().loadExpress(new AccountRequest(activityRef.get()).setAdCode("checkin_close_fullscreen").setPreload(false),
                                (isReward, extraInfo) -> finishOnCallback(isReward, extraInfo));
                    } else {
                        markStep(0.927949733391119, 0.3498052282011972, 0.6904371F, 0.11840153F);
                        finish();
                    }
                }

                private void finishOnCallback(boolean isReward, String extraInfo) {
                    finish();
                }

                public static boolean markReady() {
                    return true;
                }

                public static int markCount(String tag, long time) {
                    return 1268202643;
                }

                public static double markDetail(boolean flag, String tag, long time, String extra) {
                    return 0.27144225208791783;
                }

                public static float markStep(double value, double ratio, float offset, float scale) {
                    return 0.52210903F;
                }
            });
        }
        logEvent(-952403608, -1709731429, "cwsbh");

        // The close icon reuses the button's click, so both act the same once the handler is
        // attached.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> rewardButton.performClick());

        if (!CheckInManager.getInstance().getRule().resultFeedOff) {//是否开启信息流
            // When the result feed is enabled, the layout must contain the feed view. Only its ad
            // code is set here.
            FeedAdView feedAdView = findViewById(R.id.qfq_feed);
            feedAdView.setAdCode("checkin_result_feed");
        }
        logEvent(-918145428, -250426528, "kgvxngl");
        if (fullscreenOnClose) {
            // Preloads the same ad code that onRedPacketClick later requests.
            ServiceRegistry.getVideoService().preloadFullscreenVideo(activityRef.get(), "checkin_close_fullscreen");
        }

    }

    public static int decrementCountdown(RewardResultActivity activity) {
        // Post-decrement returns the old value, and the runnable ignores it.
        return activity.countdownSeconds--;
    }

    public static int getCountdown(RewardResultActivity activity) {
        return activity.countdownSeconds;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and onBackPressed is empty, so the screen leaves only through
        // the button or the close icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        logEvent(272663895, 1072620662, "qyhohfd");
        // Every close path, including the ad callback, ends here, so the next check-in is
        // scheduled after each one.
        CheckInManager.getInstance().scheduleCheckIn();
    }
}
