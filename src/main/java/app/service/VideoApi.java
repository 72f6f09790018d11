/*
 * Declares the video service from ServiceRegistry.getVideoService. Every method takes an Activity
 * and an id, and cacheMixVideo also takes a video URL.
 */
package app.service;

import android.app.Activity;

public interface VideoApi extends ServiceInfo {
    @Override
    String getName();

    void cacheMixVideo(Activity activity, String id, String videoUrl);

    void preloadInteraction(Activity activity, String id);

    void preloadFeed(Activity activity, String id);

    void preloadSplash(Activity activity, String id);

    void preloadNativeFeed(Activity activity, String id);

    void preloadFullscreenVideo(Activity activity, String id);

    void preloadRewardVideo(Activity activity, String id);
}
