/*
 * Starts ad loads through the manager that AdsFacade returns for an activity, and retries failed
 * loads on the main thread. Most public methods first ask the matching cache query and return
 * early when it reports true, then hand the manager a PreloadCallback tagged with an ad type. On
 * error the callback posts dispatchLoad to the shared main-looper handler after retryDelay, and
 * dispatchLoad picks the manager's load method from that tag. The callback holds the activity only
 * weakly, so a pending retry is dropped once the activity has been collected. Exceptions inside
 * the public methods are caught and ignored.
 */
package app.util7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import ads.splash.AdManager2;
import ads.splash.AdsFacade;

/**
 * 广告缓存工具类。
 * 预加载各类广告，加载失败时按设定的间隔重试。
 */
public class AdCacheUtil {
    private static final String LOG_TAG = "QfqAdCacheUtil";
    /**
     * Bound to the main looper, so retry runnables run on the UI thread whatever thread reported
     * the error; one handler is shared by every callback.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when onError posts a retry, so a new value set through setRetryDelay affects only
     * retries scheduled after the change.
     */
    private static long retryDelay = 3000L; // 失败重试间隔，默认3秒

    /**
     * 预加载开屏广告
     *
     * @param activity activity实例，调用该方法后，activity可进行销毁，广告缓存仍会持续
     */
    public static void preloadSplash(Activity activity) {
        preloadSplash(activity, null);
    }

    public static void preloadSplash(Activity activity, String scene) {
        // A count of 0 becomes the callback's maxRetries, so a failed preload started here is not
        // retried; the same holds for the other one- and two-argument preload methods.
        loadSplash(activity, scene, 0);
    }

    /**
     * 预加载全屏视频
     *
     * @param activity activity实例，调用该方法后，activity可进行销毁，广告缓存仍会持续
     */
    public static void preloadVideo(Activity activity) {
        preloadVideo(activity, null);
    }

    public static void preloadVideo(Activity activity, String scene) {
        loadVideo(activity, scene, 0);
    }

    /**
     * 预加载信息流
     *
     * @param activity activity实例，调用该方法后，activity可进行销毁，广告缓存仍会持续
     */
    public static void preloadFeed(Activity activity) {
        preloadFeed(activity, null);
    }

    public static void preloadFeed(Activity activity, String scene) {
        loadFeed(activity, scene, 0);
    }

    /**
     * 预加载插屏广告
     *
     * @param activity activity实例，调用该方法后，activity可进行销毁，广告缓存仍会持续
     */
    public static void preloadFullscreen(Activity activity) {
        preloadFullscreen(activity, null);
    }

    public static void preloadFullscreen(Activity activity, String scene) {
        preloadFullscreen(activity, scene, 0);
    }

    public static void preloadFullscreen(Activity activity, String scene, int count) {
        if (activity == null) return;
        // Returning when the ad is already preloaded keeps a second call from starting a duplicate
        // load for the same scene.
        if (isFullscreenReady(activity, scene)) return;
        if (scene == null) {
            scene = "";
        }

        try {
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                manager.loadDialog(scene, new PreloadCallback(activity, "fullscreen", count));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 预加载互动广告
     *
     * @param activity activity实例，调用该方法后，activity可进行销毁，广告缓存仍会持续
     */
    public static void preloadInteraction(Activity activity) {
        preloadInteraction(activity, null);
    }

    public static void preloadInteraction(Activity activity, String scene) {
        loadInteraction(activity, scene, 0);
    }

    /**
     * 同时预加载信息流、插屏、互动和视频广告。
     *
     * @param activity activity实例
     */
    public static void preloadAll(Activity activity) {
        // No cache query runs here, so every call starts four loads with an empty scene and zero
        // retries; an exception partway through the chain stops the remaining loads and is
        // ignored.
        try {
            AdManager2 manager = getAdApi(activity);
            if (manager == null) return;

            // The tags pair with the load methods the same way loadFeed, loadFullscreen,
            // loadInteraction and loadVideo pair them, so dispatchLoad would reissue the same kind
            // of load.
            manager.loadNative("", new PreloadCallback(activity, "feed", 0))
                    .loadDialog("", new PreloadCallback(activity, "fullscreen", 0))
                    .loadRewardVideo("", new PreloadCallback(activity, "interaction", 0))
                    .loadSplash("", new PreloadCallback(activity, "video", 0));
        } catch (Exception ignored) {
        }
    }

    /**
     * 预加载 Native 信息流广告
     *
     * @param activity activity实例
     * @param scene 场景名
     */
    public static void preloadNativeFeed(Activity activity, String scene) {
        loadNativeFeed(activity, scene, 0);
    }

    // ========== 查询缓存状态 ==========

    /**
     * 开屏广告是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isSplashCached(Activity activity, String scene) {
        try {
            AdManager2 manager = getAdApi(activity);
            // The && short-circuits, so a null manager yields false without calling the manager.
            return manager != null && manager.hasPlacement(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 视频是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isVideoCached(Activity activity, String scene) {
        try {
            AdManager2 manager = getAdApi(activity);
            return manager != null && manager.isRegistered(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 信息流是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isFeedCached(Activity activity, String scene) {
        try {
            AdManager2 manager = getAdApi(activity);
            return manager != null && manager.isReady(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 插屏广告是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isFullscreenReady(Activity activity, String scene) {
        try {
            AdManager2 manager = getAdApi(activity);
            return manager != null && manager.isPreloaded(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 互动广告是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isInteractionCached(Activity activity, String scene) {
        try {
            AdManager2 manager = getAdApi(activity);
            return manager != null && manager.isBlocked(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Native信息流广告是否已缓存
     *
     * @param activity activity实例
     * @param scene 场景值
     * @return boolean
     */
    public static boolean isNativeFeedCached(Activity activity, String scene) {
        // Null or empty scenes are rejected here, while the other queries pass the scene to the
        // manager unchanged.
        if (activity == null || TextUtils.isEmpty(scene)) {
            return false;
        }
        try {
            AdManager2 manager = getAdApi(activity);
            return manager != null && manager.isExpired(scene);
        } catch (Exception ignored) {
        }
        return false;
    }

    // ========== 加载方法（带重试次数） ==========

    public static void loadSplash(Activity activity, String scene, int retryCount) {
        try {
            // The cache query receives the scene as given; null is turned into an empty string
            // only afterwards, for the load call.
            if (activity == null || isSplashCached(activity, scene)) return;
            if (scene == null) scene = "";
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                manager.loadFullscreen(scene, new PreloadCallback(activity, "splash", retryCount));
            }
        } catch (Exception ignored) {
        }
    }

    public static void loadVideo(Activity activity, String scene, int retryCount) {
        try {
            if (activity == null || isVideoCached(activity, scene)) return;
            if (scene == null) scene = "";
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                manager.loadSplash(scene, new PreloadCallback(activity, "video", retryCount));
            }
        } catch (Exception ignored) {
        }
    }

