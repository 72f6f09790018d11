// Stand-in for the Tencent X5 (TBS) QbSdk (com.tencent.smtt.sdk.QbSdk). X5 is absent here: the
// init answers that its core did not load, so pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    /**
     * Ignores the settings, which X5 applies to its core.
     */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
