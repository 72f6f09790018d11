/*
 * Splash contract: show or preload for an Activity and a placement id; preload also takes a force
 * flag.
 */
package ads.splash;

import android.app.Activity;

/**
 * 开屏广告接口
 * 定义开屏广告的基础能力
 */
public interface SplashAd {

    void showSplash(Activity activity, String placementId);

    void preloadSplash(Activity activity, String placementId, boolean force);
}
