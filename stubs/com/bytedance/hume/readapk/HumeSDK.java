// Stand-in for the Hume channel SDK's com.bytedance.hume.readapk.HumeSDK: the package carries no channel, so it reads empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    /**
     * Empty whatever the APK holds.
     */
    public static String getChannel(Context context) {
        return "";
    }
}
