/*
 * Groups the callback contracts for each ad format: plain, interstitial, feed, splash and rewarded
 * video, plus a data-loading callback. Most methods carry @MainThread, marking them to be invoked
 * on the main thread. Default methods let implementers override only the events they care about,
 * while abstract ones must always be handled.
 */
package app.ads3;

import androidx.annotation.MainThread;

/**
 * 广告统一回调接口
 */
public interface AdCallbacks {
    /**
     * Only onAdShow is abstract; click and error default to no-ops.
     */
    interface AdCallback {
        @MainThread void onAdShow();
        @MainThread default void onAdClicked() {}
        @MainThread default void onError(int errorCode, String message) {}
    }

    /**
     * All five interstitial events are abstract, so implementers must handle close, hidden and
     * error as well as show and click.
     */
    interface InterstitialAdCallback {
        @MainThread void onAdShow();
        @MainThread void onAdClicked();
        @MainThread void onAdClose();
        @MainThread void onAdHidden();
        @MainThread void onError(int errorCode, String message);
    }

    /**
     * The generic onAdShow(T) is required, while the deprecated count and requestId variant
     * defaults to a no-op; onDislike has no thread annotation.
     */
    interface FeedAdCallback {
        @Deprecated
        @MainThread default void onAdShow(int totalAdCount, String requestId) {}
        @MainThread <T> void onAdShow(T result);
        @MainThread default void onAdClicked() {}
        default void onDislike() {}
        @MainThread void onError(int code, String message);
    }

    /**
     * onResponse must be implemented and reports whether the splash request succeeded, unlike the
     * optional click and error hooks.
     */
    interface SplashAdCallback {
        @MainThread void onAdShow();
        @MainThread default void onAdClicked() {}
        @MainThread default void onError(int errorCode, String message) {}
        void onResponse(boolean success);
    }

    /**
     * Every video event defaults to a no-op except onResponse, which carries a success flag and a
     * message.
     */
    interface VideoAdCallback {
        default void onVideoShow(String postId) {}
        default void onRewardVerify() {}
        default void onAdVideoBarClick() {}
        default void onVideoSkip() {}
        void onResponse(boolean success, String message);
    }

    /**
     * Both methods are abstract: onLoaded receives three strings and onFailed an integer code.
     */
    interface DataCallback {
        void onLoaded(String adCode, String appId, String status);
        void onFailed(int code);
    }
}
