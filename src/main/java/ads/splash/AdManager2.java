/*
 * Declares an ad management service keyed by placement id strings. Each load method starts one
 * placement type, returns an AdManager2 so calls can be chained, and reports completion through
 * ManagerCallback. The boolean queries report a placement's status.
 */
package ads.splash;

import ad.config.EcpmResult;

/**
 * 广告管理服务接口
 */
public interface AdManager2 {
    AdManager2 loadSplash(String placementId, ManagerCallback callback);
    AdManager2 loadFullscreen(String placementId, ManagerCallback callback);
    AdManager2 loadInterstitial(String placementId, ManagerCallback callback);
    AdManager2 loadRewardVideo(String placementId, ManagerCallback callback);
    AdManager2 loadNative(String placementId, ManagerCallback callback);
    AdManager2 loadDialog(String placementId, ManagerCallback callback);
    AdManager2 loadBannerPlacement(String placementId, ManagerCallback callback);
    /**
     * Same shape as the other loaders, with an added highPriority flag.
     */
    AdManager2 loadWithPriority(String placementId, boolean highPriority, ManagerCallback callback);
    boolean isReady(String placementId);
    boolean isPreloaded(String placementId);
    boolean hasPlacement(String placementId);
    boolean isRegistered(String placementId);
    boolean canShow(String placementId);
    boolean isBlocked(String placementId);
    boolean isExpired(String placementId);
    EcpmResult createSession(int type, String placement);

    /**
     * onSuccess carries no data, while onError gives an int code with a message.
     */
    interface ManagerCallback {
        void onSuccess();
        void onError(int code, String message);
    }
}
