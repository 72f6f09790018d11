/*
 * Banner contract: bindView places the ad into a ViewGroup and reports to a BannerListener whose
 * callbacks are marked for the main thread; release frees it.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.annotation.MainThread;

/**
 * 横幅广告接口
 * 定义横幅广告的接口规范
 */
public interface BannerAdapter {

    void bindView(ViewGroup container, BannerListener listener);

    void release();

    /** 广告监听 */
    interface BannerListener {
        @MainThread void onAdShow();
        @MainThread void onAdClose();
        @MainThread void onAdClicked();
        @MainThread void onError(int code, String message);
        @MainThread void onAdHidden();
    }
}
