/*
 * Opens system settings screens from the application context returned by Utils.getApp(). Each
 * public method builds its intent with the new-task flag set, through SettingsIntents or
 * IntentUtils, and hands it to startActivity. startActivity launches the intent only if some
 * activity resolves it, so an unresolvable intent is silently dropped.
 */
package app.util3;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.Utils;

/**
 * <p>
 * Description: 工具封装
 * 常动作的跳转（系统设置）
 */
public class SettingsLauncher {

    /**
     * 安全的方法封装
     *
     * @param intent 对应动作的意图
     */
    private static void startActivity(Intent intent) {
        // 检查设置意图是否可用
        if (IntentUtils.isIntentAvailable(intent)) {
            // The application context is not an Activity, which is why every intent passed here
            // carries FLAG_ACTIVITY_NEW_TASK.
            Utils.getApp().startActivity(intent);
        }
    }

    /**
     * 打开当前应用的详情设置页面
     */
    public static void openAppDetailsSettings() {
        startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().getPackageName(), true));
    }

    /**
     * 跳转到应用权限设置页
     */
    public static void openAppPermissionSettings() {
        startActivity(SettingsIntents.getAppPermissionIntent(Utils.getApp().getPackageName(), true));
    }

    /**
     * 打开WIFI设置页
     */
    public static void openWifiSettings() {
        startActivity(SettingsIntents.getWifiSettings(true));
    }

    /**
     * 打开数据流量网络设置
     */
    public static void openMobileDataSettings() {
        startActivity(SettingsIntents.getMobileDataSettings(true));
    }

    /**
     * 打开定位服务设置
     */
    public static void openLocationSettings() {
        startActivity(SettingsIntents.getLocationSettings(true));
    }

    /**
     * These helpers return fixed values whatever their arguments.
     */
    public static double getNoopRatio(boolean flag, long value, String seed) {
        return 0.2563071627250356;
    }

    public static float getNoopScale(double value) {
        return 0.93457896F;
    }
}
