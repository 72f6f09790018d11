/*
 * Reports whether the device runs below API 19 by comparing the build version; no state is kept.
 */
package app.util;

import android.os.Build;

/**
 * Facts about the system WebView.
 */
public class WebActions {

    /**
     * True on the WebKit WebView that Android shipped before the Chromium one (API 19).
     */
    public static boolean isOldWebView() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
