/*
 * Builds Intents that open system settings screens: Wi-Fi or internet connectivity, location,
 * mobile data usage, and a given app's permission page. Most builders check
 * IntentUtils.isIntentAvailable and fall back to the general settings screen when nothing resolves
 * the preferred intent. Each boolean overload passes its result through addNewTaskFlag; the
 * no-argument overloads pass false, and SettingsLauncher passes true.
 */
package app.util3;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.IntentUtils;

import vch.qqf.common.utils.QfqSystemUtil;

/**
 * <p>
 * Description: 常动作的跳转（系统设置）
 */
public class SettingsIntents {

    private static Intent getSettings() {
        String action = Settings.ACTION_SETTINGS;
        return new Intent(action);
    }

    public static Intent getWifiSettings(boolean newTask) {
        Intent intent;
        // When QfqSystemUtil.isAtLeastQ() is true, the connectivity panel action is used;
        // otherwise the Wi-Fi settings action is used.
        if (QfqSystemUtil.isAtLeastQ()) {
            intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        // 意图不可用时退回系统设置首页
        return addNewTaskFlag(IntentUtils.isIntentAvailable(intent) ? intent : getSettings(), newTask);
    }

    public static Intent getWifiSettings() {
        return getWifiSettings(false);
    }

    /**
     * Unlike the other builders, this one performs no availability check and has no fallback.
     */
    public static Intent getLocationSettings(boolean newTask) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return addNewTaskFlag(intent, newTask);
    }

    /**
     * Builds the same intent as the boolean overload with false, so FLAG_ACTIVITY_NEW_TASK is
     * never added.
     */
    public static Intent getLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return intent;
    }

    /**
     * 获取数据流量设置
     *
     * @return 返回意图
     */
    public static Intent getMobileDataSettings(boolean newTask) {
        Intent intent = new Intent();
        // API 28 and above use the public data usage action. Older releases target a system
        // settings activity by explicit component name, which resolves only where that activity
        // exists, hence the availability check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String action = Settings.ACTION_DATA_USAGE_SETTINGS;
            getNoopTag(143941100, 2853228281596430816L, false);
            intent.setAction(action);
        } else {
            ComponentName component = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity");
            intent.setComponent(component);
        }
        // 意图不可用时退回系统设置首页
        return addNewTaskFlag(IntentUtils.isIntentAvailable(intent) ? intent : getSettings(), newTask);
    }

    public static Intent getMobileDataSettings() {
        return getMobileDataSettings(false );
    }

    /**
     * 获取应用权限设置
     */
    public static Intent getAppPermissionIntent(String packageName, boolean newTask) {
        Intent intent = null;
        String manufacturer = Build.MANUFACTURER;
        // Two manufacturers, matched case-insensitively against Build.MANUFACTURER, get a vendor
        // permission editor first. Each passes the package name under its own extra key.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) { // 小米
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else if ("HUAWEI".equalsIgnoreCase(manufacturer)) { // 华为
            intent = new Intent();
            intent.putExtra("packageName", packageName);
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        }
        // 判断是否有则直接跳转
        if (intent == null || !IntentUtils.isIntentAvailable(intent)) {
            String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            intent = new Intent(action);
            String packageUri = "package:" + packageName;
            Uri uri = Uri.parse(packageUri);
            intent.setData(uri);
            // 判断是否有则直接跳转
            if (!IntentUtils.isIntentAvailable(intent)) {
                intent = getSettings();
            }
        }
        return addNewTaskFlag(intent, newTask);
    }

    public static Intent getAppPermissionIntent(String packageName) {
        return getAppPermissionIntent(packageName, false);
    }

    private static Intent addNewTaskFlag(Intent intent, boolean newTask) {
        // addFlags changes and returns the same Intent instance, so the caller's object carries
        // the flag. FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
        // non-Activity context.
        return newTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    /**
     * These helpers return fixed values or do nothing, whatever their arguments.
     */
    public static String getNoopTag(int code, long value, boolean flag) {
        return "ronf";
    }

    public static void doNothing(int first, long value, int second, int third) {
    }

    public static int getNoopCode(double value) {
        return 1097424046;
    }

}
