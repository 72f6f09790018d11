/*
 * Native ad contract: showNative renders into a ViewGroup and reports show, click, dismiss and
 * errors, with two extra strings, to NativeListener; destroyNative releases the ad.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 原生广告接口
 */
public interface NativeAd2 {

    void showNative(ViewGroup container, @NonNull NativeListener listener);

    void destroyNative();

    /** 广告监听 */
    interface NativeListener {
        @MainThread void onAdShow();
        @MainThread void onAdClicked();
        @MainThread void onDismiss();
        @MainThread void onAdError(int code, String message, String first, String second);
    }
}
