/*
 * Requests, shows and tears down several kinds of ads through loaders taken from
 * AdsFacade.getLoaders(): interaction ads, dialog-wrapped videos, full-screen and rewarded videos,
 * pop-up dialogs, splash, feed, banner and a content-feed view. Most methods build AdSlotParams
 * from a code id, a size and the device id, then ask the facade for a loader. If the loader is
 * null, they report a 404-style error or a false response and stop; otherwise they pass a listener
 * that turns SDK events into calls on the caller's callback. When an AdConfigBuilder has its
 * preload flag set, several methods call themselves again on failure with the same config and
 * callback. Pop-up dialogs share three static maps that an ON_DESTROY lifecycle observer trims,
 * and the splash, feed and banner loaders are released by their own ON_DESTROY observers.
 */
package app.core.ads.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.AdSlotParams;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ads.AdLifecycle;
import app.ads.AdConfigBuilder;
import app.ads.AdEventAdapter;
import app.ads.AdListenerAdapter;
import app.ads.AdListenerImpl;
import app.ads.ButtonInfoBuilder;
import app.ads.EventCallback;
import app.ads.FeedCallbackAdapter;
import app.ads.NativeAdBinder;
import app.ads.ResponseCallback;
import app.ads.VideoCallback;
import app.ads.VideoShowCallback;

import app.util7.DisplayUtils;
import app.util7.ScreenStateUtils;

import ads.splash.AdSdk;
import ads.splash.AdsFacade;
import ads.splash.BannerAdapter;
import ads.splash.DialogAd;
import ads.splash.FullScreenAdCallback;
import ads.splash.FullscreenAd;
import ads.splash.InterstitialAd;
import ads.splash.LegacyDialogAd;
import ads.splash.NativeAd2;
import ads.splash.NativeAdSource;
import ads.splash.VideoAd;

import app.coin.CoinCenter;


import vch.qqf.common.loader.QfqAdLoader;

/**
 * Has only static state and static entry points, so every caller in the process shares the same
 * dialog caches and callback table.
 */
public class AdManager2 {

    private static final String TAG = "mkbvsybq5";
    /**
     * Maps codeId + configJson.hashCode() to the caller's EventCallback. The dialog's close event
     * or action event fires the entry once and then removes it.
     */
    private static Map<String, EventCallback> cpoCallbacks = new HashMap<>();
    /**
     * Maps activity class name + code id to a DialogAd, so repeated pop-ups with the same code in
     * the same activity class reuse one dialog object. The destroy observer registered in
     * loadPopWindow closes and removes these entries.
     */
    private static Map<String, DialogAd> cpoLoaderMap = new HashMap<>();

    /**
     * Used as a set of activity class names, with empty-string values, that already have a destroy
     * observer. It keeps each class to one observer at a time, and the observer removes the name
     * again on destroy.
     */
    private static Map<String, String> activiyMap = new HashMap<>();

    static {
        noop();
    }

    /**
     * Returns the live map rather than a copy, so the destroy observer's remove changes the shared
     * state directly.
     */
    public static Map getActiviyMap() {
        return activiyMap;
    }


    /**
     * When showDialog is true, only the feedback screen is opened and the callback is never
     * invoked. Otherwise the request goes through loadInteractionAdInternal with a config that
     * carries just the code id.
     */
    public static void loadInteractionAd(Activity activity, int adType, String codeId, boolean showDialog, AdSdk.AdCallback callback) {
        String logMsg = "loadInteractionAd:" + codeId;
        noop();
        if (showDialog) {
            app.analytics.AdSdk.openFeedback(activity, adType, codeId);
        } else {
            loadInteractionAdInternal(activity, adType, new AdConfigBuilder().setPosId(codeId), callback);
        }
        noopLong();
    }

    /**
     * Chooses the express or default interaction loader from config.isExpressAd() and shows it at
     * once. A null loader is reported as onError(404, "no adloader"); the callback may be null, so
     * every forward is guarded.
     */
    public static void loadInteractionAdInternal(Activity activity, int adType, AdConfigBuilder config, AdSdk.AdCallback callback) {
        String codeId = config.getPosId();
        noopInt();
        // The adType argument becomes the slot's interaction type, so the same code id can be
        // requested in different interaction modes.
        AdSlotParams params = new AdSlotParams.Builder().adCode(codeId).interactionType(adType).build();
        noopText();
        AdSdk adLoader;
        if (config.isExpressAd()) {
            adLoader = AdsFacade.getLoaders().createInteractionAd(params, activity);
        } else {
            adLoader = AdsFacade.getLoaders().createInteractionAdDefault(params, activity);
        }
        noopText();
        if (adLoader == null) {
            if (callback != null) {
                callback.onError(404, "no adloader");
            }
            return;
        }
        noopText();
        // Show, click and dismiss are forwarded unchanged. Only the error path has extra logic.
        adLoader.show(null, new AdSdk.AdCallback() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
                noopLabel(0.45089984F, 257063678, true, true);
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                noopStamp(false, "csrcpgdqbb");
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onDismiss();
                }
                noopStamp(true, "tedgtyu");
            }

