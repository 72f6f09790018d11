// Stand-in for the GroMore mediation SDK class GMMediationAdSdk: its config counts as loaded at once.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    public static void init(Context context, GMAdConfig config) {
    }

    public static void startUp() {
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callback.configLoad();
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
    }

    public static String getSdkVersion() {
        return "0";
    }
}
