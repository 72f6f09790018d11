/*
 * Queues and runs plugin downloads for an ad task once several checks pass. scheduleDownload moves
 * the work to a background thread, where the synchronized checkAndDownload requires a
 * dynamic-capable SDK class loader, an open plugin switch, a network that matches the configured
 * policy and a minimum interval since the last recorded run. It then merges plugin entries from
 * the slot config, flagged with isUpdate 1, with entries from a bundled asset file, and wraps each
 * named entry in a Runnable appended to pendingTasks. runNextTask starts one task, and each task
 * calls runNextTask again in its finally block, so the plugins download one after another.
 */
package com.elravo.sdk.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.elravo.remote.ISdkClassLoader;
import com.elravo.sdk.business.engine.AdTask;
import com.elravo.sdk.business.engine.SdkEngine;
import com.elravo.sdk.util.FileUtil;
import com.elravo.sdk.util.LogUtil;
import com.elravo.sdk.util.NetworkUtil;
import com.elravo.sdk.util.StringUtil;
import com.elravo.sdk.util.ThreadUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SpManager;

public class PluginDownloader {
    private static final String TAG = "PluginDownloader";

    private static final String PREFS_NAME = "noah_sdk_plugin_downloader";
    private static final String LAST_TIME_KEY = "noah_sdk_plugin_download_last_time";
    private static final String MD5_KEY_PREFIX = "noah_sdk_plugin_download_plugin_md5_";

    private static final int[] SUPPORTED_CODES = {8, 7, 9, 6, 10, 11, 12, 13, 14, 15, 16, 17, 18, 1, 2, 19};

    /**
     * Shared queue of download jobs, guarded by this instance's monitor because both
     * checkAndDownload and runNextTask are synchronized.
     */
    private final List<Runnable> pendingTasks = new ArrayList<Runnable>();

    private PluginDownloader() {
    }

