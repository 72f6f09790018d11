// Stand-in for the Noah ad SDK's plug-in class loader (plug-in SDK com.elravo.remote).
package com.elravo.remote;

import android.content.Context;

import org.json.JSONObject;

public interface ISdkClassLoader {
    boolean supportDynamic();

    void onClose(Context context, boolean close);

    void downloadPlugin(Context context, JSONObject pluginConfig, boolean isUpdate, String slotKey);
}
