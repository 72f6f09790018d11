/*
 * A full-screen video ad is loaded with one AdLoadCallback, which hears show, bar click, skip,
 * close and error; a second load overload adds the keep flag.
 */
package ads.splash;

import androidx.annotation.NonNull;

/**
 * 全屏视频广告接口
 */
public interface FullScreenAdCallback {

    void load(@NonNull AdLoadCallback callback);

    void load(@NonNull AdLoadCallback callback, boolean keep);

    /** 加载/展示回调 */
    interface AdLoadCallback {
        void onAdShow(String adId);

        void onAdVideoBarClick();

        void onAdClosed(String adId);

        void onSkippedVideo();

        void onError(int code, String message);
    }
}
