/*
 * Static gateway between the web bridges and the SDK. Queries about SDK state (version, key,
 * device id, token, config, stored values) read AdManager2 or DeviceUtils2 directly. Page openers
 * start BrowserActivity or WebViewActivity2 with a WebPageConfig. App actions go to the
 * AdListener, which is fetched from AdManager2 on every call. So calls made before the app sets a
 * listener are dropped silently, and getter-style actions fall back to false or null.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import ad.config.WebPageConfig;
import ad.init.AdManager2;
import app.analytics.AdSdk;
import app.browser.BrowserActivity;
import app.browser.WebViewActivity2;
import app.util7.ApkInstallHelper;
import callback.AdListener;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The calls that the SDK facade (AdSdk) and the page bridges (JsBridge, JsBridge2,
 * BridgeDispatcher) make into the SDK: its own state and pages are answered here, and the actions
 * that belong to the app go to the listener the app set with AdSdk.setListener.
 */
public final class ConfigSource {

    /**
     * Not instantiable; every member is static.
     */
    private ConfigSource() {
    }

    /**
     * Looked up fresh on each call rather than cached, so a listener set or replaced later takes
     * effect at once; the result may be null.
     */
    private static AdListener listener() {
        return AdManager2.getInstance().getPendingCallback();
    }

    // ---- the SDK's own state ----

    public static String getSdkVersion() {
        return AdManager2.getInstance().getSdkVersion();
    }

    /**
     * True once the ad SDK has been started.
     */
    public static boolean isInitialized() {
        // Treats the presence of the ad manager object as the started flag; it stays false until
        // AdManager2 holds one.
        return AdManager2.getInstance().getTtAdManager() != null;
    }

    public static String getAppKey() {
        return AdManager2.getInstance().getAppKey();
    }

    /**
     * The Android id of the device, or null before the SDK has a context.
     */
    public static String getDeviceId() {
        Context context = AdManager2.getInstance().getContext();
        // A null context gives null; otherwise DeviceUtils2.getSettingId turns a missing system
        // value into an empty string.
        return context == null ? null : DeviceUtils2.getSettingId(context);
    }

    public static String getToken() {
        return AdSdk.getToken();
    }

    public static String getMemberId() {
        return AdManager2.getInstance().getUserId();
    }

    /**
     * MD5 of the timestamp followed by the app key, as ParamSigner signs requests.
     */
    public static String sign(String timestamp) {
        // The timestamp comes first and the key is appended with no separator, e.g. timestamp
        // "123" with key "abc" hashes "123abc".
        return ParamSigner.md5Hex(timestamp + getAppKey());
    }

    public static boolean hasInstall(Activity activity, String pkgName, String downloadUrl) {
        // Only the package name is checked; the download url is not consulted.
        return ApkInstallHelper.isPackageInstalled(activity, pkgName);
    }

    /**
     * The ad config that the backend sent, as JSON.
     */
    public static String getConfig() {
        // Serialises the config model on each call, so the result reflects the latest config
        // AdManager2 holds.
        return QfqStringUtil.toJson(AdManager2.getInstance().getConfigModel());
    }

    /**
     * The signed device info (AdSdk.buildDeviceInfo).
     */
    public static String getInfo() {
        return AdSdk.buildDeviceInfo(null);
    }

    public static String getValue(Activity activity, String key) {
        // Reads the shared "web_storage" store; the activity is not used, and a missing key gives
        // an empty string.
        return DeviceUtils2.getStoredValue(key);
    }

    public static void saveValue(String key, String value) {
        // Writes into the same store that getValue reads, so pages can round-trip values across
        // launches.
        DeviceUtils2.saveStoredValue(key, value);
    }

    // ---- the SDK's pages ----

