/*
 * Contract the app implements so the SDK can cache, check and show ads. It covers preloading and
 * cache checks by type and code, feed and native feed ads in a container, interaction ads,
 * fullscreen, rewarded, mixed and dialog-fronted videos, a content ad, and splash. Many loads come
 * in two forms, separate arguments or one AdConfig. Results come back through the nested callbacks
 * or through IAdCallback.
 */
package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;

/**
 * Implemented by the app to load and show ads for the SDK. Ad types for cacheAd and isAdCached:
 * 0 feed, 1 splash, 3 interaction, 4 video, 5 fullscreen, 6 native feed.
 */
public interface QfqAdLoader {

    void cacheAd(Activity activity, int adType, String adCode);

    /**
     * Takes a rewarded video code and a fullscreen video code together, matching the two codes
     * loadMixVideo works with.
     */
    void cacheMixVideo(Activity activity, String rewardVideoAdCode, String fullVideoAdCode);

    /**
     * Uses the same type numbers as cacheAd, so a check must pass the type and code the ad was
     * cached under.
     */
    boolean isAdCached(Activity activity, int adType, String adCode);

    void loadFeed(Activity activity, ViewGroup adContainer, String adCode);

    void loadFeed(Activity activity, ViewGroup adContainer, String adCode, QfqFeedCallback callback);

    /**
     * This overload adds the ad type to the feed load; the shorter forms take none.
     */
    void loadFeed(Activity activity, ViewGroup adContainer, int adType, String adCode, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int width, ViewGroup container, String adCode, QfqFeedCallback callback);

    /**
     * Unlike the other native feed load, this one takes both a width and a height, plus an ad
     * type.
     */
    void loadNativeFeed(Activity activity, int adType, ViewGroup adContainer, int width, int height, String adCode, QfqFeedCallback callback);

    void loadInteraction(Activity activity, int width, String adCode, QfqInteractionCallback listener);

    void loadInteractionFullAd(AdConfig adConfig, IAdCallback.IInteractionAdCallback callback);

    void loadFullscreenVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadRewardedVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadMixVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadVideo(Activity activity, int type, String adCode, QfqVideoCallback callback);

    /**
     * QfqVideoCallback2 adds onAdShow to the finish result that QfqVideoCallback gives.
     */
    void loadVideo(Activity activity, int adType, String adCode, QfqVideoCallback2 listener);

    /**
     * The AdConfig form carries the dialog texts in its preDesc, number, unit, text1 and text2
     * fields.
     */
    void loadVideoWithDialog(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    /**
     * One dialog form takes a description, a number and a unit; the next takes two free texts.
     */
    void loadVideoWithDialog(Activity activity, int adType, String adCode, String preDesc, int number, String unit, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int type, String adCode, String text1, String text2, QfqVideoCallback callback);

    void loadMobadCpuAd(Activity activity, ViewGroup container, String adCode, QfqCpuAdCallback callback);

    void loadSplash(Activity activity, ViewGroup adContainer, String adCode, QfqSplashGoCallback callback);

    interface QfqFeedCallback {

        void onAdShow();

        /**
         * Reports a failed feed load with a code and a message.
         */
        void onAdError(int code, String message);
    }

    /**
     * A feed callback that also receives the shown native ad and a dislike.
     */
    interface QfqNativeFeedCallback extends QfqFeedCallback {

        <T> void onAdShow(T ad);

        /**
         * An implementer must supply the inherited onAdShow, the generic onAdShow that receives
         * the ad, and onDislike.
         */
        void onDislike();
    }

    interface QfqVideoCallback {

        /**
         * success tells whether the video ended with the result the caller asked for.
         */
        void onFinish(boolean success);
    }

    interface QfqVideoCallback2 {

        void onAdShow();

        void onFinish(boolean success);
    }

    interface QfqInteractionCallback {

        void onAdShow();

        void onFinish();
    }

    /**
     * A splash load ends through onClick, onClose or onError.
     */
    interface QfqSplashGoCallback {

        void onClick();

        void onClose();

        void onError();
    }

    interface QfqCpuAdCallback {

        void onAdShow();

        /**
         * Reports a failed content ad load with a code and a message.
         */
        void onAdError(int code, String msg);
    }
}
