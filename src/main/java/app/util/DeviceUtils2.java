/*
 * Static helpers used across ad, report and web code: blank checks, labels for ad networks and
 * types, device identifiers, status-bar styling, APK install, a key-value store and network
 * queries. Most delegate to the blankj utilcode library or to values cached by AdManager2. None
 * keeps state of its own beyond that store.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.util.UUID;

import ad.init.AdManager2;
import app.util3.FileUtil;
import callback.ResultListener;

/**
 * Device, text and page helpers shared by the ad, report and web classes.
 */
public class DeviceUtils2 {

    /**
     * Name of the shared-preferences file behind the stored-value methods; ConfigSource.getValue
     * and saveValue reach it through them.
     */
    private static final String STORE_NAME = "web_storage";

    public static boolean isBlank(CharSequence text) {
        // Whitespace-only text counts as blank, e.g. " \t" gives true while "a" gives false.
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * The name of the ad network that served an ad: the custom network's name when the mediation
     * reports one, else its own platform name.
     */
    public static String normalizeLocale(String platformName, String customPlatformName) {
        // A blank custom name, including whitespace only, falls back to platformName even if that
        // is null.
        return isBlank(customPlatformName) ? platformName : customPlatformName;
    }

    /**
     * The label reported for an ad network id.
     */
    public static String getCodeLabel(int networkFirmId) {
        // Plain decimal text, e.g. network id 8 becomes "8".
        return String.valueOf(networkFirmId);
    }

    /**
     * The label reported for an ad type.
     */
    public static String getModeLabel(int type) {
        return String.valueOf(type);
    }

    @SuppressLint("HardwareIds")
    public static String getSettingId(Context context) {
        // The secure setting can be null; it is mapped to an empty string so callers never see
        // null here.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The cached OAID, or null before one has been obtained.
     */
    public static String getPlaceholder(Context context) {
        // The context is not used; the value comes only from the cache in AdManager2.
        return AdManager2.getInstance().getOaid();
    }

    /**
     * True when the OAID is missing or all zeros, as on devices that limit ad tracking.
     */
    public static boolean isInBlockList(Context context, String oaid) {
        // Deletes every '0' and '-' and checks whether anything is left. An id made only of those
        // characters is treated as blocked, while one other character is enough to give false.
        return isBlank(oaid) || oaid.replace("0", "").replace("-", "").isEmpty();
    }

    public static String getVersionName(Context context) {
        return PackageInfoUtils.getVersionName(context);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The code names no ROM that needs the old-WebView workaround.
     */
    public static boolean isSpecialRom() {
        return false;
    }

    /**
     * Ads are always on; they go through the ad SDK, which decides what to show.
     */
    public static boolean isAdEnabled() {
        return true;
    }

    /**
     * Translucent: the page draws under a transparent status bar. Otherwise the bar takes the
     * colour (a "#rrggbb" string; an unreadable one leaves the colour alone). Dark asks for dark
     * status-bar icons.
     */
    public static void setStatusBarStyle(Activity activity, boolean translucent, String color, boolean dark) {
        if (activity == null) {
            return;
        }
        if (translucent) {
            BarUtils.transparentStatusBar(activity);
        } else if (!isBlank(color)) {
            try {
                BarUtils.setStatusBarColor(activity, Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The icon mode is applied in every branch, including translucent, after any colour
        // change.
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    public static String readAssetFile(Context context, String fileName) {
        return FileUtil.readAssetText(context, fileName);
    }

    public static PackageInfo getApkPackageInfo(Context context, String filePath) {
        if (context == null || isBlank(filePath)) {
            return null;
        }
        // GET_ACTIVITIES makes the parsed archive info include its activities; a file that is not
        // a valid package gives null from the package manager.
        return context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * Opens a downloaded package for install. Answers 1 when the file exists and was handed to
     * the installer, else 0.
     */
    public static void openFile(Context context, String filePath, ResultListener listener) {
        int code = 0;
        // isFile rejects directories and missing paths, so the listener then gets 0 and the
        // installer is not started.
        if (!isBlank(filePath) && new File(filePath).isFile()) {
            AppUtils.installApp(filePath);
            code = 1;
        }
        if (listener != null) {
            // The listener is called synchronously and once; 1 means the install screen was
            // requested, not that installation finished.
            listener.onResult(code);
        }
    }

    public static void saveStoredValue(String key, String value) {
        SPUtils.getInstance(STORE_NAME).put(key, value);
    }

    public static String getStoredValue(String key) {
        return SPUtils.getInstance(STORE_NAME).getString(key, "");
    }

    public static void removeStoredValue(String key) {
        SPUtils.getInstance(STORE_NAME).remove(key);
    }

    public static String generateRandomId() {
        return UUID.randomUUID().toString();
    }

    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        String name = manager.getNetworkOperatorName();
        // Falls back to the SIM operator name when the network operator name is empty.
        return TextUtils.isEmpty(name) ? manager.getSimOperatorName() : name;
    }

    /**
     * The current network: WIFI, 5G, 4G, 3G, 2G, ETHERNET, UNKNOWN or NO.
     */
    public static String getNetworkType2(Context context) {
        // Strips the "NETWORK_" prefix from the enum name, e.g. NETWORK_WIFI becomes "WIFI"; the
        // context is not used.
        return NetworkUtils.getNetworkType().name().replace("NETWORK_", "");
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected();
    }
}
