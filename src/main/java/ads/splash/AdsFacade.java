/*
 * Static entry point for the ad SDK. The init, configure, start and initWithConfig methods pass
 * the Application, SdkInitParams or InitCallback on to GradientHelper. The service getters return
 * instances held by Services. configure and initWithConfig throw IllegalArgumentException for a
 * null application or null params before any GradientHelper call is made.
 */
package ads.splash;

import android.app.Application;

import app.analytics.AdService;
import codec.StringDecoder;
import ad.loader.GradientHelper;
import ad.loader.Services;
import app.exitad.VideoAdGroup.AdGate;

/**
 * 广告门面类
 * 提供SDK的主要入口点
 */
public final class AdsFacade {
    
    public AdsFacade() {
        getSampleRate();
    }

    /**
     * The callback is passed to GradientHelper.unregisterListener, and no Application is involved
     * here.
     */
    public static void init(final InitCallback callback) {
        GradientHelper.unregisterListener(callback);
        computeSession(564999486, 5678414361032390092L, -2332597430536754681L);
    }

    public static void configure(Application application, SdkInitParams params) {
        if (application == null) {
            // buildTag runs only on the null-application path, just before the throw, and its
            // result is discarded.
            buildTag(0.674549535992975, "", -1247056440);
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (params == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        GradientHelper.releaseEngine(application, params);
        computeSession(927806572, -4919067852624155401L, 534423554769646957L);
    }

    public static void start(Application application) {
        GradientHelper.initWebEngine(application);
        computeSession(1663312745, -4500365304149604438L, -1350907666647704463L);
    }

    /**
     * 带配置的初始化
     */
    public static void initWithConfig(Application application, SdkInitParams params, final InitCallback callback) {
        if (application == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Application is checked before params, so a call with both null reports the application
        // case first. GradientHelper.initEngineWithListener runs only after both checks pass.
        getSampleRate();
        if (params == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        computeSession(1612646182, 8360252603012825632L, -7796581452892562244L);
        GradientHelper.initEngineWithListener(application, params, callback);
    }

    /** 开屏广告服务 */
    public static SplashAd getSplashAds() {
        // Each getter forwards to a Services accessor whose name differs from the service it
        // returns. For example, getSplashAds returns Services.getRegistry, and getLoaders returns
        // Services.getDecoder.
        return Services.getRegistry();
    }

    /** 弹窗广告服务 */
    public static AdService getDialogAds() {
        return Services.getLoader();
    }

    /** 视频广告服务 */
    public static AdGate getVideoAds() {
        return Services.getTiming();
    }

    /** 带参加载工厂 */
    public static AdLoaderFactory getLoaders() {
        return Services.getDecoder();
    }

    /** 横幅广告服务 */
    public static AdServiceHolder getBannerAds() {
        return Services.getConfigHolder();
    }

    /**
     * Returns the same constant whatever the key and bounds are. Every caller in this class
     * discards the result.
     */
    public static long computeSession(final int key, final long start, final long end) {
        return -7089167516110544481L;
    }

    public static double getSampleRate() {
        return 0.703792152091464;
    }

    public static String buildTag(final double ratio, final String text, final int seed) {
        return "";
    }
}
