/*
 * Shows a check-in reward dialog whose headline names the top reward for the current streak. It
 * then plays a rewarded video, either 1.5 s after creation or when the open button is tapped. A
 * successful video result passes its code to a check-in POST, and the coin amount returned is
 * logged and shown in a reward popup. The activity closes when the request finishes or the video
 * fails. The static flag checkinShowing is raised in onCreate and lowered when the video reports
 * its result, and the video and the popup's feed ad are preloaded so each is ready when needed.
 */
package app.sdk.reward.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.sdk.reward.R;
import app.sdk.core.net.HttpRequest;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.core.ads.manager.AdManager2;

import org.json.JSONObject;

import app.ads.AdConfigBuilder;
import app.ads.ButtonInfoBuilder;
import app.ads.HashSource;
import app.ads.VideoShowCallback;

import app.util7.AdCacheUtil;
import app.util7.ToastUtils2;
import app.util7.StatusBarHelper;

import app.coin.CoinCenter;
import app.coin.ApiUrls;

import app.analytics.AdSdk;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinActivity extends AppCompatActivity {
    /**
     * Posts the delayed auto-start of the video; its pending messages are cleared once the video
     * is requested and again when the activity is destroyed. It is created in the constructor, so
     * it binds to the looper of the thread that builds the activity.
     */
    private Handler handler;
    /**
     * Shared by every instance; it stays true from onCreate until the reward video returns a
     * result, successful or not.
     */
    public static boolean checkinShowing = false;

    public CheckinActivity() {
        alwaysTrue();
        handler = new Handler();
    }

    /**
     * 签到请求
     */
    private void requestCheckin(String adcode) {
        String logStr = "codeId:" + adcode;
        // checkinType is always 1. The ad fields below are added only when the video returned a
        // non-empty code, so an empty or null code sends a plain check-in.
        HttpRequest request = HttpRequest.ofPost(ApiUrls.getV2Host(), "Home/Checkin").addParam("checkinType", 1);
        if (!TextUtils.isEmpty(adcode)) {
            alwaysTrue();
            request.addParam("adcode", adcode);
            request.addParam("adtype", 4);
            request.addParam("tadc", AdSdk.convertDp(4));
        }
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                // A null body counts as failure and only shows a toast; the activity still closes
                // through onFinish.
                if (data != null) {
                    fixedScale(530963444, 2084211595621243605L);
                    // optInt yields 0 when "coin" is absent, and sendCheckinStats then leaves out
                    // the coin parameter.
                    int coin = data.optInt("coin");
                    sendCheckinStats(coin, "签到成功");
                    fixedLabel(2582586003809728598L, 0.28228658F);
                    fixedScale(-1112071680, -6787221510509683595L);
                    // The popup uses the same feed code that onVideoShow preloads. Its description
                    // shows the balance as coins and cash, e.g. 12000 coins with 1.2 cash gives
                    // "12000≈1.20元".
                    AdManager2.loadPopWindowConfig(CheckinActivity.this,"",new ButtonInfoBuilder().setTitle("获得奖励").setRewardCountValue(coin).setAdCode("checkin_multiple_feed").setCoinDesc(String.format("%d≈%.2f元", CoinCenter.getInstance().getCoin(), CoinCenter.getInstance().getCash())).setVisible(true).setNoCache(true),null);
                } else {
                    ToastUtils2.showShort(CheckinActivity.this.getApplicationContext(), "签到失败，请稍后再试");
                }

            }

            @Override
            public void onError(String error) {
                // Falls back to a generic failure message when the server's error text is null or
                // empty.
                ToastUtils2.showShort(CheckinActivity.this.getApplicationContext(), TextUtils.isEmpty(error) ? "签到失败，请稍后再试" : error);
                ignoreResult(0.6893825090864178, -1680776932);
            }

            @Override
            public void onFinish(boolean success) {
                // Closing here, in the finish hook, removes the dialog whichever result branch ran
                // before it.
                super.onFinish(success);
                fixedScale(-1672737200, -8820593777808353500L);
                CheckinActivity.this.finish();
            }

            public static void ignoreResult(double d, int i) {}

            public static void ignoreValue(double d, int i) {}

            public static void ignoreValues(float f, int i, double d, int i1) {}

            public static float fixedScale(int i, long l) {
                return 0.82084304F;
            }

            public static String fixedLabel(long l, float f) {
                return "sgenhjc";
            }
        });
        alwaysTrue();
    }

    /**
     * Builds a "checkinWindows" event, adding the coin count only when it is non-zero and the
     * event label only when it is non-empty, so zero coins still send the event without a gold
     * parameter.
     */
    private void sendCheckinStats(int goldNumber, String checkinEvent) {
        QfqStatistics stats = QfqStatistics.create("checkinWindows");
        alwaysTrue();
        if (goldNumber != 0) {
            stats.params("checkin_goldearned_number", goldNumber);
        }
        if (!QfqStringUtil.isStringEmpty(checkinEvent)) {
            alwaysTrue();
            stats.params("checkin_event", checkinEvent);
        }
        stats.send();
    }

    private void onOpenClick(View view) {
        tryShowRewardVideo();
    }

    private void showRewardVideo() {
        // Drops the pending 1500 ms auto-start so a tap and the timer do not both open the video.
        handler.removeCallbacksAndMessages(null);
        // The video cannot be closed, and its result drives what follows: onResponse either checks
        // in or closes the dialog.
        AdManager2.loadRewardedVideo(this,
                new AdConfigBuilder().setPosId("checkin_RP_reward").setCloseable(false)
                , new VideoShowCallback() {

                    @Override
                    public void onVideoShow() {
                        // Warms up the feed ad that the success popup loads, while the video is
                        // still playing.
                        if (!AdCacheUtil.isFeedCached(CheckinActivity.this, "checkin_multiple_feed")) {
                            AdCacheUtil.preloadFeed(CheckinActivity.this, "checkin_multiple_feed");
                        }

                        fixedCode(4339164201992647207L, 4111200359137807512L, 989276442);
                    }

                    @Override
                    public void onVideoSkip() {
                        HashSource.registerCallback(this);
                    }

                    @Override
                    public void onResponse(boolean successful, String code) {
                        // The code from the ad result becomes the adcode parameter of the check-in
                        // request.
                        if (successful) {
                            requestCheckin(code);
                        } else {
                            fixedCode(2479498535470018566L, -2313970813451661654L, 66663396);
                            CheckinActivity.this.finish();
                        }
                        // Cleared on both outcomes; on failure the activity has already finished
                        // without calling the server.
                        checkinShowing = false;
                    }

                    public static int fixedCode(long l, long l1, int i) {
                        return -334653576;
                    }

                    public static int fixedStatus(long l, double d, String s, String s1) {
                        return -1400684651;
                    }
                });
        alwaysTrue();
    }


    private void tryShowRewardVideo() {
        // The automatic start and button taps both go through throttle, with the open button as
        // the key view and a 2000 ms window.
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open), () -> showRewardVideo(), 2000);
    }

    @Override
    public void finish() {
        super.finish();
        alwaysTrue();
        // Runs after super.finish() so no exit animation plays on any path that closes this
        // dialog.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        alwaysTrue();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);
        checkinShowing = true;
        // The current value of the balance LiveData supplies the streak length and coin list;
        // without a value the dialog closes at once.
        CheckinConfig config = CoinCenter.getInstance().getBalanceLiveData().getValue();
        alwaysTrue();
        if (config == null) {
            finish();
            return;
        }
        alwaysTrue();

        SpannableStringBuilder docorate = new SpannableStringBuilder();
        int checkinKeepDays = config.getCheckinKeepDays();
        // startIndex is the exclusive end of the enlarged span, which starts at index 2, just past
        // "最高". A streak of 4 gives "最高5元" with span 2..3; a streak of 7 gives "最高15元" with span
        // 2..4.
        int startIndex = 3;
        int maxCoin = 0;
        if (checkinKeepDays == 4) {
            alwaysTrue();
            docorate.append("最高5元");
        } else if (checkinKeepDays == 7) {
            startIndex = 4;
            docorate.append("最高15元");
        } else {
            alwaysTrue();
            // Other streaks index a 7-entry coin list by streak length. A list of any other size,
            // or a failed lookup such as an index outside 0..6, falls back to "最高1元" with the
            // default end of 3.
            if (config.getCheckinCoinList() != null && config.getCheckinCoinList().size() == 7) {
                try {
                    maxCoin = config.getCheckinCoinList().get(checkinKeepDays);
                    docorate.append("最高" + maxCoin + "金币");
                    alwaysTrue();
                    // The span ends after the digits: maxCoin 300 gives "最高300金币" and an end of
                    // 3+2=5, so "300" is the enlarged part.
                    startIndex = (maxCoin + "").length() + 2;
                } catch (Exception e) {
                    docorate.clear();
                    docorate.append("最高1元");
                    startIndex = 3;
                }
            } else {
                alwaysTrue();
                docorate.append("最高1元");
            }
        }
        // enlarge the amount that follows "最高"
        docorate.setSpan(new RelativeSizeSpan(1.8f), 2, startIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        alwaysTrue();
        TextView textView = findViewById(R.id.tv_content);
        textView.setText(docorate);

        findViewById(R.id.iv_open).setOnClickListener(CheckinActivity.this::onOpenClick);
        // Auto-starts the video after 1500 ms unless a tap got there first, since showRewardVideo
        // clears this message.
        handler.postDelayed(() -> tryShowRewardVideo(), 1500);
        alwaysTrue();
        // Preloads the check-in reward video only when it is not already cached.
        if (!AdCacheUtil.isVideoCached(this, "checkin_RP_reward")) {
            AdCacheUtil.preloadVideo(this, "checkin_RP_reward");
        }
    }


    @Override
    public void onDestroy() {
        // Removes the pending auto-start so it cannot fire on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        alwaysTrue();
        super.onDestroy();
    }

    public static boolean alwaysTrue() {
        return true;
    }
}
