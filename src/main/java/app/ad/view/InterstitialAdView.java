/*
 * Lays a banner ad over a web page as a FrameLayout placed from AdInfo, loading it through
 * AdsFacade when setListen is called and releasing it when the view leaves the window. The banner
 * field links the two: setListen fills it, and onDetachedFromWindow releases whatever it holds.
 */
package app.ad.view;

import android.app.Activity;
import android.widget.FrameLayout;

import ad.config.AdSlotParams;

import ads.splash.AdsFacade;
import ads.splash.BannerAdapter;

import app.ad.AdInfo;
import app.analytics.AdSdk;
import app.util7.DisplayUtils;

/**
 * Banner ad laid over a web page at the place the page script gives, in dp: posX and posY from the
 * top left, margin on the left and right. setListen starts the load into this view; the banner is
 * released when the view leaves the window.
 */
public class InterstitialAdView extends FrameLayout {
    private final Activity activity;
    private final AdInfo adInfo;
    private BannerAdapter banner;

    public InterstitialAdView(Activity activity, AdInfo adInfo) {
        super(activity);
        this.activity = activity;
        this.adInfo = adInfo;
        setLayoutParams(DisplayUtils.overlayParams(activity, adInfo.posX, adInfo.posY, adInfo.margin));
    }

    public void setListen(BannerAdapter.BannerListener listener) {
        // A finishing activity gets no load and no callback, and banner stays null.
        if (activity.isFinishing()) {
            return;
        }
        // The accepted width is the screen width less posX plus both margins, converted together
        // from dp; for example, posX 10 and margin 8 take 26 dp off the screen width.
        int width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, adInfo.posX + 2 * adInfo.margin);
        AdSlotParams params = new AdSlotParams.Builder()
                .adCode(adInfo.adCode)
                .adViewAcceptedSize(width, 0)
                .userId(AdSdk.getDeviceId())
                .build();
        banner = AdsFacade.getLoaders().createBannerAd(params, activity);
        if (banner == null) {
            // A missing loader is reported through the listener as code 404 rather than thrown.
            if (listener != null) listener.onError(404, "no banner ad loader");
            return;
        }
        banner.bindView(this, listener);
    }

    @Override
    public void onDetachedFromWindow() {
        // banner is still null if setListen was never called, the activity was finishing, or no
        // loader was found.
        if (banner != null) {
            banner.release();
        }
        super.onDetachedFromWindow();
    }
}