    /**
     * Opens a web module: type 1 in the X5 page, any other type in the system WebView page. The
     * title comes from the "toolbar" of the page config JSON when it has one.
     */
    public static void openWebModule(int type, String url, String pageConfig, Activity activity) {
        String title = null;
        // The title stays null when the config is empty, unparseable or has no toolbar; optString
        // gives an empty string when the toolbar lacks a title.
        if (!TextUtils.isEmpty(pageConfig)) {
            try {
                JSONObject toolbar = new JSONObject(pageConfig).optJSONObject("toolbar");
                title = toolbar == null ? null : toolbar.optString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only type 1 selects the X5 page; every other value, including 0 and negatives, goes to
        // the system WebView page.
        if (type == 1) {
            openX5InnerUrl(activity, url, title, null);
        } else {
            openPage(activity, url, title);
        }
    }

    public static void openPage(Activity activity, String url, String title) {
        // Does nothing without an activity or a url, and the caller gets no error back.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        BrowserActivity.startActivity(activity, new WebPageConfig.Builder().url(url).title(title).build());
    }

    public static void openInnerUrl(Activity activity, String url, String title, String listener) {
        // The listener name is ignored; this opens the same system WebView page as openPage.
        openPage(activity, url, title);
    }

    public static void openX5InnerUrl(Activity activity, String url, String title, String listener) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Same guard as openPage, but starts WebViewActivity2 instead.
        WebViewActivity2.startActivity(activity, new WebPageConfig.Builder().url(url).title(title).build());
    }

    // ---- the app's actions ----

    public static void setChannel(String channel) {
        // Each forwarder below follows the same pattern: fetch the current listener and pass the
        // call through unchanged, doing nothing when none is set.
        AdListener listener = listener();
        if (listener != null) {
            listener.setChannel(channel);
        }
    }

    public static void startTask(Activity activity, String taskName, String taskCode) {
        AdListener listener = listener();
        if (listener != null) {
            listener.startTask(activity, taskName, taskCode);
        }
    }

    public static void showInterstitial(int placementId, String placementName, Activity activity, String adParams) {
        AdListener listener = listener();
        if (listener != null) {
            listener.showInterstitial(placementId, placementName, activity, adParams);
        }
    }

    public static void showAgreement(Activity activity, String adParams) {
        AdListener listener = listener();
        if (listener != null) {
            listener.showAgreement(activity, adParams);
        }
    }

    public static void showRewardAd(Activity activity, String placementId, String platform, String scene, String flag) {
        AdListener listener = listener();
        if (listener != null) {
            listener.showRewardAd(activity, placementId, platform, scene, flag);
        }
    }

    public static boolean isAdPopEnabled() {
        AdListener listener = listener();
        // With no listener, the popup is treated as disabled.
        return listener != null && listener.isAdPopEnabled();
    }

    public static void markClosed(String message) {
        AdListener listener = listener();
        if (listener != null) {
            listener.markClosed(message);
        }
    }

    public static void openDialog(int type, String callbackName, Activity activity, String params) {
        AdListener listener = listener();
        if (listener != null) {
            listener.openDialog(type, callbackName, activity, params);
        }
    }

    public static void showDialog(Activity activity, String title, String content, String callbackName) {
        AdListener listener = listener();
        if (listener != null) {
            listener.showDialog(activity, title, content, callbackName);
        }
    }

    public static void popAdWindowFinish(String adId) {
        AdListener listener = listener();
        if (listener != null) {
            listener.popAdWindowFinish(adId);
        }
    }

    public static void downloadApp(Activity activity, String pkgName, String model, String target, String mode) {
        AdListener listener = listener();
        if (listener != null) {
            listener.downloadApp(activity, pkgName, model, target, mode);
        }
    }

    public static void openPopAdWindow(Activity activity, String params) {
        AdListener listener = listener();
        if (listener != null) {
            listener.openPopAdWindow(activity, params);
        }
    }

    public static void launchPluginType(Activity activity, String model) {
        AdListener listener = listener();
        if (listener != null) {
            listener.launchPluginType(activity, model);
        }
    }

    /**
     * The digits for the reward tip, or null with no listener.
     */
    public static String getConfigString() {
        AdListener listener = listener();
        return listener == null ? null : listener.getConfigString();
    }
}
