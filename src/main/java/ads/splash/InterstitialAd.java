/*
 * Interstitial contract: load into a ViewGroup, show with an immediate flag, then release, with
 * events reported to InterstitialListener.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 插屏广告接口
 */
public interface InterstitialAd {

    void loadInterstitialView(ViewGroup container, @NonNull InterstitialListener listener);

    void showInterstitial(ViewGroup container, @NonNull InterstitialListener listener, boolean immediate);

    void releaseInterstitial();

    /** 广告监听 */
    interface InterstitialListener {
        /**
         * Errors arrive as an int code and a message, without the extra string that
         * FullscreenListener carries.
         */
        @MainThread void onAdShow();
        @MainThread void onError(int code, String message);
        @MainThread void onAdClicked();
    }
}
