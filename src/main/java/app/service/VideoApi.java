package app.service;

import android.app.Activity;

/**
 * Every operation takes an activity plus a string id; ServiceRegistry.getVideoService returns null
 * when none is registered.
 */
public interface VideoApi extends ServiceInfo {
    @Override
    String getName();

    void cacheMixVideo(Activity activity, String id, String videoUrl);

    void loadVideoAd(Activity activity, String id);

    void preloadVideo(Activity activity, String id);

    void showVideo(Activity activity, String id);

    void closeVideo(Activity activity, String id);

    void pauseVideo(Activity activity, String id);

    void playVideo(Activity activity, String id);
}
