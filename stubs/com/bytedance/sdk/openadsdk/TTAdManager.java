// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);

    default boolean onlyVerityPlayable(String apkName, int versionCode, String deepLink, String appName, String extra) {
        return false;
    }

    String getSDKVersion();

    String getPluginVersion();

    void setThemeStatus(int status);

    int getThemeStatus();

    void unregister(Object obj);

    void register(Object obj);

    boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener);

    String getBiddingToken(AdSlot slot);

    String getBiddingToken(AdSlot slot, boolean value1, int value2);

    <T> T getExtra(Class<T> cls, Bundle bundle);
}
