/*
 * Shows the savings-pot screen: a highlighted description, the current pot amount and a claim
 * button whose state follows the pot detail published by PotDetailStore. initData subscribes
 * bindData to the store and triggers a fetch; each detail that arrives sets the amount and the
 * claim state and restarts a countdown ticked by handler3 against SystemClock.elapsedRealtime.
 * Tapping the button while canAward is true clears the flag and posts the claim request. A
 * successful claim opens an ad pop-up that finishes the screen and triggers a refetch, while an
 * error restores the flag. onDestroy cancels pending callbacks and removes the store observer.
 */
package com.evrizo.lucky_group.moneybox;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import annotation.NotNullMarker;

import app.ads.ButtonInfoBuilder;
import model.PotDetail;
import app.signing.ApiRequest;
import app.ui.main.common.base.BaseActivity;
import app.util7.ToastUtils2;

import app.sdk.core.net.HttpRequest;
import app.core.ads.manager.AdManager2;

import geo.location.PotDetailStore;

import org.json.JSONObject;

import common.LoadingStateManager;

import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MoneyBoxActivity extends BaseActivity {

    /**
     * Countdown length in seconds from the latest detail; it is combined with startElapsedTime to
     * work out the remaining time.
     */
    private long countDownSeconds;

    /**
     * Value of elapsedRealtime in ms when the countdown started, so changes to the wall clock do
     * not affect the countdown.
     */
    private long startElapsedTime = 0;

    private Handler handler3;

    /**
     * Created once and reused, so removeCallbacks can cancel it when a new detail restarts the
     * countdown.
     */
    private Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_box;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // Bound to the looper of the thread running initData; it carries the countdown ticks and
        // the delayed light animation.
        handler3 = new Handler();

        int yellowColor = Color.parseColor("#fdd529");

        // Plain segments alternate with yellow ForegroundColorSpan segments to build the text for
        // desc_tv.
        SpannableStringBuilder descSpannableString = new SpannableStringBuilder("每");
        descSpannableString.append("观看一个视频", new ForegroundColorSpan(yellowColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descSpannableString.append("，都会有");
        descSpannableString.append("一笔红包", new ForegroundColorSpan(yellowColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descSpannableString.append("收入存钱罐，\n记得");
        descSpannableString.append("明天来领哦！", new ForegroundColorSpan(yellowColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setTextView(R.id.desc_tv, descSpannableString);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.get_redpacket_pnl), this::onAwardClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.close_iv), this::onCloseClick);

        // The observer is registered before fetchDetail so the fetched result reaches bindData; it
        // is tied to this activity and removed in onDestroy.
        PotDetailStore.getInstance().observeDetail(this, this::bindData);

        PotDetailStore.getInstance().fetchDetail();

        handler3.postDelayed(this::playLightAnimation,  1500);
    }

    private void bindData(PotDetail potDetailModel) {
        setTextView(R.id.coin_tv, String.valueOf(potDetailModel.savingPot));

        updateAwardState(potDetailModel.isCanAward);

        startCountdown(potDetailModel.countDownTime);
    }

    private void onCloseClick() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void onAwardClick() {
        // The flag is cleared before the request, so repeated taps during the network call show
        // the toast instead of sending a second claim; onError sets it back.
        if (canAward) {
            canAward = false;

            requestAward();
        } else {
            ToastUtils2.showShort(getApplicationContext(), "明天才能领哦!");
        }
    }

    private boolean canAward;

    /**
     * The claimable state hides the remaining-time views and shows the label at 24sp; otherwise
     * the label is 18sp and the countdown stays visible.
     */
    private void updateAwardState(boolean canAward) {
        this.canAward = canAward;

        findViewById(R.id.get_redpacket_pnl).setBackgroundResource(canAward ? R.drawable.bg_money_box_4_get_redpacket_yes : R.drawable.bg_money_box_4_get_redpacket_no);
        setTextView(R.id.get_redpacket_tv, canAward ? "红包可领" : "明天可领").setTextSize(TypedValue.COMPLEX_UNIT_SP, canAward ? 24 : 18);
        findViewById(R.id.get_redpacket_desc_tv).setVisibility(canAward ? View.GONE : View.VISIBLE);
        findViewById(R.id.remain_time_tv).setVisibility(canAward ? View.GONE : View.VISIBLE);
    }

    /**
     * Cancels any running tick first, so a new detail replaces the countdown instead of adding a
     * second one. A value of 0 or less posts nothing and leaves the award state as bindData set
     * it.
     */
    private void startCountdown(long countDownTime) {
        if (refreshRunnable != null) {
            handler3.removeCallbacks(refreshRunnable);
        }
        countDownSeconds = countDownTime;
        startElapsedTime = SystemClock.elapsedRealtime();

        if (countDownSeconds > 0) {
            if (refreshRunnable == null) {
                refreshRunnable = this::refreshCountdown;
            }
            handler3.post(refreshRunnable);
        }
    }

    private void refreshCountdown() {
        long nowSeconds = SystemClock.elapsedRealtime();
        // Integer division truncates the elapsed ms to whole seconds: with countDownSeconds 90 and
        // 2500 ms elapsed, the rest is 90 - 2 = 88.
        long countDownRestSeconds = countDownSeconds - (nowSeconds - startElapsedTime) / 1000;

        // At zero the button becomes claimable and ticking stops; otherwise the label is updated
        // and the next tick is posted one second later.
        if (countDownRestSeconds <= 0) {
            updateAwardState(true);

            handler3.removeCallbacks(refreshRunnable);
        } else {
            setTextView(R.id.remain_time_tv, LoadingStateManager.formatSeconds(countDownRestSeconds));
            handler3.postDelayed(refreshRunnable, 1000);
        }
    }

    private void playLightAnimation() {
        ImageView bgAnim = findViewById(R.id.bg_anim);
        bgAnim.setVisibility(View.VISIBLE);
        bgAnim.startAnimation(
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.money_box_light_anim));
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onDestroy() {
        // handler3 is null if initData never ran; removing all callbacks also drops a pending
        // light animation.
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }

        refreshRunnable = null;
        handler3 = null;

        PotDetailStore.getInstance().removeDetailObservers(this);

        super.onDestroy();
    }

    public void requestAward() {
        HttpRequest.ofPost(ApiRequest.getBaseUrl(), "save-pot/award")
                .enqueue(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject dataJsonObject) {
                        // The response can arrive after the screen has closed, and in that case no
                        // UI work is done.
                        if (isDestroyed()) {
                            return;
                        }

                        // Only result true counts as success; otherwise canAward stays false until
                        // a later detail or the countdown sets it again.
                        if (dataJsonObject != null && dataJsonObject.optBoolean("result")) {
                            ButtonInfoBuilder paramsInfo = new ButtonInfoBuilder()
                                    .setAdCode("savemoney_feed")
                                    .setRewardCountValue(PotDetailStore.getInstance().getDetail().savingPot);

                            JSONObject extJSONObject = dataJsonObject.optJSONObject("ext");
                            if (extJSONObject != null && extJSONObject.has("coin")) {
                                paramsInfo.setCoinDesc(extJSONObject.optString("coin"));
                            }

                            AdManager2.loadPopWindowConfig(MoneyBoxActivity.this, getClassName(), paramsInfo, this::onPopClosed);

                            // The refetch sends a new detail to bindData, which refreshes the
                            // amount, the claim state and the countdown.
                            PotDetailStore.getInstance().fetchDetail();
                        }
                    }

                    private void onPopClosed(String btnText) {
                        MoneyBoxActivity.this.finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);

                        // Lets the user tap again after a failed request.
                        canAward = true;
                    }
                });
    }
}
