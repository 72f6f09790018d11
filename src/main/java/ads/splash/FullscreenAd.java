/*
 * Fullscreen ad contract: loadBanner fetches into a ViewGroup, showBanner displays with an
 * immediate flag, and destroy releases the ad; both load and show report to a FullscreenListener.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 全屏广告接口
 */
public interface FullscreenAd {

    void loadBanner(ViewGroup container, @NonNull FullscreenListener listener);

    void showBanner(ViewGroup container, @NonNull FullscreenListener listener, boolean immediate);

    void destroy();

    /** 加载/展示回调 */
    interface FullscreenListener {
        @MainThread void onAdLoaded();
        @MainThread void onAdFailed(int code, String message, String extra);
        @MainThread void onAdClicked();
        @MainThread void onAdEvent(String event, String extra);
        /**
         * Unlike the other listener methods, this one carries no main-thread annotation.
         */
        void onTimeout();
    }
}
