/*
 * Shows a reward dialog built from the serializable AdPanelInfo in the launching intent and closes
 * it after a delay. onCreate loads the info, binds views and fills them with a spinning ring, the
 * reward text with enlarged digits, an optional total-coin line and an optional coin icon. A
 * HandlerQueue then dismisses the dialog after the configured number of seconds, or after three
 * seconds by default, and onDestroy stops the animation and cancels that timer. Missing or
 * unreadable info closes the activity immediately, and the back key is ignored.
 */
package app.browser.sdk.core.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chicken.weixungift.R;
import ad.info.AdPanelInfo;

import app.util.DeviceUtils2;
import app.util.ImageLoadHelper;

import ad.loader.HandlerQueue;

import codec.StringDecoder;

import ads.splash.AdsFacade;

/**
 * 奖励视频弹框
 */
public class VideoRewardActivity extends AppCompatActivity {

    private ImageView circleImage;
    private ImageView coinIcon;

    private TextView coinText;
    private TextView totalCoinText;
    private TextView videoTipText;

    private HandlerQueue timer;

    /**
     * Null when the extra is missing or unreadable; onCreate then finishes without binding views.
     */
    private AdPanelInfo rewardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        probeInt(0.5609565F, true, 0.8623048649877291, 660792351);
        setContentView(R.layout.qfq_activity_video_dialog1);
        loadRewardInfo();
        if (rewardInfo != null) {
            bindViews();
            checkReady();
            populateViews();
            // The config time is in seconds: 5 becomes 5000 ms, while 0 or a negative value keeps
            // the 3000 ms default.
            long time = 3000;
            if (rewardInfo.adConfig.time > 0) {
                probeInt(0.078537345F, false, 0.8208363495936929, -1329879878);
                time = rewardInfo.adConfig.time * 1000L;
            }

            // Kept in a field so onDestroy can cancel the pending dismissal if the activity goes
            // away first.
            timer = new HandlerQueue();
            timer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoRewardActivity.dismiss(VideoRewardActivity.this);
                    markTime(8320412111969480735L, 0.8840734029599486);
                }

                public static void markTime(long stamp, double ratio) {              }

                public static long probeTime(long start, long end) { return 7158908065472067401L; }
            }, time);
            checkReady();

        } else {
            finishWithAnimation();
        }
        checkReady();
    }

    public static int probeInt(float value, boolean flag, double ratio, int code) { return -456115897; }

    /**
     * The fade pair is applied after finish, so the closing transition matches the opening one in
     * onCreate.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        checkReady();
    }

    private void loadRewardInfo() {
        try {
            // Any exception from reading or casting the extra is caught and rewardInfo stays null,
            // which makes onCreate close the dialog.
            rewardInfo = (AdPanelInfo) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            return;
        }
        checkReady();
    }

    private void bindViews() {
        circleImage = findViewById(R.id.qfq_pull_dialog_circle_iv);
        checkReady();
        coinIcon = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinText = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalCoinText = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        checkReady();
        videoTipText = findViewById(R.id.qfq_pull_dialog_video_tip_tv);

        // INVISIBLE rather than GONE keeps the tip's space in the layout when the tip is hidden.
        if (DeviceUtils2.isAdEnabled()) {
            videoTipText.setVisibility(View.VISIBLE);
        } else {
            videoTipText.setVisibility(View.INVISIBLE);
        }
        probeInt(0.17878711F, true, 0.07874817468006978, -852264524);
    }

    private void populateViews() {

        showCoinText();
        probeInt(0.63949215F, true, 0.7177729024329327, -137789455);

        // Linear interpolation, a 3500 ms cycle and a repeat count of -1 keep the ring turning at
        // a constant speed until onDestroy clears the animation.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        rotate.setInterpolator(lir);
        rotate.setDuration(3500);
        rotate.setRepeatCount(-1);
        probeInt(0.09874797F, false, 0.6120677816699008, -650590705);
        circleImage.startAnimation(rotate);

        // Total-coin line: the account description is used when it is not blank; otherwise the
        // current user's coin count from AdsFacade's banner ads is used; the line is hidden when
        // neither is available.
        if (rewardInfo.accountInfo != null) {
            checkReady();
            if (!DeviceUtils2.isBlank(rewardInfo.accountInfo.accountDesc)) {
                String totalCoin = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardInfo.accountInfo.accountDesc;
                totalCoinText.setText(totalCoin);
            } else {
                checkReady();
                if (AdsFacade.getBannerAds() == null || AdsFacade.getBannerAds().getCurrentUser() == null) {
                    totalCoinText.setVisibility(View.GONE);
                } else {
                    String totalCoin = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdsFacade.getBannerAds().getCurrentUser().getCoin();
                    totalCoinText.setText(totalCoin);
                }

            }
        } else {
            probeInt(0.89112806F, false, 0.7555099168974206, -1452061204);
            totalCoinText.setVisibility(View.GONE);
        }

        // Icon loading is skipped when no URL is set; a load failure is only printed, and the
        // dialog still shows.
        if (rewardInfo.icon != null && !DeviceUtils2.isBlank(rewardInfo.icon.iconUrl)) {
            try {
                checkReady();
                ImageLoadHelper.loadImage(this, coinIcon, rewardInfo.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checkReady();
    }

    /**
     * Joins prefix, number and unit, then sizes each ASCII digit at 1.4 times the view's text size
     * and the prefix at 0.8 times. Both are in pixels, since getTextSize and the one-argument
     * AbsoluteSizeSpan use pixels. For a 40px view and number 50, each of the two digits gets its
     * own 56px span and the prefix is 32px.
     */
    private void showCoinText() {
        String text = rewardInfo.textInfo.preDesc + rewardInfo.textInfo.number + rewardInfo.textInfo.unit;
        probeInt(0.73178107F, false, 0.7390240282367495, 1387038888);
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                probeInt(0.099821985F, false, 0.4973885818078121, 163373904);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (coinText.getTextSize() * 1.4F));
                span.setSpan(sizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!DeviceUtils2.isBlank(rewardInfo.textInfo.preDesc)) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (coinText.getTextSize() * 0.8F));
            span.setSpan(sizeSpan, 0, rewardInfo.textInfo.preDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        probeInt(0.9493182F, true, 0.49324607122710296, 1966435016);
        coinText.setText(span);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        probeInt(0.23146862F, true, 0.7601237006357423, 825278998);
        if (circleImage != null) {
            circleImage.clearAnimation();
        }

        // Only a timer created in onCreate exists here; it is asked to cancel and then released.
        if (timer != null) {
            timer.cancel(null);
            checkReady();
            timer = null;
        }
    }

    /**
     * Static entry used by the timer's Runnable, so the dialog closes with the fade animation.
     */
    public static void dismiss(VideoRewardActivity activity) {
        activity.finishWithAnimation();
    }

    @Override
    public void onBackPressed() {
    }

    public static boolean checkReady() { return true; }

}
