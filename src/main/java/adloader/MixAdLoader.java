/*
 * Implementations report show, click, skip, close and error of the winning ad through AdCallback;
 * the two-argument loadAd adds a retry flag.
 */
package adloader;

import ad.config.AdCacheInfo;

/**
 * 混合广告加载器：两个广告位比价后展示
 */
public interface MixAdLoader {

    void loadAd(AdCallback callback);

    void loadAd(AdCallback callback, boolean isRetry);

    interface AdCallback {
        void onAdShow(String adCode);

        void onError(int code, String msg);

        void onAdClose(AdCacheInfo cacheInfo);

        void onClick();

        void onSkippedVideo();
    }
}
