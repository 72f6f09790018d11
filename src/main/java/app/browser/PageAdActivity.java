package app.browser;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.splash.InterstitialAd;
import ads.adapter.FeedAdView;
import app.ad.base.OrientationFixActivity;
import app.util.AdDispatcher;
import app.util7.DisplayUtils;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import com.chicken.weixungift.R;
import codec.StringDecoder;

public class PageAdActivity extends OrientationFixActivity implements View.OnClickListener {
    public AdSlotParams adSlotParams;
    public AdSourceInfo adRequest;
    private ImageView adImageView;
    private ImageView defaultImageView;
    private CountDownTimer countDownTimer;

    private Context context;
    private RelativeLayout redPackLayout;
    private TextView downTextView;
    private TextView contentTextView;
    private ImageView getImageView;
    private ImageView countdownImageView;
    private TextView countDownTextView;
    private FrameLayout adImageLayout;
    private RelativeLayout closeLayout;

    public PageAdActivity() {
        context = this;
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) millisUntilFinished / 1000;
                if (time > 0) {
                    countDownTextView.setText("" + time);
                    countdownImageView.setVisibility(View.GONE);
                } else {
                    countDownTextView.setText("");
                    countdownImageView.setVisibility(View.VISIBLE);
                    closeLayout.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                countDownTextView.setText("");
                countdownImageView.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
            }
        };
    }

    private void checkLayoutAndFinish() {
        try {
            adImageLayout.getMeasuredWidth();
            adImageLayout.getMeasuredHeight();
            int[] location = new int[2];

            adImageLayout.getLocationOnScreen(location);
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;

        } catch (Throwable e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            throw e;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    private void initViews() {
        redPackLayout = (RelativeLayout) findViewById(R.id.redpackRl);
        downTextView = (TextView) findViewById(R.id.adDownTv);
        adImageView = (ImageView) findViewById(R.id.adIv);
        adImageLayout = (FrameLayout) findViewById(R.id.adIvLayout);
        contentTextView = (TextView) findViewById(R.id.adContent);
        getImageView = (ImageView) findViewById(R.id.adGet);
        defaultImageView = (ImageView) findViewById(R.id.adDefaultIv);
        closeLayout = (RelativeLayout) findViewById(R.id.closeBtnRl);
        countdownImageView = (ImageView) findViewById(R.id.countdownIv);
        countDownTextView = (TextView) findViewById(R.id.countDownTv);

        getImageView.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        closeLayout.setEnabled(false);
        int screenWidth = (int) (0.8133333333333334 * DisplayUtils.getScreenWidth(this));
        ViewGroup.LayoutParams redPackLayoutLayoutParams = redPackLayout.getLayoutParams();
        redPackLayoutLayoutParams.width = screenWidth;
        redPackLayoutLayoutParams.height = (int) (redPackLayoutLayoutParams.width * 1.2622950819672132);
        redPackLayout.setLayoutParams(redPackLayoutLayoutParams);
        ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
        layoutParams.width = (int) (0.7173333333333334 * DisplayUtils.getScreenWidth(this));
        layoutParams.height = (int) (redPackLayoutLayoutParams.width * 0.5390334572490706);
        adImageView.setLayoutParams(layoutParams);
        showGetAnimation();
    }

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private InterstitialAd createInterstitialAd(AdSlotParams adSlotParams) {

        if (adRequest != null && adRequest.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new FeedAdView(adSlotParams, adRequest, PageAdActivity.this);
        }
        return null;
    }

    private void loadInterstitial(ViewGroup viewGroup) {
        InterstitialAd interstitialAd = createInterstitialAd(adSlotParams);
        if (interstitialAd == null) {
            finish();
            return;
        }

        interstitialAd.loadInterstitialView(viewGroup, new InterstitialAd.InterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                countDownTimer.start();
            }

            @Override
            public void onAdShow() {
                countDownTimer.start();
            }

            @Override
            public void onAdClicked() {

            }
        });

    }

    private void loadAdByCode(String activityAdCode) {
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 110.0F);

        adSlotParams = new AdSlotParams.Builder()
                .adCode(activityAdCode)
                .adViewAcceptedSize(width, 0)
                .build();

        adRequest = AdDispatcher.loadAd(adSlotParams.getAdCode(), 0);
        if (adRequest == null) {
            finish();
        }
    }

    /**
     * 显示领取按钮动画。
     */
    private void showGetAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.qfq_page_ad_get_anim);
        getImageView.setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeBtnRl) {
            closeWithAnimation();
        } else if (v.getId() == R.id.adGet) {
            checkLayoutAndFinish();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_page_ad_layout);
        initViews();
        String activityAdCode = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAdByCode(activityAdCode);
        loadInterstitial(adImageLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
