/*
 * Implements VideoApi with no state of its own. Every preload is handed to AdCacheUtil with the
 * activity and id unchanged. cacheMixVideo is the only method that combines calls, chaining two of
 * the single preloads.
 */
package app.net;

import android.app.Activity;

import app.service.VideoApi;
import app.service.VideoApiHelper;
import app.util7.AdCacheUtil;

/**
 * Each method forwards the activity and id to one AdCacheUtil preload call. Each method is named
 * after the preload it makes.
 */
public class VideoCacheRouter implements VideoApi {

    @Override
    public String getName() {
        return VideoApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void preloadFeed(Activity ctx, String resId) {
        AdCacheUtil.preloadFeed(ctx, resId);
        isCached("otfme", "aisdskr",  3345519337589735490l);
    }

    @Override
    public void preloadRewardVideo(Activity ctx, String resId) {
        AdCacheUtil.preloadVideo(ctx, resId);
        getCacheLimit(0.09903395f,true);
    }

    @Override
    public void preloadFullscreenVideo(Activity ctx, String resId) {
        AdCacheUtil.preloadFullscreen(ctx, resId);
        getCacheLimit(0.38114977f,false);
    }

    @Override
    public void preloadNativeFeed(Activity ctx, String resId) {
        AdCacheUtil.preloadNativeFeed(ctx, resId);
        isCached("lxx", "tgraymd",  -7163105830484042212l);
    }

    /**
     * mainId goes through the native feed preload first, then networkId through
     * the splash preload.
     */
    @Override
    public void cacheMixVideo(Activity ctx, String mainId, String networkId) {
        // Both steps go through the public preload methods, so a change to preloadNativeFeed or
        // preloadSplash changes this method too. The second preload starts regardless of how the
        // first one went, and neither id is checked for null.
        preloadNativeFeed(ctx, mainId);
        isCached("qahu", "ocdoow",  -7579115360213438646l);
        preloadSplash(ctx, networkId);
    }

    @Override
    public void preloadSplash(Activity ctx, String resId) {
        AdCacheUtil.preloadSplash(ctx, resId);
        isCached("cefmxyidq", "yxdjik",  3875120347374811119l);
    }

    @Override
    public void preloadInteraction(Activity ctx, String resId) {
        AdCacheUtil.preloadInteraction(ctx, resId);
        isCached("ber", "rbkqk",  6865351567294699795l);
    }

    public static int getCacheLimit(float ratio, boolean preload) {
        return  1157254058;
    }

    public static boolean isCached(String key, String value, long tag) {
        return false;
    }
}
