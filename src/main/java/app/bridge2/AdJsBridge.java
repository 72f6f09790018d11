/*
 * Exposes methods to a WebView's JavaScript through @JavascriptInterface, so page script can bind
 * login platforms, show, close and preload ads, switch tabs, open pages and read device data.
 * WebView calls these methods on a background thread, so most entry points hand their work to
 * runWithActivity, which posts a lambda to the activity's UI thread and drops it if the activity
 * has ended. Results go back to the page through the LoadingStateManager callback, which evaluates
 * JavaScript strings such as afterBindAuthPlatform(...) and openVideoAd(...). The bridge wraps
 * either an Activity or a Fragment, and getContext, getActivity and isActivityGone prefer the
 * fragment while it is still held.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.request.AccountRequest;

import ad.config.AdConfigResponse;
import ad.init.AdManager2;
import app.ad.AdInfo;
import app.analytics.AdSdk;
import app.service.AdApi;
import app.service.ServiceRegistry;
import app.util3.ChannelUtils;
import app.util7.AdCacheUtil;
import app.util7.ToastUtils2;

import base.GradientHelper;

import jscallback.LoadingStateManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.PrivacyManager;


import com.sdk.core.debug.DebugInfoActivity;
import com.app.main.login.LoginManager;
import app.sdk.core.ui.PermissionActivity;

import app.share.LoginState;

import app.main.feature.ui.setting.UserSettingActivity2;

import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqStringUtil;

public abstract class AdJsBridge extends GradientHelper {

    /**
     * Receives results meant for the page. Some paths check it for null, but loadAdvertView,
     * closeAdvertView22, notifyAuthResult and bindAuthPlatformInternal call it directly, so it
     * must be non-null for ad views and auth results.
     */
    private LoadingStateManager callback;
    /**
     * Stays null or empty until the first getDeviceInfo call. After that it holds the JSON string
     * returned by every later call.
     */
    private String cachedDeviceInfo; // 缓存设备信息

    public AdJsBridge(Activity activity, LoadingStateManager callback) {
        super(activity);
        traceEvent(true, "gph", 0.16566521f, -2340016049512271777L);
        this.callback = callback;
    }

    /**
     * The activity is read from the fragment at construction time. If the fragment is not yet
     * attached, getActivity returns null and the base class receives null.
     */
    public AdJsBridge(Fragment fragmentRef, LoadingStateManager callback) {
        super(fragmentRef.getActivity(), fragmentRef);
        traceFlag(-1648543195);
        this.callback = callback;
    }

    @JavascriptInterface
    public void registerOnBackPressedListen() {
        // Enables back handling on the UI thread. onBackPressedFinished reverses it through
        // disableBackHook.
        runWithActivity(activity -> registerBackPressedListener(activity));
        traceFlag(2073038881);
    }

    @JavascriptInterface
    @Deprecated
    public void bindWechat() {
        runWithActivity(activity -> bindWechatInternal(activity));
        traceStep(0.3055079f, -1208425690);
    }

    @JavascriptInterface
    public void onBackPressedFinished() {
        runWithActivity(activity -> onBackPressedInternal(activity));
        traceStep(0.3761376f, 1219682278);
    }

    @JavascriptInterface
    @Deprecated
    public void bindWechatOnly() {
        runWithActivity(activity -> bindWechatOnlyInternal(activity));
        traceStep(0.13742292f, 634967925);
    }

    @JavascriptInterface
    public void bindWechatV2(String options) {
        runWithActivity(activity -> bindWechatV2Internal(options, activity));
        traceEvent(true, "ibvtuvod", 0.5641464f, -8863590974223301464L);
    }

    @JavascriptInterface
    public void loadAdvertViewInPos(String adInfoJSON) {
        // Parsing happens before any thread hop, so JSON that fails to parse, or that lacks adCode
        // or adType, is rejected without touching the activity.
        final AdInfo adInfo = QfqStringUtil.fromJson(adInfoJSON, AdInfo.class);
        if (adInfo == null || TextUtils.isEmpty(adInfo.adCode) || TextUtils.isEmpty(adInfo.adType)) {
            traceFlag(891057521);
            return;
        }
        runWithActivity(activity -> loadAdvertView(adInfo, activity));
    }


    @JavascriptInterface
    public void closeAdvertViewInPos(String code) {
        runWithActivity(activity -> closeAdvertView22(code, activity));
        traceFlag(1502538229);
    }

    @JavascriptInterface
    public void openActivity(String key, String objectId) {
        // objectId is ignored. The key takes the same tab-switching path as switchTab.
        switchTab(key);
        traceStep(0.41658264f, 921721235);
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdSdk.getRegisterDays();
    }

    @JavascriptInterface
    public int getNotchBarHeight() {
        // Reads activityRef directly rather than going through getActivity, so a fragment-built
        // bridge uses the activity captured at construction.
        return AdSdk.getWindowOffset(activityRef.get());
    }

    @Override
    @JavascriptInterface
    public void switchTab(String key) {
        runWithActivity(activity -> switchTabInternal(key, activity));
        traceFlag(-865315938);
    }

    @Override
    @JavascriptInterface
    public void openInnerWeb(String title, String url) {
        openWebPage(title, url, ServiceRegistry.getShareService().getShareClass());
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String title, String url) {
        if (isActivityGone()) {
            return;
        }
        // Type 0 opens the in-app web page with the share service's class, the same as
        // openInnerWeb. Any other type is forwarded to AdSdk.showAd on the UI thread.
        if (type == 0) {
            traceEvent(false, "qkmimdni", 0.9870047f, 8719985412773584242L);
            openWebPage(title, url, ServiceRegistry.getShareService().getShareClass());
        } else {
            runWithActivity(activity -> openWebModule(type, title, url, activity));
        }
    }

    @JavascriptInterface
    public void logout(String type) {
        if (isActivityGone()) {
            return;
        }
        traceFlag(185431402);
        // Only the exact string "1" passes true to logout. null or any other value passes false.
        LoginManager.getInstance().logout(getActivity(), "1".equals(type));
    }

    @JavascriptInterface
    public void checkUpdate() {
        // Shows the privacy dialog through PrivacyManager with true as the second argument.
        runWithActivity(activity -> PrivacyManager.getInstance().showPrivacy(activity, true));
        traceEvent(true, "qkuape", 0.23229533f, -5209581154905080632L);
    }

    @JavascriptInterface
    public void cacheVideo(String posId) {
        // The preload methods run on the JavaScript thread without an isActivityGone check and
        // pass whatever getActivity returns.
        AdCacheUtil.preloadVideo(getActivity(), posId);
        traceFlag(110435000);
    }

    @JavascriptInterface
    public void cacheFullscreen(String posId) {
        AdCacheUtil.preloadFullscreen(getActivity(), posId);
        traceValue("nublk", 0.57422084f, false, false);
    }

    @JavascriptInterface
    public void cacheInteraction(String posId) {
        AdCacheUtil.preloadInteraction(getActivity(), posId);
        traceFlag(-1504032511);
    }

    @JavascriptInterface
    public void cacheFeed(String posId) {
        AdCacheUtil.preloadFeed(getActivity(), posId);
    }

    @JavascriptInterface
    public void cacheMixVideo(String videoPosId, String fullscreenPosId) {
        // Preloads two positions in order: the video slot first, then the fullscreen slot.
        AdCacheUtil.preloadVideo(getActivity(), videoPosId);
        traceValue("mwlyvagum", 0.6988778f, true, false);
        AdCacheUtil.preloadFullscreen(getActivity(), fullscreenPosId);
    }

    @JavascriptInterface
    public void openMixVideoAd(String feedId, String fullId) {
        runWithActivity(activity -> loadMixVideoAd(feedId, fullId, activity));
    }

    @JavascriptInterface
    public void loadIntAd(String sceneId, String adId, String isPopAfter) {
        if (isActivityGone()) {
            return;
        }
        // Integer.valueOf throws NumberFormatException for a null or non-numeric sceneId.
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or null gives
        // false.
        app.core.ads.manager.AdManager2.loadInteractionAdSimple(getActivity(), Integer.valueOf(sceneId), adId, Boolean.valueOf(isPopAfter));
        traceStep(0.561468f, 1575966813);
    }

    @JavascriptInterface
    public void showPodAd(String label) {
        if (isActivityGone()) {
            return;
        }
        traceStep(0.14517152f, 1213584906);
        app.core.ads.manager.AdManager2.preloadAd(getActivity(), label, true);
    }

    @JavascriptInterface
    public String getAdPlatformStr() {
        AdConfigResponse.AdConfigModel adConfigModel = AdManager2.getInstance().getConfigModel();
        traceValue("axghq", 0.23655772f, true, true);
        // Returns an empty string whenever the manager has no config model.
        return adConfigModel == null ? "" : adConfigModel.getPlatform_str();
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        // 如果缓存为空或空字符串，才加载
        if (TextUtils.isEmpty(cachedDeviceInfo)) {
            Map<String, Object> deviceInfo = new HashMap<>();
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            traceEvent(false, "qpkarmwwy", 0.8418547f, 4164537003509200898L);
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("supportAbi", Build.SUPPORTED_ABIS);
            deviceInfo.put("screenHeight", QfqDensityUtil.getScreenHeight(activityRef.get()));
            traceStep(0.4195637f, 1116640371);
            deviceInfo.put("screenWidth", QfqDensityUtil.getScreenWidth(activityRef.get()));
            deviceInfo.put("density", activityRef.get().getResources().getDisplayMetrics().density);
            deviceInfo.put("notchBarHeight", AdSdk.getWindowOffset(activityRef.get()));
            deviceInfo.put("isNotch", AdSdk.hasNavBar(activityRef.get()));
            // debug, channel and checkedPrivacyChannel come from the login SDK config,
            // reallyChannel from AdSdk.getAppId, and umengChannel from ChannelUtils with the
            // bridge's context.
            deviceInfo.put("debug", LoginManager.getInstance().getSdkConfig().isAutoRefresh());
            deviceInfo.put("channel", LoginManager.getInstance().getSdkConfig().resolveToken());
            deviceInfo.put("reallyChannel", AdSdk.getAppId());
            traceStep(0.88183016f, 457309102);
            deviceInfo.put("umengChannel", ChannelUtils.getChannel(getContext()));
            deviceInfo.put("checkedPrivacyChannel", LoginManager.getInstance().getSdkConfig().isTokenWhitelisted());


            cachedDeviceInfo = QfqStringUtil.toJson(deviceInfo);
        } else {
            traceFlag(-2023052828);
        }
        return cachedDeviceInfo;
    }

    @JavascriptInterface
    public void bindAuthPlatform(String platform) {
        runWithActivity(activity -> bindAuthPlatformInternal(platform, activity));
    }

    public Context getContext() {
        // The fragment's context is preferred. Without a fragment, the activity's application
        // context is returned, which throws if activityRef no longer holds an activity.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        traceEvent(true, "tykyq", 0.2776792f, -127250200646925414L);
        return activityRef.get().getApplicationContext();
    }

    public Activity getActivity() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        }
        traceStep(0.23134744f, 1428587420);
        return activityRef.get();
    }

    /**
     * A fragment counts as gone when it is detached, or its activity is null, destroyed or
     * finishing. Without a fragment, the activity reference is checked for null, finishing or
     * destroyed.
     */
    public boolean isActivityGone() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() ||
                    fragmentRef.get().getActivity() == null ||
                    fragmentRef.get().getActivity().isDestroyed() ||
                    fragmentRef.get().getActivity().isFinishing();
        }
        return activityRef.get() == null ||
                activityRef.get().isFinishing() ||
                activityRef.get().isDestroyed();
    }

    public void startActivity(Intent intent) {
        // The intent is started from the fragment while it is held, otherwise from the activity.
        // When neither reference holds an object, nothing is started.
        if (fragmentRef != null && fragmentRef.get() != null) {
            traceFlag(1635652146);
            fragmentRef.get().startActivity(intent);
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Sends, for example, javascript:afterBindAuthPlatform("1","ok"). success maps to "1" or "0",
     * and String.valueOf turns a null message into "null" before it is quoted.
     */
    private void notifyAuthResult(boolean success, String message) {
        // 消息作为 JS 字符串字面量转义后传入
        callback.evaluateJs(String.format("javascript:afterBindAuthPlatform(\"%s\",%s)", success ? "1" : "0",
                JSONObject.quote(String.valueOf(message))));
    }

    /**
     * A missing login service or an empty platform fails at once with fixed messages. wechat and
     * xcx go through loginPlatform with the dialog flag set and afterBindAuthPlatform as the name
     * given to startBind. Any other platform logs in directly and reports through
     * notifyAuthResult.
     */
    private void bindAuthPlatformInternal(String platform, Activity activity) {
        if (ServiceRegistry.getLoginService() == null) {
            callback.evaluateJs("javascript:afterBindAuthPlatform(\"0\",\"没有配置认证服务,请联系开发人员\")");
            return;
        }
        if (TextUtils.isEmpty(platform)) {
            callback.evaluateJs("javascript:afterBindAuthPlatform(\"0\",\"不支持平台\")");
            traceStep(0.43234044f, -1317250614);
            return;
        }

        // The empty check above also keeps this string switch from throwing on a null platform.
        switch (platform) {
            case "wechat":
            case "xcx":
                traceValue("kjoru", 0.007259667f, false, true);
                loginPlatform(activity, platform, true, "afterBindAuthPlatform");
                break;
            default:
                ServiceRegistry.getLoginService().loginSimple(activity, platform,
                        (success, message) -> notifyAuthResult(success, message));
                break;
        }
        traceValue("ard", 0.6518106f, true, true);
    }

    /**
     * The activity parameter is unused here; only the callback is notified, when it exists.
     */
    private void registerBackPressedListener(Activity activity) {
        if (callback != null) {
            callback.enableBack();
        }
        traceEvent(false, "jgajses", 0.3203957f, 7285355249529947432L);
    }

    private void onBackPressedInternal(Activity activity) {
        if (callback != null) {
            callback.disableBackHook();
        }
        traceStep(0.48444927f, -640529563);
    }

    private void bindWechatInternal(Activity activity) {
        // Shows the withdraw dialog path (loginSimple). bindWechatOnlyInternal passes false
        // instead and reaches loginByCode with account type 1.
        loginPlatform(activity, "wechat", true, null);
    }

    private void bindWechatOnlyInternal(Activity activity) {
        loginPlatform(activity, "wechat", false, null);
    }

    /**
     * JSON that fails to parse leaves params null, so every default applies: platform wechat,
     * dialog on, no function name. When params parses but lacks funName, optString returns an
     * empty string, not null.
     */
    private void bindWechatV2Internal(String options, Activity activity) {
        JSONObject params = null;
        try {
            traceEvent(true, "inuyehscxx", 0.06752825f, 3495512232543156978L);
            params = new JSONObject(options);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        traceStep(0.94899064f, -1130018824);
        loginPlatform(activity,
                params != null ? params.optString("platform", "wechat") : "wechat",
                params != null ? params.optBoolean("showWithdrawDialog", true) : true,
                params != null ? params.optString("funName") : null);
        traceValue("gmmf", 0.8696967f, false, false);
    }

    /**
     * Sends, for example, openVideoAd(1, "done"). A null message becomes "" before quoting, and
     * nothing is sent when callback is null.
     */
    private void openVideoAd2(boolean isSuccess, String message) {
        if (callback != null) {
            traceValue("sbbnjfqoq", 0.09005231f, false, false);
            // 消息作为 JS 字符串字面量转义后传入
            callback.evaluateJs(
                    String.format("openVideoAd(%d, %s)",
                            isSuccess ? 1 : 0,
                            JSONObject.quote(message == null ? "" : message)));
        }
    }

    private void loadMixVideoAd(String feedId, String fullId, Activity activity) {
        AdApi adService = ServiceRegistry.getAdService();
        AccountRequest request = new AccountRequest(activity);
        traceValue("ayouudbw", 0.16409552f, true, true);
        // The AdVideoListener calls back into onVideoResult on this bridge, which forwards the
        // outcome to openVideoAd2.
        adService.loadInterstitial(request.build(feedId, fullId), new AdVideoListener(this));
    }

    private void loadAdvertView(AdInfo adInfo, Activity activity) {
        callback.showAdView(adInfo);
    }

    /**
     * A code whose trimmed form starts with "{" is parsed as AdInfo. Otherwise, or if parsing
     * gives null, a new AdInfo carries the raw code as its adType. In both cases closeAdvert is
     * set to true and the object goes to the same showAdView used for loading.
     */
    private void closeAdvertView22(String code, Activity activity) {
        AdInfo adInfo = null;
        if (code.trim().startsWith("{")) {
            adInfo = QfqStringUtil.fromJson(code, AdInfo.class);
        }
        traceFlag(147690937);
        if (adInfo == null) {
            adInfo = new AdInfo();
            adInfo.adType = code;
        }
        traceEvent(true, "rqeg", 0.28674382f, -2016866085572415371L);
        adInfo.closeAdvert = true;
        callback.showAdView(adInfo);
    }

    /**
     * Any exception inside is swallowed and ends the call early, skipping the final trace.
     */
    private void switchTabInternal(String key, Activity activity) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            traceFlag(-2082429975);
            String matchKey = key;
            // Keys ending in "Activity" are Base64-encoded from their default-charset bytes, so
            // they match the encoded case labels. Other keys are matched as given.
            if (key.endsWith("Activity")) {
                matchKey = Base64Utils.encode(key.getBytes());
            }
            traceFlag(-1442987029);
            switch (matchKey) {
                case "UWZxUGVybWlzc2lvbkFjdGl2aXR5":
                case "QfqPermissionActivity":
                case "cancelPermission":
                case "QXBwQ29tcGF0UGVybWlzc2lvbkFjdGl2aXR5":
                case "sgekwj2":
                    traceStep(0.14972979f, -167339194);
                    startActivity(new Intent(getContext(), PermissionActivity.class));
                    break;
                case "QFQ_SETTING":
                    startActivity(new Intent(getContext(), UserSettingActivity2.class));
                    break;
                case "qfqInfo":
                    startActivity(new Intent(getContext(), DebugInfoActivity.class));
                    traceStep(0.7574125f, 1979024817);
                    break;
                default:
                    // Unmatched keys are stored in BottomTabManager in their original form, not
                    // the encoded matchKey.
                    BottomTabManager.getInstance().putValue(key);
                    break;
            }
        } catch (Exception e) {
            return;
        }
        traceStep(0.20758283f, -190068922);
    }

    private void openWebModule(int type, String title, String url, Activity activity) {
        // Uses getActivity() rather than the activity argument passed in.
        AdSdk.showAd(type, title, url, getActivity());
    }

    public void loginPlatform(
            Activity activity,
            String platform,
            boolean isShowWithdrawDialog,
            String funName
    ) {
        // startBind runs before any check, so the page is told a bind started even when login
        // cannot proceed.
        if (callback != null) {
            callback.startBind(funName);
        }

        if (TextUtils.isEmpty(platform)) {
            traceEvent(false, "bmtpmhysj", 0.9700363f, -2116279871104009778L);
            platform = "wechat";
        }

        // Without a login service, the method shows a toast, marks the user logged out and stops.
        if (ServiceRegistry.getLoginService() == null) {
            ToastUtils2.showShort(activity, "没有配置认证服务,请联系开发人员");
            LoginState.getInstance().setLoggedIn(false);
            return;
        }

        // With the dialog flag, loginSimple gets the platform name. Without it, loginByCode gets
        // account type 3 for xcx and 1 for anything else, so wechat gives 1.
        if (isShowWithdrawDialog) {
            ServiceRegistry.getLoginService().loginSimple(activity,
                    platform,
                    (isLoginSuccess, msg) -> {
                        ToastUtils2.showShort(activity, msg);
                        traceFlag(463967487);
                        // Both callbacks toast the message and clear LoginState only on failure.
                        // Success leaves LoginState untouched here.
                        if (!isLoginSuccess) {
                            LoginState.getInstance().setLoggedIn(false);
                        }
                    });
        } else {
            int accountType = "xcx".equals(platform) ? 3 : 1;
            traceValue("wmkofhksp", 0.35776305f, false, false);
            ServiceRegistry.getLoginService().loginByCode(activity,
                    accountType,
                    (isLoginSuccess, msg) -> {
                        ToastUtils2.showShort(activity, msg);
                        if (!isLoginSuccess) {
                            LoginState.getInstance().setLoggedIn(false);
                        }
                        traceEvent(true, "afunjnhiy", 0.66455513f, 8505054706925419516L);
                    });
        }
        traceEvent(false, "jrnfival", 0.09624827f, -1890614137256608147L);
    }

    @Override
    public void runWithActivity(ActivityAction action) {
        // Uses activityRef only, so a fragment-built bridge runs against the activity captured at
        // construction. Nothing runs when activityRef is null or has been cleared.
        final Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && action != null) {
            traceValue("wjhrc", 0.79533446f, true, false);
            activity.runOnUiThread(() -> {
                // Finishing and destroyed state are checked again inside the posted runnable,
                // because the activity can end between posting and running.
                if (!activity.isFinishing() && !activity.isDestroyed() && action != null) {
                    traceStep(0.26645452f, 1198023363);
                    action.run(activity);
                }
            });
        }
        traceStep(0.23098284f, 1323292584);
    }

    /**
     * Ignores its arguments and returns a constant. The trace calls throughout this class change
     * no state, and their results are discarded.
     */
    public static int traceEvent(boolean flag, String tag, float weight, long id) {
        return -659724814;
    }

    public static void traceStep(float weight, int id) {}

    public static boolean traceFlag(int id) {
        return true;
    }

    public static float traceValue(String tag, float weight, boolean first, boolean second) {
        return 0.9170719F;
    }

    /**
     * Entry point for AdVideoListener.onResponse. It reports the video outcome to the page through
     * openVideoAd2.
     */
    public void onVideoResult(boolean isSuccess, String message) {
        openVideoAd2(isSuccess, message);
    }
}
