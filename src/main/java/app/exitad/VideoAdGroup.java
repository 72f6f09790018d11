/*
 * Holds the video ad gate's two callback interfaces and ExitAdManager, its one implementation.
 * ExitAdManager builds a VideoAd through AdsFacade for each load and each show, and tracks two
 * flags that the query methods report: videoReady is set when a load succeeds and cleared by a
 * show or by getDialogAds, and loading is set while a load is pending.
 */
package app.exitad;

import android.app.Activity;

import ad.config.AdSlotParams;

import ads.splash.AdsFacade;
import ads.splash.VideoAd;

import app.ads.AdListenerAdapter;
import app.analytics.AdSdk;

/**
 * The video ad gate behind AdsFacade.getVideoAds(): its interface and the implementation that
 * ad/loader/Services hands out.
 */
public final class VideoAdGroup {

    private VideoAdGroup() {
    }

    public interface AdGate {
        /**
         * Loads a video for the position; the callback hears 1 when it is ready, 0 when it fails.
         */
        void loadVideo(Activity activity, String positionId, VideoCallback callback);

        void showVideoAd(Activity activity, String adId);

        /**
         * True while a loaded video waits to be shown.
         */
        boolean getBannerAds();

        /**
         * True while a load is running, when asked to count running loads.
         */
        boolean checkLoaders(boolean includeLoading);

        /**
         * Drops the video that waits to be shown.
         */
        void getDialogAds();
    }

    public interface VideoCallback {
        void onResult(int result);
    }

    /**
     * Not synchronized: the flags are plain fields changed by the load callbacks and read by the
     * query methods.
     */
    public static class ExitAdManager implements AdGate {
        private boolean videoReady;
        /**
         * One flag shared by all loads: if two loads overlap, the first to finish clears it while
         * the other is still pending.
         */
        private boolean loading;

        @Override
        public void loadVideo(Activity activity, String positionId, final VideoCallback callback) {
            final VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(buildParams(positionId), activity);
            // When no VideoAd can be created, the callback hears 0 at once and loading is not set.
            if (videoAd == null) {
                if (callback != null) callback.onResult(0);
                return;
            }
            loading = true;
            videoAd.loadVideo(new AdListenerAdapter() {
                @Override
                public void onVideoReady(String adid) {
                    // On success loading is cleared before videoReady is set, and the callback
                    // hears 1 after both flags change.
                    super.onVideoReady(adid);
                    loading = false;
                    videoReady = true;
                    if (callback != null) callback.onResult(1);
                }

                @Override
                public void onVideoFailed(int code, String message) {
                    super.onVideoFailed(code, message);
                    // A failure clears only loading; a video that was already ready stays marked
                    // ready.
                    loading = false;
                    if (callback != null) callback.onResult(0);
                }
            });
        }

        @Override
        public void showVideoAd(Activity activity, String adId) {
            // Builds a fresh VideoAd with adId as the ad code; the one from loadVideo is not
            // reused, and if creation fails nothing is shown and videoReady stays as it was.
            VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(buildParams(adId), activity);
            if (videoAd != null) {
                videoReady = false;
                videoAd.showVideo(new AdListenerAdapter() {
                }, false);
            }
        }

        @Override
        public boolean getBannerAds() {
            return videoReady;
        }

        @Override
        public boolean checkLoaders(boolean includeLoading) {
            // False whenever includeLoading is false; true only when it is true and a load is
            // pending.
            return includeLoading && loading;
        }

        @Override
        public void getDialogAds() {
            videoReady = false;
        }

        /**
         * Load and show build their params the same way, from the ad code and the device id only.
         */
        private static AdSlotParams buildParams(String adCode) {
            return new AdSlotParams.Builder()
                    .adCode(adCode)
                    .userId(AdSdk.getDeviceId())
                    .build();
        }
    }
}
