/*
 * Lays a feed ad over a web page as a FrameLayout whose place and size come from AdInfo, and
 * passes the ad's show, click and error events on to an optional listener. The constructor sets
 * the layout params once; nothing loads until setListen hands this view to AdManager2.loadFeed as
 * the ad's container.
 */
package app.ad.view;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.splash.InterstitialAd;

import app.ad.AdInfo;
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
        setLayoutParams(DisplayUtils.overlayParams(activity, adInfo.posX, adInfo.posY, adInfo.margin));
    }

    public void setListen(final InterstitialAd.InterstitialListener listener) {
        // Each override calls super first so AdEventAdapter's own handling still runs, then
        // forwards the same arguments; a null listener is allowed and only skips the forward.
        AdManager2.loadFeed(activity, this, adInfo.adCode, new AdEventAdapter() {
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