    /**
     * The instance is created when SingletonHolder is first initialized, which happens on the
     * first access to its field.
     */
    public static PluginDownloader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns at once; the checks and the queueing run on a ThreadUtil worker.
     */
    public void scheduleDownload(final AdTask adTask) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                checkAndDownload(adTask);
            }
        });
    }

    public static class SingletonHolder {
        public static PluginDownloader instance = new PluginDownloader();
    }

    private boolean isSupportedCode(int code) {
        for (int supportedCode : SUPPORTED_CODES) {
            if (supportedCode == code) {
                return true;
            }
        }
        return false;
    }

    private synchronized void checkAndDownload(AdTask adTask) {
        boolean isPluginSupport =
                (SdkEngine.getSdkClassLoader() != null && SdkEngine.getSdkClassLoader().supportDynamic());
        if (!isPluginSupport) {
            LogUtil.log("Noah-Plugin", "downloader find no support dynamic");
            return;
        }
        // plugin_open defaults to 1, so only an explicit 0 closes plugins; the loader is told the
        // closed state whether or not the method returns here.
        boolean isClose = adTask.getEngine().getConfig().getInt(adTask.getSlotKey(), "plugin_open", 1) == 0;
        (SdkEngine.getSdkClassLoader()).onClose(adTask.getEngine().getAppContext(), isClose);
        if (isClose) {
            LogUtil.log("Noah-Plugin", "downloader find dynamic close");
            return;
        }
        boolean isNetConfigFit;
        // The value 1, which is also the default, limits downloads to Wi-Fi; any other value
        // accepts any available connection.
        int netConfig = adTask.getEngine().getConfig().getInt(adTask.getSlotKey(), "plugin_download_net", 1);
        if (netConfig == 1) {
            isNetConfigFit = NetworkUtil.isWifiNetwork();
        } else {
            isNetConfigFit = NetworkUtil.isNetworkAvailable();
        }
        if (!isNetConfigFit) {
            LogUtil.log("Noah-Plugin", "downloader find no support net config");
            return;
        }

        // Example: with the default of 10 minutes, a run is skipped unless more than 600000 ms
        // have passed since the stored time; a stored -1 lets the first run through.
        int minutes = adTask.getEngine().getConfig().getInt(adTask.getSlotKey(), "plugin_download_val", 10);
        Application application = SdkEngine.getApplication();
        long lastCheckTimeStamp = readLastTime(application);
        if (System.currentTimeMillis() - lastCheckTimeStamp <= minutes * 60000L) {
            LogUtil.log("Noah-Plugin", "downloader find no support time interval");
            return;
        }

        JSONArray pluginsToCheck = new JSONArray();

        // An empty or malformed string throws JSONException, which is only printed, so the asset
        // list can still supply plugins.
        String pluginsToDownloadString = adTask.getEngine().getConfig().getString(adTask.getSlotKey(), "plugin_download_config", "");
        try {
            JSONArray pluginsToDownloadArray = new JSONArray(pluginsToDownloadString);
            for (int i = 0; i < pluginsToDownloadArray.length(); i++) {
                JSONObject object = pluginsToDownloadArray.optJSONObject(i);
                // Only config entries get this flag; asset entries lack the key, so optInt returns
                // 0 and they are downloaded with isUpdate false.
                object.put("isUpdate", 1);
                pluginsToCheck.put(object);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String assetPluginsString = "";
        try {
            assetPluginsString = FileUtil.readString(FileUtil.openAsset(application, "noah-plugin/noah-splits-config"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (StringUtil.isNotEmpty(assetPluginsString)) {
            try {
                JSONArray pluginsToDownloadArray = new JSONArray(assetPluginsString);
                for (int i = 0; i < pluginsToDownloadArray.length(); i++) {
                    JSONObject object = pluginsToDownloadArray.optJSONObject(i);
                    pluginsToCheck.put(object);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached when both sources are empty or failed to parse; the timestamp is not written, so
        // the next call checks again.
        if (pluginsToCheck.length() <= 0) {
            LogUtil.log("Noah-Plugin", "downloader find parse download config error");
            return;
        }

        for (int i = 0; i < pluginsToCheck.length(); i++) {
            JSONObject config = pluginsToCheck.optJSONObject(i);
            if (config == null) {
                continue;
            }
            String pluginName = config.optString("plugin_name");
            if (!StringUtil.isEmpty(pluginName)) {
                // The Runnable captures config, application and adTask; the loader is read again
                // at run time, and a null loader skips only this entry.
                Runnable downloadTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ISdkClassLoader sdkLoader = SdkEngine.getSdkClassLoader();
                            if (sdkLoader != null) {
                                boolean isUpdate = config.optInt("isUpdate") == 1;
                                sdkLoader.downloadPlugin(application, config, isUpdate, adTask.getSlotKey());
                            }
                        } finally {
                            // continue with the next queued plugin
                            runNextTask();
                        }
                    }
                };
                pendingTasks.add(downloadTask);

            }
        }
        // Starts the head of the queue; each later entry is started from the finally block of the
        // task before it.
        runNextTask();
        // The time is stored once tasks are dispatched, not when downloads finish, so the interval
        // counts from the moment of queueing.
        markDownloadTime(application);
    }

    /**
     * Removes from the front so plugins start in queue order; an empty queue makes this a no-op,
     * which ends the chain.
     */
    private synchronized void runNextTask() {
        if (!pendingTasks.isEmpty()) {
            Runnable task = pendingTasks.remove(0);
            ThreadUtil.executeOn(3, task);
        }
    }

    private void markDownloadTime(Context context) {
        SharedPreferences prefs = SpManager.getSharedPreferences(context, PREFS_NAME);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_TIME_KEY, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Returns -1 when no run has been recorded, which makes the interval check in checkAndDownload
     * pass.
     */
    private long readLastTime(Context context) {
        SharedPreferences prefs = SpManager.getSharedPreferences(context, PREFS_NAME);
        return prefs.getLong(LAST_TIME_KEY, -1L);
    }

    /**
     * Stores both digests under one key per plugin package, joined by an underscore, for example
     * "abc_def".
     */
    private void saveMd5(Context context, String pluginPackageName, String dexMd5, String resMd5) {
        SharedPreferences prefs = SpManager.getSharedPreferences(context, PREFS_NAME);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(MD5_KEY_PREFIX + pluginPackageName, dexMd5 + "_" + resMd5);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing was saved for that package.
     */
    private String readMd5(Context context, String pluginPackageName) {
        SharedPreferences prefs = SpManager.getSharedPreferences(context, PREFS_NAME);
        return prefs.getString(MD5_KEY_PREFIX + pluginPackageName, "");
    }
}
