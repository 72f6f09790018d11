// Stand-in for the Noah ad SDK's engine (plug-in SDK com.elravo.sdk.business.engine). The SDK's
// plug-ins are not here: it has no plug-in class loader, and its config answers the defaults.
package com.elravo.sdk.business.engine;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.elravo.remote.ISdkClassLoader;

public class SdkEngine {
    private final Config config = new Config();

    public static ISdkClassLoader getSdkClassLoader() {
        return null;
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public Config getConfig() {
        return config;
    }

    public Context getAppContext() {
        return getApplication();
    }

    public static class Config {
        public int getInt(String slotKey, String key, int defaultValue) {
            return defaultValue;
        }

        public String getString(String slotKey, String key, String defaultValue) {
            return defaultValue;
        }
    }
}
