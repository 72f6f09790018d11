// Stand-in for the GroMore mediation SDK class GMMediationAdSdk: once set up (init), startUp loads
// its config at once and tells the callbacks registered for it.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static boolean setUp;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static void init(Context context, GMAdConfig config) {
        setUp = true;
    }

    /**
     * Fires configLoad synchronously, only after init, to callbacks already registered; the real
     * config arrives later.
     */
    public static void startUp() {
        if (!setUp) {
            return;
        }
        configLoaded = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
    }

    public static String getSdkVersion() {
        return "0";
    }
}
