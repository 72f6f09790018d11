// Stand-in for the Sensors Analytics SDK's DeviceUtils
// (com.sensorsdata.analytics.android.sdk.util.DeviceUtils): reads the device's own values.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {
    /** Not HarmonyOS: no version. */
    public static String getHarmonyOSVersion() {
        // Always null here, even on HarmonyOS, where the real utility gives the system version.
        return null;
    }

    public static String getOS() {
        return "Android";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** Width then height, in pixels. */
    public static int[] getDeviceSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
