/*
 * Shows one full-screen ad chosen from up to two ad codes: the primary code is shown as a video ad
 * (type 4) and the secondary as a full-screen ad (type 5). With only one code configured, that ad
 * loads directly. With both, fetchAds obtains an eCPM result for each, either from an existing
 * session or after a load callback, and selectBestAd waits until both are present before picking
 * the higher bid, the only success, or a fallback source. The chosen loader reports its outcome to
 * the AdCallback, passing the losing code as cache info when it won a real comparison.
 */
package ads.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.config.AdCacheInfo;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.config.EcpmResult;
import ad.loader.AdBridge;
import sdk.AdSdkProvider;
import adloader.MixAdLoader;
import ads.splash.AdManager2;
import ads.splash.AdsFacade;
import ads.splash.FullScreenAdCallback;
import ads.splash.VideoAd;
import app.analytics.AdSdk;
import app.analytics.SensorsTracker;
import codec.StringDecoder;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader implements MixAdLoader {
    private final Activity activity;
    private final String primaryAdCode;
    private final String secondaryAdCode;
    /**
     * Null means the result for this side is still pending; a failed load is stored as an
     * unsuccessful result rather than left null.
     */
    private EcpmResult primaryResult;
    private EcpmResult secondaryResult;
    /**
     * Collects failure details across loads and is never cleared, so fallback errors report every
     * earlier failure as well.
     */
    private final StringBuilder errorLog = new StringBuilder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Countdown supplied by AdSdkProvider for this activity; started in startTimeout and ended by
     * stopTimer.
     */
    private final AdSdkProvider.AdCloseListener adTimer;

    public FeedAdLoader(Activity activity, String primaryAdCode, String secondaryAdCode) {
        trace(-1148286053);
        trace(-1617814014);
        trace(-879571568);
        this.activity = activity;
        this.primaryAdCode = primaryAdCode;
        this.secondaryAdCode = secondaryAdCode;
        this.adTimer = AdSdkProvider.getInstance().createCloseListener(activity);
        isHookModuleLoaded();
    }

    @Override
    public void loadAd(AdCallback callback) {
        // A first attempt is never a retry; the flag is passed through to the video and
        // full-screen loaders.
        loadAd(callback, false);
        isHookModuleLoaded();
    }

    @Override
    public void loadAd(final AdCallback callback, final boolean isRetry) {
        // Both codes empty means there is nothing to load, so the caller gets error -1
        // immediately.
        if (TextUtils.isEmpty(primaryAdCode) && TextUtils.isEmpty(secondaryAdCode)) {
            trace(2102867496);
            callback.onError(-1, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // With a single configured code no bidding is needed, and the ad loads with isWin false,
        // so no cache code is reported.
        if (TextUtils.isEmpty(primaryAdCode)) {
            loadSecondaryAd(false, callback, isRetry);
            return;
        }
        isHookModuleLoaded();
        if (TextUtils.isEmpty(secondaryAdCode)) {
            loadPrimaryAd(false, callback, isRetry);
            return;
        }
        // Both codes present: compare their eCPM before deciding which ad to show.
        fetchAds(callback, isRetry);
        isHookModuleLoaded();
    }

    private void fetchAds(final AdCallback callback, final boolean isRetry) {
        // Clearing both results is required because selectBestAd proceeds once both are non-null;
        // stale results from an earlier call would let it decide before the new loads finish.
        primaryResult = null;
        secondaryResult = null;
        startTimeout();
        trace(-2126128055);
        final AdManager2 manager = AdsFacade.getLoaders().getManager(activity);
        // A successful session means the primary bid is already available, so the result is used
        // without loading.
        EcpmResult result = manager.createSession(4, primaryAdCode);
        if (result.isSuccess()) {
            primaryResult = result;
            // When the secondary result is still null this call returns at once; whichever side
            // completes last drives the selection.
            selectBestAd(callback, isRetry);
        } else {
            logStep(0.9838976457703891, 0.40247428F);
            manager.loadSplash(primaryAdCode, new AdManager2.ManagerCallback() {
                @Override
                public void onSuccess() {
                    primaryResult = manager.createSession(4, primaryAdCode);
                    selectBestAd(callback, isRetry);
                }

                @Override
                public void onError(int code, String msg) {
                    errorLog.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(primaryAdCode)
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(code)
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(msg).append("\n");
                    // Recording failure as a non-null result lets selectBestAd still proceed and
                    // treat this side as lost.
                    primaryResult = new EcpmResult(false, null);
                    selectBestAd(callback, isRetry);
                }
            });
        }

        trace(1173271871);
        // Same lookup for the secondary code, with session type 5 matching the full-screen ad type
        // used in loadSecondaryAd.
        result = manager.createSession(5, secondaryAdCode);
        if (result.isSuccess()) {
            secondaryResult = result;
            selectBestAd(callback, isRetry);
        } else {
            isHookModuleLoaded();
            manager.loadDialog(secondaryAdCode, new AdManager2.ManagerCallback() {
                @Override
                public void onSuccess() {
                    secondaryResult = manager.createSession(5, secondaryAdCode);
                    selectBestAd(callback, isRetry);
                }

                @Override
                public void onError(int code, String msg) {
                    errorLog.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(secondaryAdCode)
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(code)
                            .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .append(msg).append("\n");
                    secondaryResult = new EcpmResult(false, null);
                    selectBestAd(callback, isRetry);
                }
            });
        }
        isHookModuleLoaded();
    }

    /**
     * Runs only after both results exist, then stops the timer and records a tracking event with a
     * success flag and an eCPM per side, using 0 for a failed side.
     */
    private void selectBestAd(final AdCallback callback, final boolean isRetry) {
        if (primaryResult == null || secondaryResult == null) {
            return;
        }
        trace(1924149133);
        stopTimer();
        JSONObject properties = new JSONObject();
        // Neither bid succeeded, so the fallback source is tried instead of either configured
        // code.
        if (!primaryResult.isSuccess() && !secondaryResult.isSuccess()) {
            try {
                trace(-1938728327);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                trace(1073687737);
                e.printStackTrace();
            }
            showFallbackAd(callback);
            SensorsTracker.trackWithoutSync(StringDecoder.decrypt(new byte[]{}, new byte[]{}), properties);
            trace(-1328901456);
            return;
        }
        // Only the secondary bid succeeded; it is shown with isWin false because there was no real
        // comparison.
        if (!primaryResult.isSuccess()) {
            try {
                logStep(0.820318643062771, 0.34291822F);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), secondaryResult.getEcpm());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            logStep(0.2664720479389384, 0.579385F);
            loadSecondaryAd(false, callback, isRetry);
            SensorsTracker.trackWithoutSync(StringDecoder.decrypt(new byte[]{}, new byte[]{}), properties);
            trace(-1328901456);
            return;
        }
        // Only the primary bid succeeded; it is shown without a cache code for the other side.
        if (!secondaryResult.isSuccess()) {
            try {
                isHookModuleLoaded();
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), primaryResult.getEcpm());
                properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            trace(-1958599729);
            loadPrimaryAd(false, callback, isRetry);
            SensorsTracker.trackWithoutSync(StringDecoder.decrypt(new byte[]{}, new byte[]{}), properties);
            trace(-1328901456);
            return;
        }
        double ecpm1 = primaryResult.getEcpm();
        isHookModuleLoaded();
        double ecpm2 = secondaryResult.getEcpm();
        try {
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
            logStep(0.8812373939340571, 0.028328657F);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ecpm1);
            logStep(0.8964062396349055, 0.14179623F);
            properties.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ecpm2);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        logStep(0.35252782372866287, 0.9247598F);
        // A greater primary eCPM yields 1, e.g. 12.5 against 8.0 shows the primary ad and reports
        // the secondary code as cache; 8.0 against 12.5 yields -1 and shows the secondary.
        int compare = Double.compare(ecpm1, ecpm2);
        if (compare == 1) {
            loadPrimaryAd(true, callback, isRetry);
        } else if (compare == -1) {
            isHookModuleLoaded();
            loadSecondaryAd(true, callback, isRetry);
        } else {
            // Equal bids, e.g. 10.0 and 10.0, are settled by a coin flip so neither code is always
            // favored on ties.
            Random random = new Random();
            boolean choosePrimary = random.nextBoolean();
            trace(-1903829669);
            if (choosePrimary) {
                loadPrimaryAd(true, callback, isRetry);
            } else {
                loadSecondaryAd(true, callback, isRetry);
            }
        }
        SensorsTracker.trackWithoutSync(StringDecoder.decrypt(new byte[]{}, new byte[]{}), properties);
        trace(-1328901456);
    }

    /**
     * isWin true means this ad beat the secondary bid, which then makes the secondary code and
     * type 5 part of the reported cache info.
     */
    private void loadPrimaryAd(final boolean isWin, final AdCallback callback, boolean isRetry) {
        isHookModuleLoaded();
        // The slot requests a 1080x1920 view and uses the device ID as the user ID;
        // loadSecondaryAd and showFallbackAd build the same parameters.
        AdSlotParams params = new AdSlotParams.Builder()
                .adCode(primaryAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdk.getDeviceId())
                .build();
        trace(1390594032);
        VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(params, activity);
        // A null video ad ends the request with error -1 and no further callbacks.
        if (videoAd == null) {
            callback.onError(-1, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        videoAd.showVideo(new VideoAd.VideoListener() {
            @Override
            public void onAdShow(String adCode) {
                callback.onAdShow(adCode);
            }

            @Override
            public void onAdVideoBarClick() {
                callback.onClick();
            }

            @Override
            public void onVideoFailed(int code, String message) {
            }

            @Override
            public void onSkippedVideo() {
                callback.onSkippedVideo();
            }

            @Override
            public void onVideoReady(String adCode) {
                // Completion is reported through onAdClose with the shown code and type 4, so the
                // caller learns which ad actually played.
                AdCacheInfo cache = new AdCacheInfo();
                cache.setRealShowAdCodeId(adCode);
                cache.setShowAdType(4);
                if (isWin) {
                    cache.setCacheAdCode(secondaryAdCode);
                    cache.setCacheAdType(5);
                }
                callback.onAdClose(cache);
            }

            @Override
            public void onVideoReward(int error, String msg, String code, String msgStr) {
                callback.onError(error, msg);
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }
        }, isRetry);
    }

    /**
     * Mirror of loadPrimaryAd for the secondary code: a win adds the primary code with type 4 as
     * cache info.
     */
    private void loadSecondaryAd(final boolean isWin, final AdCallback callback, boolean isRetry) {
        logStep(0.305747338055942, 0.104091465F);
        AdSlotParams params = new AdSlotParams.Builder()
                .adCode(secondaryAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdk.getDeviceId())
                .build();
        isHookModuleLoaded();
        FullScreenAdCallback fullCallback = AdsFacade.getLoaders().createFullScreenAd(params, activity);
        if (fullCallback == null) {
            callback.onError(-1, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        trace(-1306713146);
        // Closing the full-screen ad is what produces the cache info passed to onAdClose; load
        // errors go straight to the caller.
        fullCallback.load(new FullScreenAdCallback.AdLoadCallback() {
            @Override
            public void onAdClosed(String adCode) {
                AdCacheInfo cache = new AdCacheInfo();
                cache.setRealShowAdCodeId(adCode);
                cache.setShowAdType(5);
                if (isWin) {
                    cache.setCacheAdCode(primaryAdCode);
                    cache.setCacheAdType(4);
                }
                callback.onAdClose(cache);
            }

            @Override
            public void onAdShow(String adCode) {
                callback.onAdShow(adCode);
            }

            @Override
            public void onAdVideoBarClick() {
                callback.onClick();
            }

            @Override
            public void onSkippedVideo() {
                callback.onSkippedVideo();
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        }, isRetry);
    }

    /**
     * Used only when both bids failed; it takes an alternative type-4 source and shows it with the
     * primary code's slot parameters.
     */
    private void showFallbackAd(final AdCallback callback) {
        logStep(0.7480809279248614, 0.76588833F);
        AdSlotParams params = new AdSlotParams.Builder()
                .adCode(primaryAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdk.getDeviceId())
                .build();
        AdSourceInfo adSource = app.util.AdDispatcher.getSwitchAd(4);
        trace(25703959);
        // Without a switch source the caller receives the whole error log, including the failures
        // recorded during fetchAds.
        if (adSource == null) {
            errorLog.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            callback.onError(-1, errorLog.toString());
            return;
        }
        logStep(0.032671327054945576, 0.5173319F);
        adSource.setSource(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // The alternative source is given its source label before the bridge builds a video ad
        // from it.
        VideoAd videoAd = AdBridge.createVideoAd(adSource, params, null, activity);
        if (videoAd == null) {
            errorLog.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            logStep(0.6457183941996456, 0.50810784F);
            callback.onError(-1, errorLog.toString());
            return;
        }
        videoAd.loadVideo(new VideoAd.VideoListener() {
            @Override
            public void onSkippedVideo() {
                callback.onSkippedVideo();
            }

            @Override
            public void onVideoReward(int error, String msg, String code, String msgStr) {
                errorLog.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                        .append(error)
                        .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                        .append(msg);
                callback.onError(-1, errorLog.toString());
            }

            @Override
            public void onVideoFailed(int error, String message) {
            }

            @Override
            public void onVideoReady(String adCode) {
                // Fallback success reports type 4 and no cache code, since no bid was won.
                AdCacheInfo cache = new AdCacheInfo();
                cache.setRealShowAdCodeId(adCode);
                cache.setShowAdType(4);
                callback.onAdClose(cache);
            }

            @Override
            public void onAdShow(String adCode) {
                callback.onAdShow(adCode);
            }

            @Override
            public void onAdVideoBarClick() {
                callback.onClick();
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }
        });
        trace(355346873);
    }

    /**
     * Starts the countdown and schedules stopTimer on the main thread after 10000 ms, so the timer
     * ends even if a load never calls back.
     */
    private void startTimeout() {
        adTimer.startCountdown();
        logStep(0.670302230022064, 0.9434249F);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopTimer();
            }
        }, 10000);
        logStep(0.025457192448927857, 0.72969985F);
    }

    /**
     * Called both when a selection is made and by the scheduled timeout.
     */
    private void stopTimer() {
        adTimer.onTimeout();
        logStep(0.044562846460010075, 0.54076916F);
    }

    // Dummy hooks
    public static double trace(int id) { return 0.3115305202503116; }
    /**
     * Both helpers return constants and their results are never used, so their calls throughout
     * the loader do not affect control flow.
     */
    public static boolean isHookModuleLoaded() { return false; }
    public static int logStep(double a, float b) { return -1513428549; }
}
