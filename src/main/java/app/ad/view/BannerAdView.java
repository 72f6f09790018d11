package app.ad.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.splash.InterstitialAd;

import app.ad.AdInfo;
import app.ads.AdConfigBuilder;
import app.ads.AdEventAdapter;
import app.core.ads.manager.AdManager2;
import app.util7.DisplayUtils;

/**
 * Feed ad laid over a web page at the place the page script gives, in dp: posX and posY from the
 * top left, margin on the left and right. setListen starts the load into this view.
 */
public class BannerAdView extends FrameLayout {
    private final Activity activity;
    private final AdInfo adInfo;

    public BannerAdView(Activity activity, AdInfo adInfo) {
        super(activity);
        this.activity = activity;
        this.adInfo = adInfo;
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayUtils.dpToPx(activity, adInfo.posX + adInfo.margin);
        params.rightMargin = DisplayUtils.dpToPx(activity, adInfo.margin);
        params.topMargin = DisplayUtils.dpToPx(activity, adInfo.posY);
        setLayoutParams(params);
    }

    public void setListen(final InterstitialAd.InterstitialListener listener) {
        AdConfigBuilder config = new AdConfigBuilder().setContainer(this).setPosId(adInfo.adCode);
        AdManager2.loadFeedWithConfig(activity, config, new AdEventAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (listener != null) listener.onError(code, message);
            }
        });
    }
}
