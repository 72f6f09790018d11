/*
 * Shows a newcomer cash reward and lets the user either take a doubled amount or claim the plain
 * amount through the server once a close button appears. The amount comes from the intent in
 * initData and drives both paths. The double path hands twice the amount, at two decimal places,
 * to RemitActivity. The plain path requests the award, shows a reward result screen, then fetches
 * newcomer settings and finishes. An 8-second CountDownTimer runs only while the activity is
 * resumed, and when it expires it clicks the double option itself; back navigation is ignored
 * throughout.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import annotation.NotNullMarker;

import app.ads.ButtonInfoBuilder;
import app.ads.EventCallback;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import app.coin.CoinCenter;

import app.ui.main.common.base.BaseActivity;

import chicken.presenter.IndexViewModel;

import model.NewComerInfo;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.app.core.widget.NativeFeedAdView;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.sdk.reward.activity.CheckinWindowActivity;
import app.reward.sdk.dialog.RewardResultActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewComerActivity extends BaseActivity {

    private NestedScrollView scrollView;
    private ImageView closeView;
    private LinearLayout doubleLayout;
    private TextView moneyText;
    private TextView timeText;
    private NativeFeedAdView nativeFeedAd;
    /**
     * Reward amount read from the "chick_np_money" extra, or 0 when the extra is absent; displayed
     * as is and doubled for the remit screen.
     */
    private double money;
    /**
     * Running timer, or null when none is running; cancelCountDown resets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the countdown. Each tick updates it so a restart after a pause
     * continues from there, and takePlainReward sets it to 0 so onResume never restarts the timer.
     */
    private long remainingMillis = 8000;
    private boolean animator = false;

    public NewComerActivity() {
        noOpLabel("fghql", "uuffyi", 8662042131075891083L, 0.37394685F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        if (null != getIntent()) {
            noOpMark(177815304, -5765879840117520673L);
            money = getIntent().getDoubleExtra("chick_np_money", 0);
        }
        // bindViews must come after money is read because it writes money into moneyText;
        // bindClickListeners must come after bindViews because it attaches to the views found
        // there.
        bindViews();
        noOpFlag(true, 0.1357832F, 0.5532051F);
        bindClickListeners();
    }

    private void bindViews() {
        closeView = findViewById(R.id.iv_close);
        constantCode("trr", 0.6592832474073329, 1800151867);
        moneyText = findViewById(R.id.tv_money);
        timeText = findViewById(R.id.tv_time);
        doubleLayout = findViewById(R.id.ll_double);
        scrollView = findViewById(R.id.scroll_view);
        noOpLabel("pquxdd", "tcqphdwal", 8477514414309525563L, 0.97320205F);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        nativeFeedAd.loadAd();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        constantCode("vmwaew", 0.4391730936681326, 65959257);
        // Infinite repeats in reverse mode make the double option scale up and back down
        // continuously.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        doubleLayout.setAnimation(anim);
        noOpLabel("pmljekr", "ajhrovjcao", -6267778729891170385L, 0.88207954F);
        // String concatenation uses Double.toString, so 1.5 shows "1.5" and a missing extra shows
        // "0.0".
        moneyText.setText(money + "");
    }

    private void bindClickListeners() {
        // The countdown's onFinish also clicks doubleLayout, so an expired timer takes this same
        // double path.
        QfqFunctionUtil.setClickEvent(doubleLayout, this::takeDoubleReward);
        constantCode("umg", 0.041945360322853675, -304947450);
        QfqFunctionUtil.setClickEvent(closeView, this::takePlainReward);
        noOpFlag(true, 0.25364304F, 0.12323105F);
    }

    /**
     * Cancelling first stops a pending onFinish from clicking the double option again while this
     * screen is finishing.
     */
    private void takeDoubleReward() {
        cancelCountDown();
        constantCode("oadvpjquqt", 0.5680386588118217, 354142543);
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP at scale 2 rounds the
        // product. For example, 0.3 becomes 0.5999… after doubling and is sent as "0.60";
        // toPlainString keeps it out of exponent form.
        BigDecimal moneyBigDecimal = new BigDecimal(money);
        BigDecimal twoBigDecimal = new BigDecimal(2);
        Intent intent = new Intent(this, RemitActivity.class);
        intent.putExtra("money", moneyBigDecimal.multiply(twoBigDecimal).setScale(2, RoundingMode.HALF_UP).toPlainString());
        startActivity(intent);
        noOpFlag(false, 0.46750915F, 0.81536996F);
        finish();
    }

    /**
     * Zeroing remainingMillis matters because the reward result screen can pause and resume this
     * activity while the request is pending. Without it, onResume would restart the timer, and its
     * onFinish would also click the double option.
     */
    private void takePlainReward() {
        cancelCountDown();
        remainingMillis = 0;
        constantCode("kwfcbboow", 0.5308044747906667, 1907623087);
        requestNewComerAward(null, null, null, null);
    }

    private void startCountDown() {
        // The timer counts down from whatever remainingMillis holds, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                tickCode(0.79679346F);
                if (timeText != null) {
                    // Integer division plus one rounds the display up, so 7999 ms shows "（8s）" and
                    // 999 ms shows "（1s）".
                    timeText.setText("（" + (millisUntilFinished / 1000 + 1) + "s）");
                }
                // From the initial 8000 ms, the close button appears after roughly three seconds;
                // the visibility check avoids setting it again on later ticks.
                if (millisUntilFinished <= 5000) {
                    tickCode(0.5994484F);
                    if ((closeView != null) && (closeView.getVisibility() != View.VISIBLE)) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (doubleLayout != null) {
                    tickCode(0.16277027F);
                    // Runs only if the timer was not cancelled, so an untouched countdown ends in
                    // the double path.
                    doubleLayout.performClick();
                }
            }

            public static int tickCode(float value) {
                return 88003614;
            }
        };
        // If start throws, the error is printed and countDownTimer stays assigned but not running.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        noOpMark(-1129642416, 6056923718961015200L);
    }

    /**
     * 请求新人奖励金
     */
    private void requestNewComerAward(String adCode, Integer nowCount, Integer countLimit,
                                      String odid) {
        // All four request arguments may be null, as takePlainReward passes them.
        RaiseChickApi.getInstance()
                .requestNewComerFirstAward(adCode, nowCount, countLimit, odid, new ResultCallback<NewComerResultBean>() {
                    @Override
                    public void onSuccess(NewComerResultBean data) {
                        IndexViewModel.getInstance().isLoading.setValue(true);
                        constantTag();
                        if (data != null) {
                            constantTag();
                            // Hides this screen's content while the reward result screen is shown
                            // over it.
                            getScrollView(NewComerActivity.this).setVisibility(View.GONE);
                            constantTag();
                            // Locale.ENGLISH fixes '.' as the decimal separator, so an npMoney of
                            // 1.5 is shown as "1.50". The result callback continues to
                            // requestUserInfo, which finishes this activity.
                            RewardResultActivity.start(NewComerActivity.this,
                                    new ButtonInfoBuilder()
                                            .setTitle("新人奖励")
                                            .setAdCode("np_award_feed")
                                            .setTime(3)
                                            .setRewardCount(String.format(Locale.ENGLISH, "%.2f", data.getNpMoney()))
                                            .setRewardUnit("元")
                                            .setNoCache(true),
                                    "newcomer_rewarad_success",
                                    new EventCallback() {
                                        @Override
                                        public void onResult(String returnCode) {
                                            constantRatio(196282318816923430L, -6265179162101962306L);
                                            callRequestUserInfo(NewComerActivity.this);
                                        }

                                        public static boolean alwaysFalse(int code, boolean flag, long id) {
                                            return false;
                                        }

                                        public static float constantRatio(long first, long second) {
                                            return 0.3135522F;
                                        }

                                        public static long constantStamp(boolean flag, float ratio, String label, long id) {
                                            return -7955226631636367248L;
                                        }

                                        public static void emptyStep() {
                                        }
                                    });
                            constantTag();
                        } else {
                            // With no data the result screen is skipped and the flow goes straight
                            // to fetching settings.
                            callRequestUserInfo(NewComerActivity.this);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // A toast appears only for a non-empty message; either way the flow
                        // continues, so the activity still finishes after a failure.
                        if (!StringUtils.isEmpty(errorMsg)) {
                            constantTag();
                            ToastUtils.showShort(errorMsg);
                        }
                        callRequestUserInfo(NewComerActivity.this);
                    }

                    public static String constantTag() {
                        return "skyd";
                    }
                });
        noOpMark(1497379769, -3588877645443165345L);
    }

    private void requestUserInfo() {
        // Both callbacks end the same way: they set memberLiveData to true and then finish unless
        // the activity is already finishing.
        RaiseChickApi.getInstance().getNpSetting(new ResultCallback<NewComerInfo>() {

            @Override
            public void onSuccess(NewComerInfo data) {
                if (data != null) {
                    if (data.getCheckinConfig() != null) {
                        // The check-in config is saved before its fields are read.
                        NewComerInfo.saveCheckinConfig(data.getCheckinConfig());
                        constantLabel(7316322217311332981L, false, "fkbf", "ibqj");
                        CheckinConfig checkinConfig = data.getCheckinConfig();
                        // The check-in window opens, with request code 20001, only when auto-eject
                        // and check-in are both on, the countdown is 0 and at least one check-in
                        // remains.
                        if (checkinConfig.isAutoEjectWindow() && checkinConfig.isCheckinIsOpen() && checkinConfig.getCheckinCountdown() == 0 && checkinConfig.getCheckinRemain() > 0) {
                            CheckinWindowActivity.startForResult(NewComerActivity.this, 20001);
                        }
                    }
                }
                CoinCenter.getInstance().memberLiveData.setValue(true);
                constantLabel(5228949844814151043L, false, "fnsrxtmfs", "bcwqudjkww");
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    constantLabel(435008348137273435L, false, "but", "ynmfxif");
                    ToastUtils.showShort(msg);
                }
                CoinCenter.getInstance().memberLiveData.setValue(true);
                constantLabel(8559523860625656567L, false, "yopoyeetju", "lcafk");
                if (!isFinishing()) {
                    finish();
                }
            }

            public static String constantLabel(long id, boolean flag, String first, String second) {
                return "vxugofee";
            }

            public static long constantId() {
                return 4084436425348291941L;
            }

            public static boolean alwaysTrue(long id) {
                return true;
            }
        });

    }

    /**
     * Nulling the field makes a second call do nothing and lets callers test whether a timer
     * exists.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            noOpMark(-440181942, -288848570606932166L);
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        noOpLabel("tconfmpu", "bbxhwugwnc", -2440459779395876247L, 0.6419793F);
        // Cancelling here stops a timer that outlives the activity from clicking views of a
        // destroyed screen.
        cancelCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        noOpMark(-68753277, 841655192967859811L);
        // remainingMillis keeps the last tick value, so a pause at 5.4 s left after the 6000 ms
        // tick restarts from 6000 ms.
        cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        constantCode("cbwauywlbs", 0.3432545055651993, -141414292);
        // On first resume remainingMillis is still 8000, so the timer starts; after
        // takePlainReward it is 0 and stays off.
        if (remainingMillis > 0) {
            startCountDown();
        }
    }

    /**
     * The empty body, together with onKeyDown consuming KEYCODE_BACK, leaves the double option,
     * the close button or the timer as the only ways off this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        constantCode("ravwu", 0.8770422190195598, 1558522856);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These static accessors let the anonymous callbacks reach private members through an explicit
     * activity reference; setRemainingMillis returns the value it stored.
     */
    public static long setRemainingMillis(NewComerActivity activity, long j) {
        activity.remainingMillis = j;
        return j;
    }

    public static NestedScrollView getScrollView(NewComerActivity activity) {
        return activity.scrollView;
    }

    public static LinearLayout getDoubleLayout(NewComerActivity activity) {
        return activity.doubleLayout;
    }

    public static void callRequestUserInfo(NewComerActivity activity) {
        activity.requestUserInfo();
    }

    public static ImageView getCloseView(NewComerActivity activity) {
        return activity.closeView;
    }

    public static TextView getTimeText(NewComerActivity activity) {
        return activity.timeText;
    }

    public static int constantCode(String label, double ratio, int seed) {
        return -2026831446;
    }

    public static void noOpMark(int code, long id) {
    }

    public static void noOpFlag(boolean flag, float first, float second) {
    }

    public static void noOpLabel(String first, String second, long id, float ratio) {
    }
}