    public static void loadFeed(Activity activity, String scene, int retryCount) {
        try {
            if (activity == null || isFeedCached(activity, scene)) return;
            if (scene == null) scene = "";
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                manager.loadNative(scene, new PreloadCallback(activity, "feed", retryCount));
            }
        } catch (Exception ignored) {
        }
    }

    public static void loadInteraction(Activity activity, String scene, int retryCount) {
        try {
            if (activity == null || isInteractionCached(activity, scene)) return;
            if (scene == null) scene = "";
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                manager.loadRewardVideo(scene, new PreloadCallback(activity, "interaction", retryCount));
            }
        } catch (Exception ignored) {
        }
    }

    public static void loadNativeFeed(Activity activity, String scene, int retryCount) {
        // The cache check sits outside the try because isNativeFeedCached catches its own
        // exceptions.
        if (activity == null || TextUtils.isEmpty(scene) || isNativeFeedCached(activity, scene)) {
            return;
        }
        try {
            AdManager2 manager = getAdApi(activity);
            if (manager != null) {
                // The scene is stored as slotId so that retries load the same slot; the other
                // types retry with an empty scene.
                manager.loadInterstitial(scene, new PreloadCallback(activity, "nativeFeed", scene, retryCount));
            }
        } catch (Exception ignored) {
        }
    }

    // ========== 工具方法 ==========

    private static AdManager2 getAdApi(Activity activity) {
        // Every caller invokes this inside a try, so a failure while obtaining the manager is
        // swallowed there.
        return AdsFacade.getLoaders().getManager(activity);
    }

    /**
     * 设置失败重试延迟（默认3秒）
     */
    public static void setRetryDelay(long delayMillis) {
        // Negative values are ignored and the previous delay is kept; zero makes retries post
        // without delay.
        if (delayMillis >= 0) {
            retryDelay = delayMillis;
        }
    }

    /**
     * 获取重试延迟
     */
    public static long getRetryDelay() {
        return retryDelay;
    }

    /**
     * 获取主线程Handler，供重试使用
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    // ========== 缓存回调 ==========

    public static class PreloadCallback implements AdManager2.ManagerCallback {
        private final WeakReference<Activity> activityRef;
        private final String adType;
        private final String slotId;
        /**
         * Upper bound on reloads scheduled by onError; it comes from the caller's count argument,
         * so 0 disables retries.
         */
        private final int maxRetries;
        /**
         * Counts retries already scheduled; it accumulates across reloads because dispatchLoad
         * passes this same callback back to the manager.
         */
        private int retryCount;

        public PreloadCallback(Activity activity, String adType, int maxRetries) {
            this(activity, adType, "", maxRetries);
        }

        public PreloadCallback(Activity activity, String adType, String slotId, int maxRetries) {
            this.activityRef = new WeakReference<>(activity);
            this.adType = adType;
            this.maxRetries = maxRetries;
            this.retryCount = 0;
            this.slotId = slotId;
        }

        @Override
        public void onError(int error, String msg) {
            // 失败自动重试，间隔为设定的retryDelay
            if (retryCount < maxRetries) {
                mainHandler.postDelayed(() -> {
                    dispatchLoad();
                }, retryDelay);
                retryCount++;
            }
        }

        @Override
        public void onSuccess() {
            String message = "cache onSuccess:" + adType;
        }

        /**
         * Abandons the retry when the activity has been collected or no manager is available; an
         * adType matching no case loads nothing.
         */
        private void dispatchLoad() {
            Activity activity = activityRef.get();
            if (activity == null) return;
            AdManager2 manager = AdsFacade.getLoaders().getManager(activity);
            if (manager == null) return;
            switch (adType) {
                case "splash": manager.loadFullscreen("", this); break;
                case "video": manager.loadSplash("", this); break;
                case "feed": manager.loadNative("", this); break;
                case "nativeFeed": manager.loadInterstitial(slotId, this); break;
                case "fullscreen": manager.loadDialog("", this); break;
                case "interaction": manager.loadRewardVideo("", this); break;
            }
        }
    }
}
