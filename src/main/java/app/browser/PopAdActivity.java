package app.browser;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.splash.InterstitialAd;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import com.chicken.weixungift.R;
import app.util.AdDispatcher;
import app.util.DeviceUtils2;
import app.util.ChannelFactory;
import app.util7.DisplayUtils;
import codec.StringDecoder;

public class PopAdActivity extends AppCompatActivity {
    private AdSourceInfo adRequest;
    private String adCode;
    private boolean translucent;
    private AdSlotParams adSlotParams;
    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private RelativeLayout closeLayout;
    private TextView countTextView;
    private CountDownTimer countDownTimer;
    private ImageView closeImageView;
    private int adWidth;
    private int orientation;
    private boolean adShown = false;
    private boolean adClicked = false;
    private InterstitialAd interstitialAd;
    private boolean closeClicked;
    private int originalityStyle;

    public PopAdActivity() {
        orientation = AdSlotParams.VIDEO_ORIENTATION_VERTICAL;
    }

    private void startCountdownView() {
        closeLayout.setVisibility(View.INVISIBLE);
        startCountdown(3).start();
    }

    private void applyTranslucentTheme(boolean translucent) {
        if (translucent) {
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTheme(R.style.QFQFullTranslucentTheme);
            closeLayout.setBackground(getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    private boolean isPortrait() {
        Configuration mConfiguration = this.getResources().getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void computeAdWidth() {
        if (isPortrait()) {
            adWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 76.0F);
            orientation = AdSlotParams.VIDEO_ORIENTATION_VERTICAL;
        } else {
            adWidth = DisplayUtils.getScreenWidth(this) / 2 - DisplayUtils.dpToPx(this, 47.0F);
            orientation = AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL;
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.qfq_pop_ad_root_rl);
        adContainer = findViewById(R.id.qfq_pop_ad_container);
        closeLayout = findViewById(R.id.qfq_pop_ad_close_rl);
        closeLayout.setEnabled(false);
        closeImageView = findViewById(R.id.qfq_pop_ad_close_iv);
        countTextView = findViewById(R.id.qfq_pop_ad_count_tv);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originalityStyle == 0) {
                    finish();
                    return;
                }
                if (adClicked) {
                    finish();
                } else {
                    // The first tap only checks the shown ad; a second tap closes the page.
                    if (!closeClicked) {
                        closeClicked = true;
                        checkAdAndFinish();
                    } else {
                        finish();
                        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
                    }
                }
            }
        });

        applyTranslucentTheme(translucent);
    }

    private void loadAd() {
        adCode = getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        translucent = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        if (DeviceUtils2.isBlank(adCode)) {
            finish();
            return;
        }

        computeAdWidth();

        adSlotParams = new AdSlotParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, 0)
                .orientation(orientation)
                .build();
        adRequest = AdDispatcher.loadAd(adSlotParams.getAdCode(), 0);
        if (adRequest == null || DeviceUtils2.isBlank(adRequest.getAdId())) {
            finish();
            return;
        }
        if (!DeviceUtils2.isBlank(adRequest.getChannel())) {
            originalityStyle = AdDispatcher.getOriginalityStyle(adCode, adRequest.getChannel());
        }
    }

    private void updateAdWidth() {
        ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
        lp.width = adWidth;
        adContainer.setLayoutParams(lp);
    }

    private void checkAdAndFinish() {
        if (!adShown) {
            finish();
        } else {
            try {
                int[] location = new int[2];
                adContainer.getLocationOnScreen(location);
            } catch (Exception e) {
            }
        }
    }

    private void bindAd() {
        showAd(adContainer);
        updateAdWidth();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_pop_ad);
        isPortrait();
        loadAd();
        initViews();
        bindAd();
    }

    public void showAd(RelativeLayout container) {
        interstitialAd = ChannelFactory.createChannel(adRequest, adSlotParams, this);
        if (interstitialAd == null) {
            finish();
            return;
        }
        interstitialAd.loadInterstitialView(container, new InterstitialAd.InterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                closeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {
                adShown = true;
                restartCountdown();
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
            }
        });

        startCountdownView();
    }

    public void restartCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        closeLayout.setVisibility(View.VISIBLE);
        startCountdown(3).start();
    }

    private CountDownTimer startCountdown(int time) {
        closeLayout.setEnabled(false);
        if (time > 0) {
            time++;
        }
        long millisInFuture = time > 0 ? time * 1000L : 4000L;

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) millisUntilFinished / 1000;
                if (time > 0) {
                    countTextView.setText("" + time);
                    closeImageView.setVisibility(View.GONE);
                } else {
                    countTextView.setText("");
                    closeImageView.setVisibility(View.VISIBLE);
                    closeLayout.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                countTextView.setText("");
                closeImageView.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
            }
        };
        return countDownTimer;
    }

}