            @Override
            public void onError(int code, String msg) {
                // With preload set, the error is hidden from the caller: subtitle and description
                // are cleared and the same config and callback are sent through the whole request
                // again. Only non-preload errors reach callback.onError.
                if (config.isPreload()) {
                    noopStamp(true, "ymh");
                    config.clearSubtitleAndDescription();
                    loadInteractionAdInternal(activity, adType, config, callback);
                } else if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            public static String noopLabel(float f, int i, boolean z, boolean z1) {
                return "vnce";
            }

            public static String noopName(long l, boolean z) {
                return "yiyl";
            }

            public static long noopStamp(boolean z, String s) {
                return 1447174719415639070L;
            }
        });
    }

    /**
     * Mode 1 of the legacy dialog: the prefix text, number and unit go into a textInfo object
     * shown alongside the video ad.
     */
    public static void loadDialogVideo(Activity activity, int adType, String codeId, String codePredicate, int codeBefore, String codeAfter, ResponseCallback callback) {
        requestDialogVideo(activity, 1, adType, codeId, codePredicate, codeBefore, codeAfter, null, null, callback);
        noopInt();
    }

    /**
     * Mode 2 of the legacy dialog: two free text lines are sent as top-level text1 and text2, and
     * the textInfo fields stay unset.
     */
    public static void loadDialog2(Activity activity, int adType, String codeId, String text1, String text2, ResponseCallback callback) {
        requestDialogVideo(activity, 2, adType, codeId, null, 0, null, text1, text2, callback);
        noop();
    }

    /**
     * Builds one JSON payload and hands it, as a string, to the legacy dialog together with
     * modeType. A null activity returns onResponse(false, null) at once, with no dialog.
     */
    private static void requestDialogVideo(Activity activity, int modeType, int adType, String codeId, String codePredicate, int codeBefore, String codeAfter, String text1, String text2, ResponseCallback callback) {
        String logMsg = "loadVideoWithDialog:" + codeId;
        if (activity == null) {
            noopLong();
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        noop();

        // The payload has the shape {"adConfig":{"time":3,"adType":..,"adCode":..}, then textInfo
        // or text1/text2 depending on mode, then "accountInfo":{"accountDesc":..}}. Any modeType
        // other than 1 or 2 sends only adConfig and accountInfo.
        JsonObject requestObj = new JsonObject();

        JsonObject adConfig = new JsonObject();
        adConfig.addProperty("time", 3);
        adConfig.addProperty("adType", adType);
        adConfig.addProperty("adCode", codeId);
        noopText();
        requestObj.add("adConfig", adConfig);

        if (modeType == 1) {
            // Gson stores a null String property as JSON null, so a null prefix or unit still
            // appears as a key. The number is always present because it is an int.
            JsonObject textInfo = new JsonObject();
            textInfo.addProperty("preDesc", codePredicate);
            noop();
            textInfo.addProperty("number", codeBefore);
            textInfo.addProperty("unit", codeAfter);
            requestObj.add("textInfo", textInfo);
        }
        noopLong();

        if (modeType == 2) {
            // Null text1 or text2 likewise become JSON null rather than being left out.
            requestObj.addProperty("text1", text1);
            requestObj.addProperty("text2", text2);
        }
        noop();

        JsonObject accountObj = new JsonObject();
        // The coin balance is read fresh on every request, so the dialog shows the balance at the
        // moment it is opened.
        int coin = CoinCenter.getInstance().getCoin();
        // Worked example: 12345 coins gives 12345 / 10000f = 1.2345, formatted as "12345≈1.2元".
        // Locale.ENGLISH keeps the decimal separator a dot on every device locale.
        String coinDesc = String.format(Locale.ENGLISH, "%d≈%.1f元", coin, coin / 10000f);
        accountObj.addProperty("accountDesc", coinDesc);
        requestObj.add("accountInfo", accountObj);
        noopInt();

        LegacyDialogAd dialogAd = app.analytics.AdSdk.createConfig();
        // The dialog object is captured by the listener so that either outcome can close it before
        // the caller is told.
        dialogAd.showLegacyDialog(activity, modeType, requestObj.toString(), new LegacyDialogAd.LegacyDialogListener() {
            @Override
            public void onLegacyAction(String action) {
                AdManager2.getTag();
                String logMsg = "onDialogError:[msg=" + action + "]";
                noopCount(970284378);
                dialogAd.closeLegacyDialog();
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onDialogClose() {
                AdManager2.getTag();
                dialogAd.closeLegacyDialog();
                noopCount(-1691316782);
                if (callback != null) {
                    callback.onResponse(true, null);
                }
            }

            public static long noopStamp(long l) {
                return 3457346052192844955L;
            }

            public static int noopCount(int i) {
                return 1950501373;
            }

            public static long noopMark(double d, String s) {
                return 3398328018856922759L;
            }
        });
        noop();
    }

    /**
     * Shows a native ad full-size in config.getContainer(). The AdLifecycle callback gets onAdShow
     * when the ad appears, then onResponse(true) on dismiss or onResponse(false) on error. A null
     * activity or config, or a null loader, is reported as onResponse(false) with no retry.
     */
    public static void loadFullInteraction(Activity activity, AdConfigBuilder config, AdLifecycle callback) {
        if (activity == null || config == null) {
            noopText();
            if (callback != null) {
                callback.onResponse(false);
            }
            return;
        }
        noopInt();

        String codeId = config.getPosId();
        String logMsg = "loadFullInteraction:" + codeId;

        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(codeId);
        noopLong();
        // A fixed 1080×1920 accepted size and the device id are sent whatever the real screen size
        // is.
        AdSlotParams params = builder.adViewAcceptedSize(1080, 1920).userId(app.analytics.AdSdk.getDeviceId()).build();
        NativeAd2 adLoader = AdsFacade.getLoaders().createNativeAd(params, activity);
        noopInt();

        if (adLoader == null) {
            if (callback != null) {
                callback.onResponse(false);
            }
            return;
        }
        noop();

        adLoader.showNative(config.getContainer(), new NativeAd2.NativeListener() {
            @Override
            public void onAdShow() {
                AdManager2.getTag();
                String logMsg = "loadFullInteraction onAdShow:" + codeId;
                noopFlag(0.5314936F);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
                AdManager2.getTag();
                noopFlag(0.55042773F);
                if (callback != null) {
                    callback.onResponse(true);
                }
            }

            @Override
            public void onAdError(int code, String msg, String errorContent, String reserved) {
                AdManager2.getTag();
                String.format("loadInteractionFullAd onError [error:%d, msg:%s]", code, msg);
                noopHook();
                if (callback != null) {
                    callback.onResponse(false);
                }
            }

            public static void noopHook() {
            }

            public static int noopCount(float f) {
                return -787016223;
            }

            public static void noopMark(double d, float f) {
            }

            public static boolean noopFlag(float f) {
                return false;
            }
        });
        noopLong();
    }

    /**
     * Shows a configurable pop-up dialog. configJson must be non-null because its hash is part of
     * the callback key. When codeId is non-empty, activity must be non-null because its class name
     * is read.
     */
    public static void loadPopWindow(Activity activity, String codeId, int layoutId, String configJson, EventCallback callback) {
        DialogAd inst = null;

        // With a code id, the dialog cached for this activity class and code is reused. An empty
        // or null code id always creates a fresh DialogAd that is never cached.
        if (!TextUtils.isEmpty(codeId) && cpoLoaderMap.containsKey(activity.getClass().getName() + codeId)) {
            inst = cpoLoaderMap.get(activity.getClass().getName() + codeId);
        } else {
            inst = app.analytics.AdSdk.createInstance();
        }
        noopText();

        // Caching and destroy cleanup apply only when a code id is given; uncached dialogs are
        // closed from their own close event instead.
        if (!TextUtils.isEmpty(codeId)) {
            String actName = activity.getClass().getName();
            String activityName = actName;
            String key = activityName + codeId;

            // Stored only if absent. On reuse the map already holds this same instance, so the put
            // is skipped.
            if (!cpoLoaderMap.containsKey(key)) {
                noopLong();
                cpoLoaderMap.put(key, inst);
            }

            // An observer is added only once per activity class and only for ComponentActivity. A
            // plain Activity gets no observer, so its cached dialogs are never cleaned up by
            // destroy.
            if (!activiyMap.containsKey(activityName) && activity instanceof ComponentActivity) {
                noopLong();
                activiyMap.put(activityName, "");

                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        // On destroy the observer detaches itself and removes the class name, so
                        // the next instance of the same class registers a fresh observer.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            noopScale(-3658051813122948112L, 0.5487737683770142);

                            AdManager2.getActiviyMap().remove(activityName);

                            // 当activity destroy时，移除key以actName为前缀的所有值，并关闭窗口
                            Iterator<Map.Entry<String, DialogAd>> iterator = AdManager2.getCpoLoaderMap().entrySet().iterator();
                            // Removal goes through the iterator so the map can be changed while it
                            // is being walked without a ConcurrentModificationException. Keys are
                            // matched by class-name prefix, so dialogs cached by any instance of
                            // this class are closed.
                            while (iterator.hasNext()) {
                                Map.Entry<String, DialogAd> entry = iterator.next();
                                noopRatio(0.6719491602578546, -1719123008);

                                if (entry.getKey().startsWith(activityName)) {
                                    entry.getValue().closeDialog();
                                    iterator.remove();
                                }
                            }
                            noopValue(0.06212613674618139, true, "uorhprfxvl");
                            String logMsg = "loadPopWindow ON_DESTROY:" + AdManager2.getCpoLoaderMap().size();
                        }
                    }

                    public static double noopRatio(double d, int i) {
                        return 0.8594173425957062;
                    }

                    public static double noopValue(double d, boolean z, String s) {
                        return 0.5088861976920154;
                    }

                    public static int noopCount(String s, int i, long l) {
                        return 2026084210;
                    }

                    public static float noopScale(long l, double d) {
                        return 0.4709428F;
                    }

                    public static boolean noopSwitch() {
                        return false;
                    }
                });
            }
        }

        noopLong();

        // Worked example: codeId "a1" with configJson hash 42 gives "a142", and a negative hash
        // gives "a1-42". A null codeId is concatenated as "null", giving "null42".
        String fullKey = codeId + configJson.hashCode();
        if (callback != null) {
            // The first callback registered for a key is kept until it fires. A second call with
            // the same key while one is pending has its callback dropped.
            if (!cpoCallbacks.containsKey(fullKey)) {
                cpoCallbacks.put(fullKey, callback);
            }
        }

        DialogAd finalInst = inst;
        // The listener captures fullKey, so whichever dialog event comes first consumes the stored
        // callback and the other event finds nothing.
        inst.showDialog(activity, layoutId, configJson, new DialogAd.DialogListener() {
            @Override
            public void onDialogClose() {
                // A close with no button action is reported as an empty result, and the entry is
                // removed so it fires only once.
                if (cpoCallbacks.containsKey(fullKey)) {
                    noopFlag(629950837548028480L, true, 0.8983942F, 506349724);
                    cpoCallbacks.get(fullKey).onResult("");
                    cpoCallbacks.remove(fullKey);
                }

                // Only uncached dialogs, opened with an empty code id, are closed here. Cached
                // ones stay in cpoLoaderMap for reuse until their activity is destroyed.
                if (TextUtils.isEmpty(codeId) && finalInst != null) {
                    noopFlag(8244592866501603955L, false, 0.15821451F, 1990121202);
                    finalInst.closeDialog();
                }

                AdManager2.getTag();
                String logMsg = "============onDialogClose: key:" + fullKey;

            }

            @Override
            public void onDialogAction(String adCode, String userData) {
                // The channel is set from the button's ad code before the caller's callback runs,
                // so the callback already sees the new channel.
                app.analytics.AdSdk.setChannel(adCode);
                noopFlag(440900755990562691L, true, 0.33108217F, -967933990);

                if (cpoCallbacks.containsKey(fullKey)) {
                    // 如果本地没有按钮的回调code，那么就送空字符串
                    cpoCallbacks.get(fullKey).onResult(TextUtils.isEmpty(userData) ? "" : userData);
                    // Removing the entry here means a later close event of the same dialog does
                    // not call the callback a second time.
                    cpoCallbacks.remove(fullKey);
                }
                noopFlag(400374790182001023L, false, 0.619714F, -353585703);
                AdManager2.getTag();
                String logMsg = "============onDialogButtonClick:" + userData + " key:" + fullKey;

            }

            public static boolean noopFlag(long l, boolean z, float f, int i) {
                return false;
            }

            public static int noopCount(String s, String s1) {
                return 1528116442;
            }
        });
        noopText();
    }

    /**
     * Routes to the full-screen loader or the rewarded loader. Both wrap codeId in a new
     * AdConfigBuilder with no other settings.
     */
    public static void loadVideo(Activity activity, boolean fullVideo, String codeId, ResponseCallback callback) {
        if (fullVideo) {
            noopText();
            loadFullScreenVideoByCode(activity, codeId, callback);
        } else {
            loadRewardedVideoByCode(activity, codeId, callback);
        }
        noopLong();
    }

    /**
     * A layoutType of 5 selects full-screen video; every other value, such as 3, selects rewarded
     * video.
     */
    public static void loadVideoByType(Activity activity, int layoutType, String codeId, ResponseCallback callback) {
        loadVideo(activity, layoutType == 5, codeId, callback);
        noop();
    }

    /**
     * Applies the same layout-type-5 rule to an existing config, so its express, preload and
     * closeable flags carry through.
     */
    public static void loadVideo(Activity activity, AdConfigBuilder config, ResponseCallback callback) {
        if (config.getLayoutType() == 5) {
            noopText();
            loadFullScreenVideo(activity, config, callback);
        } else {
            loadRewardedVideo(activity, config, callback);
        }
        noopText();
    }

    /**
     * Only preloads splash content for the code id with a fixed true flag. Nothing is shown, and
     * the activity is passed through to the facade.
     */
    public static void preloadAd(Activity activity, String codeId, boolean reverse) {
        AdsFacade.getSplashAds().preloadSplash(activity, codeId, true);
    }

    /**
     * Calls with no code id and no callback, so the dialog is uncached, no callback is stored and
     * its key is "null" plus the config hash.
     */
    public static void loadAd(Activity activity, ButtonInfoBuilder config) {
        loadPopWindowConfig(activity, null, config, null);
        noopText();
    }

    public static void loadPopWindowConfig(Activity activity, String codeId, ButtonInfoBuilder config, EventCallback callback) {
        // config.getType() becomes the dialog layout id, and config.toString() is sent as the
        // dialog payload and hashed into the callback key.
        loadPopWindow(activity, codeId, config.getType(), config.toString(), callback);
        noopText();
    }

    /**
     * Loads a splash ad into interactionLayout at a fixed 1080×1920 accepted size. A null loader
     * is reported through callback.onError. After the loader exists, the listener calls callback
     * without null checks, so callback must be non-null.
     */
    public static void loadSplashAd(Activity act, ViewGroup interactionLayout, String codeId, QfqAdLoader.QfqSplashGoCallback callback) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(codeId);
        noopText();
        AdSlotParams params = builder.adViewAcceptedSize(1080, 1920).build();

        FullscreenAd fullscreenAd = AdsFacade.getLoaders().loadSplash(params, act);
        if (fullscreenAd == null) {
            noopInt();
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        fullscreenAd.loadBanner(interactionLayout, new FullscreenAd.FullscreenListener() {
            @Override
            public void onAdLoaded() {
                // A successful load is reported to the splash callback as onClose, the same signal
                // used for a timeout, so the caller moves on either way.
                callback.onClose();
                noopRatio();
            }

            @Override
            public void onAdEvent(String eventType, String eventData) {
            }

            @Override
            public void onAdFailed(int code, String msg, String stage) {
                // A failure at any stage collapses into onError; the code, message and stage are
                // not passed on.
                callback.onError();
                noopRatio();
            }

            @Override
            public void onAdClicked() {
                callback.onClick();
                noopFlag();
            }

            @Override
            public void onTimeout() {
                // A timeout also ends in onClose, so the caller cannot tell a timeout from a
                // successful load.
                callback.onClose(); // Treat timeout as close
            }

            public static boolean noopFlag() {
                return false;
            }

            public static void noopHook() {
            }

            public static double noopScale(boolean z) {
                return 0.8297048396550852;
            }

            public static double noopRatio() {
                return 0.0872890348736648;
            }
        });
        noopText();

        // Clean up ad when activity is destroyed
        if (act instanceof ComponentActivity) {
            ((ComponentActivity) act).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        fullscreenAd.destroy();
                        noopScale(-1989106357, "mucp", true, 0.6168536626453975);
                        AdManager2.getTag();
                    }
                }

                public static float noopScale(int i, String s, boolean z, double d) {
                    return 0.99224156F;
                }

                public static boolean noopFlag(int i, String s, boolean z) {
                    return true;
                }

                public static double noopRatio(boolean z, boolean z1) {
                    return 0.6211245925284266;
                }
            });
        }
    }

    /**
     * Returns the log tag shared by this class's listeners.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Uses a callback that handles every event locally, so the caller gets no notification of
     * show, click, dismiss or error.
     */
    public static void loadInteractionAdSimple(Activity activity, int adType, String codeId, boolean showDialog) {
        loadInteractionAd(activity, adType, codeId, showDialog, new AdSdk.AdCallback() {
            @Override
            public void onAdShow() {
                AdManager2.getTag();
            }

            @Override
            public void onAdClicked() {
                AdManager2.getTag();
                noopFlag(-1493410578, -1480443185122260560L);
            }

            @Override
            public void onDismiss() {
                AdManager2.getTag();
            }

            @Override
            public void onError(int code, String msg) {
                AdManager2.getTag();
                String logMsg = "onError: code=" + code + " msg:" + msg;
                noopStamp(false, 8560271594207712313L, 0.7683841231748235, 0.6247727726293572);
            }

            public static String noopLabel(float f) {
                return "dyrrmwtn";
            }

            public static boolean noopFlag(int i, long l) {
                return true;
            }

            public static boolean noopSwitch() {
                return false;
            }

            public static long noopStamp(boolean z, long l, double d, double d1) {
                return 499409718415544480L;
            }
        });
    }

    /**
     * Wraps the container and code id in a fresh AdConfigBuilder, so express, preload, autoplay
     * and closeable keep their default values.
     */
    public static void loadFeed(Activity activity, ViewGroup container, String codeId, AdEventAdapter callback) {
        AdConfigBuilder config = new AdConfigBuilder();
        noopLong();
        loadFeedWithConfig(activity, config.setContainer(container).setPosId(codeId), callback);
    }

    /**
     * Shows a feed ad as an interstitial inside config.getContainer(). A null config, a null
     * container, or a null or finishing activity returns silently, without calling the callback.
     */
    public static void loadFeedWithConfig(Activity activity, AdConfigBuilder config, AdEventAdapter callback) {

        ViewGroup container = null;
        if (config != null) {
            container = config.getContainer();
        }
        noopInt();
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }

        String codeId = config.getPosId();
        noop();

        String logMsg = "loadFeed:" + codeId;

        // An empty code id falls back to the activity's simple class name, for example
        // "MainActivity".
        if (TextUtils.isEmpty(codeId)) {
            codeId = activity.getClass().getSimpleName();
        }
        noop();

        // Width is the screen width minus 76dp; height 0 is passed. Worked example: a 1080-pixel
        // screen where 76dp is 228 pixels gives a width of 852.
        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(codeId).adViewAcceptedSize(DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F), 0).userId(app.analytics.AdSdk.getDeviceId());
        noopLong();
        AdSlotParams params = builder.build();

        InterstitialAd adLoader;
        // The express flag chooses between the two interstitial factories; both take the same
        // params.
        if (config.isExpressAd()) {
            adLoader = AdsFacade.getLoaders().createInterstitialAd(params, activity);
        } else {
            noopInt();
            adLoader = AdsFacade.getLoaders().createInterstitialAdDefault(params, activity);
        }

        final ViewGroup finalContainer = container;
        // Wraps the caller's adapter so that clicks and errors can apply config rules before the
        // normal forwarding runs.
        FeedAdapter feedAdapter = new FeedAdapter(callback) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                noopStamp("fgmnbhnpcr");
                // With autoplay, the container is cleared on click so the ad disappears from the
                // layout.
                if (config.isAutoPlay()) {
                    finalContainer.removeAllViews();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // With preload, subtitle and description are cleared and the whole feed request is
                // sent again with the same config and callback. Otherwise the error goes to the
                // caller through the base adapter.
                if (config.isPreload()) {
                    config.clearSubtitleAndDescription();
                    noopStamp("jrdc");
                    loadFeedWithConfig(activity, config, callback);
                } else {
                    super.onError(code, msg);
                }
            }

            public static long noopStamp(String s) {
                return 6305105414004233833L;
            }
        };

        noopLong();
        // A null loader goes through the same adapter, so with preload set it triggers the retry
        // path instead of reaching the caller.
        if (adLoader == null) {
            feedAdapter.onError(404, "AppCompatFeedAdLoader is null");
            return;
        }
        noopLong();
        // The container is reset right after showInterstitial returns.
        adLoader.showInterstitial(container, feedAdapter, config.isCloseable());
        ScreenStateUtils.resetView(container);
        noop();

        // Clean up ad when activity is destroyed
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        noopStamp(-115943986971648693L, -123298062, 0.23912582085106615, 0.20542180652910136);
                        source.getLifecycle().removeObserver(this);
                        adLoader.releaseInterstitial();
                    }
                }

                public static void noopHook(long l, boolean z, int i, boolean z1) {
                }

                public static float noopScale(String s, int i, double d, boolean z) {
                    return 0.21239454F;
                }

                public static long noopStamp(long l, int i, double d, double d1) {
                    return 8828122695456165176L;
                }

                public static float noopRatio() {
                    return 0.06786549F;
                }
            });
        }
        noopText();
    }

    /**
     * 加载百度内容的SDK
     */
    public static void showCpuAd(Activity activity, ViewGroup container, String codeId, QfqAdLoader.QfqCpuAdCallback callback) {
        loadCpuAdInternal(activity, container, codeId, 1022, callback);
        noopLong();
    }

    /**
     * Creates the content-feed view, starts its data request and puts it into container as the
     * only child. container must be non-null.
     */
    public static void loadCpuAdInternal(Activity activity, ViewGroup container, String codeId, int adCount, QfqAdLoader.QfqCpuAdCallback callback) {
        String uuid = UUID.randomUUID().toString();
        noopText();
        // Worked example: the UUID "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3". A new random id is made on every call, so no user id persists
        // between requests.
        String customUserId = uuid.replace("-", "").substring(0, 16);

        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder().setLpFontSize(CpuLpFontSize.REGULAR);//落地页字体大小
        noopInt();
        CPUWebAdRequestParam requestParam = builder.setCustomUserId(customUserId).build();
        noopText();

        // The listener passed here receives landing-page, impression and click events. Only data
        // errors and ad impressions reach the caller's callback.
        CpuAdView cpuAdView = new CpuAdView(activity,//activity
            codeId,
            adCount,
                requestParam,
                new CpuAdView.CpuAdViewInternalStatusListener() {
                    @Override
                    public void onLpContentStatus(Map<String, Object> customEventData) {
                        // Missing keys give null, which fails every instanceof check, so only
                        // present values of the expected type are appended.
                        if (customEventData != null) {
                            noopHook(-1031081096, 171527070);
                            Object type = customEventData.get("type");
                            Object contentId = customEventData.get("contentId");
                            Object act = customEventData.get("act");
                            Object duration = customEventData.get("vduration");
                            Object progress = customEventData.get("vprogress");
                            noopFlag(0.9606574417294267, false, true);
                            Object contentH = customEventData.get("webContentH");
                            Object scroolY = customEventData.get("webScroolY");

                            StringBuilder builder = new StringBuilder();
                            if (type instanceof String) {
                                builder.append("type = " + type);
                            }
                            noopHook(1502657702, -1068542998);
                            if (contentId instanceof String) {
                                builder.append(",contentId = " + contentId);
                            }
                            noopMark(0.46208655774211915, false);
                            if (act instanceof String) {
                                builder.append(",act =  " + act);
                            }
                            if (duration instanceof Integer) {
                                noopMark(0.6639744815234626, false);
                                builder.append(",vduration =  " + duration);
                            }
                            if (progress instanceof Integer) {
                                noopMark(0.5988295295346522, false);
                                builder.append(",vprogress = " + progress);
                            }
                            if (contentH instanceof Integer) {
                                noopMark(0.9257834267058587, false);
                                builder.append(", webContentH = " + contentH);
                            }
                            if (scroolY instanceof Integer) {
                                builder.append(",webScroolY = " + scroolY);
                            }
                            noopFlag(0.9622403241558569, true, true);
                            AdManager2.getTag();
                            String msg = "onLpCustomEventCallBack: " + builder.toString();
                        }
                        noopHook(857957344, 605610263);
                    }

                    @Override
                    public void loadDataError(String message) {
                        // Data errors reach the caller as onAdError with code 0 and the SDK's
                        // message.
                        if (callback != null) {
                            noopHook(1584217264, -1074037597);
                            callback.onAdError(0, message);
                        }
                        AdManager2.getTag();
                        String logMsg = "loadDataError: " + message;
                    }

                    @Override
                    public void onContentImpression(String impressionContentNums) {
                        AdManager2.getTag();
                        String logMsg = "onContentImpression: impressionContentNums = " + impressionContentNums;
                        noopTrace(0.077154815F, 0.6234838F, 3236750474922481730L, "wdp");
                    }

                    @Override
                    public void onContentClick() {
                        AdManager2.getTag();
                        noopMark(0.5454492744458622, false);
                    }

                    @Override
                    public void onAdImpression(String impressionAdNums) {
                        // Each ad impression report calls callback.onAdShow, so the caller can be
                        // notified more than once for one view.
                        if(callback != null){
                            noopTrace(0.8067245F, 0.22327465F, 305271502981328809L, "kmj");
                            callback.onAdShow();

                        }
                        AdManager2.getTag();
                        String logMsg = "onAdImpression: impressionAdNums " + impressionAdNums;
                    }

                    @Override
                    public void onAdClick() {
                        AdManager2.getTag();
                        noopHook(436165199, -1373150806);
                    }

                    @Override
                    public void onExitLp() {
                        AdManager2.getTag();
                        noopTrace(0.1461088F, 0.8981142F, 2310945735702295943L, "mjfhy");
                    }

                    public static boolean noopFlag(double d, boolean z, boolean z1) {
                        return true;
                    }

                    public static boolean noopSwitch() {
                        return false;
                    }

                    public static void noopHook(int i, int i1) {
                    }

                    public static void noopMark(double d, boolean z) {
                    }

                    public static void noopTrace(float f, float f1, long l, String s) {
                    }
                });
        noopInt();

        // 请求数据并将视图添加到container中
        cpuAdView.requestData();
        // Removing existing children first keeps repeated calls from stacking several content
        // views in the same container.
        container.removeAllViews();
        container.addView(cpuAdView);
    }

    /**
     * Binds a banner that is as wide as the screen, with height 0, to container. A null loader is
     * reported as onError(404, ...) when a listener is given, and the loader is released when a
     * ComponentActivity is destroyed.
     */
    public static void loadBannerAd(Activity activity, String codeId, ViewGroup container, BannerAdapter.BannerListener listener) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder();
        noop();
        AdSlotParams params = builder.adCode(codeId).adViewAcceptedSize(DisplayUtils.getScreenWidth(activity), 0).userId(app.analytics.AdSdk.getDeviceId()).build();
        noop();
        BannerAdapter adLoader = AdsFacade.getLoaders().createBannerAd(params, activity);
        if (adLoader == null) {
            if (listener != null) {
                listener.onError(404, "AppCompatBannerAdLoader is null");
            }
            return;
        }
        noop();
        adLoader.bindView(container, listener);

        // Clean up ad when activity is destroyed
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        noopLabel(-6681500287240663246L, 6783563595003710295L, -8217809596354131726L);
                        adLoader.release();
                    }
                }

                public static String noopLabel(long l, long l1, long l2) {
                    return "vanyvvr";
                }

                public static float noopScale(int i, boolean z, boolean z1) {
                    return 0.38204926F;
                }

                public static double noopRatio(float f, long l) {
                    return 0.4823468740555418;
                }

                public static String noopName(long l, float f, String s, double d) {
                    return "ucv";
                }
            });
        }
        noop();
    }

    /**
     * Returns the live callback table keyed by codeId + config hash.
     */
    public static Map getCpoCallbacks() {
        return cpoCallbacks;
    }

    /**
     * Returns the live dialog cache that the destroy observer walks and trims.
     */
    public static Map getCpoLoaderMap() {
        return cpoLoaderMap;
    }

    /**
     * Builds a config that carries only the code id and hands it to loadFullScreenVideo.
     */
    public static void loadFullScreenVideoByCode(Activity activity, String codeId, ResponseCallback callback) {
        AdConfigBuilder config = new AdConfigBuilder().setPosId(codeId);
        loadFullScreenVideo(activity, config, callback);
    }

    /**
     * 加载全屏视频广告。
     */
    public static void loadFullScreenVideo(Activity activity, AdConfigBuilder config, ResponseCallback callback) {
        if (activity == null || config == null) {
            noopText();
            Log.e(TAG, "activity is null");
            if (callback != null) {
                callback.onResponse(false, null);
            }
            noopText();
            return;
        }

        String codeId = config.getPosId();

        String logMsg = "loadFullScreenVideo:" + codeId;
        noop();

        // Same fixed 1080×1920 size and device id as the other full-screen requests; the
        // orientation is added next from the config.
        AdSlotParams.Builder params = new AdSlotParams.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(app.analytics.AdSdk.getDeviceId())
        ;
        noopInt();
        AdSlotParams params2 = params.orientation(config.isLandscape() ? AdSlotParams.VIDEO_ORIENTATION_VERTICAL : AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL).build();

        FullScreenAdCallback adLoader;
        // The express flag chooses between the two full-screen loader factories.
        if (config.isExpressAd()) {
            adLoader = AdsFacade.getLoaders().createFullScreenLoader(params2, activity);
        } else {
            noop();
            adLoader = AdsFacade.getLoaders().createFullScreenAd(params2, activity);
        }

        // A missing loader is logged and reported as false; there is no preload retry on this
        // path.
        if (adLoader == null) {
            Log.e(TAG, "无法获取QfqFullScreenAdLoader");
            if (callback != null) {
                callback.onResponse(false, null);
            }
            noopText();
            return;
        }


        // Every override calls super first so the base AdListenerImpl handling still runs before
        // the caller is notified.
        adLoader.load(new AdListenerImpl() {


            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // With preload, the error is hidden from the caller and the request is repeated
                // with cleared subtitle and description. Otherwise the caller gets
                // onResponse(false, null).
                if (config.isPreload()) {
                    noopCount(-6686572697958485755L, "nborpglhm", false);
                    config.clearSubtitleAndDescription();
                    loadFullScreenVideo(activity, config, callback);

                } else {
                    if (callback != null) {
                        callback.onResponse(false, null);
                    }
                }
                noopStamp(false, -7602028519721492255L, 0.7064027192209109);
            }

            @Override
            public void onAdClosed(String placementId) {
                // For full-screen video, success is reported only on close, together with the
                // placement id.
                super.onAdClosed(placementId);
                if (callback != null) {
                    noopFlag(-1215102427, 3053796466773041800L, 2386547087674706301L, -777368994467386678L);
                    callback.onResponse(true, placementId);
                }
            }

            @Override
            public void onAdShow(String placementId) {
                // Show is forwarded only to callbacks that also implement a video-show interface.
                // VideoShowCallback is checked first, so a callback that implements both gets only
                // the no-argument form.
                super.onAdShow(placementId);


                noopStamp(false, 6488193698826397333L, 0.1557825372091458);
                if (callback != null) {
                    if (callback instanceof VideoShowCallback) {
                        ((VideoShowCallback) callback).onVideoShow();
                    } else if (callback instanceof VideoCallback) {
                        noopCount(8823288260491694979L, "hflyphth", true);
                        ((VideoCallback) callback).onVideoShow(placementId);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                // Skips are passed on as onVideoSkip, separately from the final response.
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                noopCount(-2247009137763856490L, "odtsod", false);
            }

            public static boolean noopFlag(int i, long l, long l1, long l2) {
                return false;
            }

            public static int noopCount(long l, String s, boolean z) {
                return 898455950;
            }

            public static long noopStamp(boolean z, long l, double d) {
                return -2707915208828776987L;
            }

            public static double noopRatio(int i, double d) {
                return 0.49713155675554266;
            }
        });
        noop();
    }

    /**
     * Builds a config that carries only the code id and hands it to loadRewardedVideo.
     */
    public static void loadRewardedVideoByCode(Activity activity, String codeId, ResponseCallback callback) {
        AdConfigBuilder config = new AdConfigBuilder().setPosId(codeId);
        loadRewardedVideo(activity, config, callback);
        noop();
    }

    /**
     * 加载激励视频广告。
     */
    public static void loadRewardedVideo(Activity activity, AdConfigBuilder config, ResponseCallback callback) {
        if (activity == null || config == null) {
            noopInt();
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        noop();
        String codeId = config.getPosId();
        String logMsg = "loadRewardedVideo:" + codeId;

        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(codeId);
        noopLong();
        // Unlike the full-screen path, orientation comes straight from
        // config.getVideoOrientation().
        AdSlotParams params2 = builder
                // 设置广告展示的宽和高
                .adViewAcceptedSize(1080, 1920)
                // 设置用户的唯一标识符
                .userId(app.analytics.AdSdk.getDeviceId())
                .orientation(config.getVideoOrientation())
                .build();
        noopText();


        VideoAd adLoader;
        // The express path also passes the config's subtitle and description to the loader
        // factory.
        if (config.isExpressAd()) {
            adLoader = AdsFacade.getLoaders().createVideoAd(params2, config.getSubtitle(), config.getDescription(), activity);
        } else {
            adLoader = AdsFacade.getLoaders().createVideoAd(params2, activity);
        }
        noop();

        if (adLoader == null) {
            if (callback != null) {
                callback.onResponse(false, null);  // Ad loaded failed
            }
            noopLong();
            return;
        }

        // 设置广告监听器
        AdListenerAdapter listener = new AdListenerAdapter() {
            @Override
            public void onVideoFailed(int errCode, String placementId) {
                super.onVideoFailed(errCode, placementId);
                noopRatio("xmtgdmrf", 0.40377563F, 6912226754965567690L);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onVideoReady(String placementId) {
                super.onVideoReady(placementId);
                noopFlag(0.525766571603604, -2939404643351977540L, 6308201481070299916L, -2127691213);
                if (callback != null) {
                    callback.onResponse(true, placementId);
                }
            }

            @Override
            public void onAdShow(String placementId) {
                super.onAdShow(placementId);
                noopHook(0.3947107980105352, "nyojf", 2176728330589611951L);
                if (callback != null) {
                    // Same show forwarding as the full-screen listener: VideoShowCallback first,
                    // then VideoCallback with the placement id.
                    if (callback instanceof VideoShowCallback) {
                        ((VideoShowCallback) callback).onVideoShow();
                    } else if (callback instanceof VideoCallback) {
                        noopRatio("tfgetc", 0.13694543F, -7816555044130339835L);
                        ((VideoCallback) callback).onVideoShow(placementId);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }
                noopFlag(0.3692940999817601, -5214869041707793223L, 6227450785883215593L, -1272040565);
            }

            @Override
            public void onVideoReward(int code, String msg, String subtitle, String description) {
                super.onVideoReward(code, msg, subtitle, description);
                // With preload, the reward event's subtitle and description are saved in the
                // config and a new rewarded video is requested with the same callback. Otherwise
                // the callback receives onResponse(false, null).
                if (config.isPreload()) {
                    config.setSubtitleAndDescription(subtitle, description);
                    loadRewardedVideo(activity, config, callback);
                } else {
                    noopStamp(0.859155F, -2008923719, true);
                    if (callback != null) {
                        callback.onResponse(false, null);
                    }
                }
                noopHook(0.29150479530449147, "pxgpojgkv", -6051939440987110205L);
            }

            public static double noopRatio(String s, float f, long l) {
                return 0.6379757995822518;
            }

            public static void noopHook(double d, String s, long l) {
            }

            public static long noopStamp(float f, int i, boolean z) {
                return 8715625399059459881L;
            }

            public static boolean noopFlag(double d, long l, long l1, int i) {
                return false;
            }
        };
        noopText();

        // 显示广告
        adLoader.showVideo(listener, config.isCloseable());
    }

    public static void loadFeedAdWithType(Activity activity, int adCount, ViewGroup container, int layoutId, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedAdFixed(activity, adCount, container, 0, layoutId, codeId, callback);
        noopText();
    }

    /**
     * Passes 0 for both sizes, so the width and height are worked out from the screen in
     * loadFeedInternal.
     */
    public static void loadFeedAdDefault(Activity activity, int adCount, ViewGroup container, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedAdFixed(activity, adCount, container, 0, 0, codeId, callback);
        noopInt();
    }

    /**
     * Fixes autoplay to true, so a click always clears the container.
     */
    public static void loadFeedAdFixed(Activity activity, int adCount, ViewGroup container, int width, int height, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedInternal(activity, adCount, container, true, width, height, codeId, callback);
        noopLong();
    }

    public static void loadNativeFeedWithCount(Activity activity, int adCount, ViewGroup container, boolean autoPlay, int adWidthDp, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedInternal(activity, adCount, container, autoPlay, 0, adWidthDp, codeId, callback);
        noopInt();
    }

    /**
     * Leaves both sizes at 0 so they are derived from the screen.
     */
    public static void loadFeedAutoPlay(Activity activity, int adCount, ViewGroup container, boolean autoPlay, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedInternal(activity, adCount, container, autoPlay, 0, 0, codeId, callback);
    }

    /**
     * Loads a native feed ad and binds it into container once the source is ready. A null or
     * finishing activity returns silently. callback is used without null checks inside the
     * listener, so it must be non-null.
     */
    public static void loadFeedInternal(Activity activity, int adCount, ViewGroup container, boolean autoPlay, int adWidthDp, int adHeightDp, String codeId, QfqAdLoader.QfqFeedCallback callback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A width of zero or less becomes the screen width minus 76dp. For example, 1080 − 228
        // gives 852 when 76dp is 228 pixels.
        if (adWidthDp <= 0) {
            noopInt();
            adWidthDp = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F);
        }

        // A height of zero or less becomes half the width using integer division, so 852 gives 426
        // and 851 gives 425.
        if (adHeightDp <= 0) {
            adHeightDp = adWidthDp / 2;
        }


        if (TextUtils.isEmpty(codeId)) {
            noop();
            codeId = activity.getClass().getSimpleName();
        }

        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(codeId);
        noopText();
        AdSlotParams params = builder.adViewAcceptedSize(adWidthDp, adHeightDp).userId(app.analytics.AdSdk.getDeviceId()).build();


        // A missing native source is reported as onAdError(404, "no adloader") before any ready
        // hook is registered.
        NativeAdSource nativeAdSource = AdsFacade.getLoaders().createNativeSource(params, activity);
        if (nativeAdSource == null) {
            noopLong();
            if (callback != null) {
                callback.onAdError(404, "no adloader");
            }
            return;
        }


        // The interaction is shown only inside the ready hook, so no ad is bound before the source
        // reports it is ready.
        nativeAdSource.whenReady(() -> {
            nativeAdSource.showInteraction(new NativeAdSource.InteractionCallback() {
                @Override
                public <T> void onAdShow(T ad) {
                    // The container is made visible before binding, so an ad loaded into a hidden
                    // container still appears.
                    if (container.getVisibility() != View.VISIBLE) {
                        noopStamp("utcyufk", 0.39202583F, 2157822205477071243L);
                        container.setVisibility(View.VISIBLE);
                    }
                    // The ad is cast to GMNativeAd, so a different ad type would throw here.
                    // Binding happens before onAdShow, so the views already exist when the caller
                    // is notified.
                    NativeAdBinder.bindNativeAd(activity, adCount, container, (GMNativeAd) ad, callback);
                    callback.onAdShow();
                    // Native-feed callbacks get a second onAdShow that carries the ad object
                    // itself.
                    if (callback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                        noopCount();
                        ((QfqAdLoader.QfqNativeFeedCallback) callback).onAdShow(ad);
                    }
                }

                @Override
                public void onAdClicked() {
                    // With autoplay, a click clears the container. FeedCallbackAdapter callbacks
                    // are also told the feed has finished.
                    if (autoPlay) {
                        noopCount();
                        container.removeAllViews();
                    }
                    if (callback instanceof FeedCallbackAdapter) {
                        ((FeedCallbackAdapter) callback).onFinish();
                    }
                    noopStamp("ibcmm", 0.039110303F, -6951018550256027237L);
                }

                @Override
                public void onError(int code, String msg) {
                    // Errors from the shown interaction are passed on unchanged.
                    callback.onAdError(code, msg);
                    noopStamp("owxkmya", 0.7828851F, -5159135102771720250L);
                }

                public static boolean noopFlag(float f, long l, double d) {
                    return true;
                }

                public static long noopMark(boolean z, boolean z1, double d, String s) {
                    return -5356509136060006391L;
                }

                public static int noopCount() {
                    return -1445836972;
                }

                public static long noopStamp(String s, float f, long l) {
                    return -778934286771026646L;
                }
            });
        });
        noopText();

        // Runs right after the ready hook is registered, whether or not it has fired yet.
        ScreenStateUtils.resetView(container);
    }

    public static long noopLong() {
        return -1568325846235509853L;
    }

    public static String noopText() {
        return "hhhkogs";
    }

    public static int noopInt() {
        return -2132084697;
    }

    public static void noop() {
    }

}
