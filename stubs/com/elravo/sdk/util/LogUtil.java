// Stand-in for the Noah ad SDK's log helper (plug-in SDK com.elravo.sdk.util.LogUtil).
package com.elravo.sdk.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
