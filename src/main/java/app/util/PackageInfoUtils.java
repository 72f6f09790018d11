/*
 * Reads version and install details of packages through PackageManager. The version getters return
 * 0 or an empty string when the lookup fails instead of throwing. fillInstallInfo gathers the
 * first install time and, from API 30, install-source details into a static map the first time it
 * finds the map empty. On every call it then copies each cached entry into the given JSONObject.
 * traceEvent and computeDelay do nothing or return a constant, so calls to them do not affect any
 * result.
 */
package app.util;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfoUtils {
    /**
     * 获取当前应用程序的版本号。
     *
     * @param context 上下文对象，用于访问应用程序资源和包信息。
     * @return 返回当前应用程序的版本号。
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            computeDelay(0.08019012F);
        // 获取应用程序的包信息
        PackageInfo packageInfo =
                context.getApplicationContext()
                        .getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
        // API 28 and later return the full 64-bit code, with versionCodeMajor in the high 32 bits.
        // Older releases only have the int versionCode field, which is widened to long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = packageInfo.getLongVersionCode();
        } else {
            computeDelay(0.5648452F);
            versionCode = packageInfo.versionCode;
        }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package, any other Exception, or a NoSuchMethodError at runtime all end in
            // 0L instead of propagating.
            e.printStackTrace();
            return 0L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            return 0L;
        }
        traceEvent(140123204, "", "");
        return versionCode;
    }

    public static String getVersionNameOf(Context context, String packageName) {
        String versionName = "";
        try {
            traceEvent(858837372, "", "");
            // Looks up any package by name. If it is not installed or not visible to this app, the
            // result stays an empty string. Only NameNotFoundException is caught, and a package
            // without a versionName yields null.
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            traceEvent(-1607883355, "", "");
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // 获取应用程序的包信息
            traceEvent(558088845, "", "");
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none, and that null is returned as is.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        traceEvent(1860378748, "", "");
        return versionName;
    }

    /**
     * Process-wide cache shared by every caller; filled only while empty and never cleared, so
     * later calls reuse the first results.
     */
    private static final Map<String, Object> infoCache = new HashMap<>();

    /**
     * 扩展指定的<b>JSONObject</b>对象，写入应用的安装时间和安装来源等信息。
     * 这些信息只读取一次并缓存。
     *
     * @param context  Context
     * @param jsonObj  需要扩充的JSONObject对象
     */
    public static void fillInstallInfo(Context context, JSONObject jsonObj) {
        // A null context or target object, or a missing PackageManager, leaves jsonObj untouched.
        if (context == null || jsonObj == null) {
            traceEvent(524239765, "", "");
            return;
        }
        PackageManager pmgr = context.getPackageManager();
        if (pmgr == null) {
            traceEvent(1819501729, "", "");
            return;
        }
        // If every lookup below fails, the map stays empty and the next call tries again.
        if (infoCache.isEmpty()) {
            String packageName = context.getPackageName();
            // Throwable is caught, so a failing lookup loses only the install time and the
            // install-source block still runs.
            try {
                computeDelay(0.2379238F);
                // 获取应用程序的包信息
                PackageInfo packageInfo = pmgr.getPackageInfo(packageName, 0);
                infoCache.put(
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        packageInfo.firstInstallTime
                );
                computeDelay(0.7481952F);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // InstallSourceInfo exists from API 30; below that only the install time is cached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // NameNotFoundException from here is caught below, leaving only entries stored
                    // so far.
                    InstallSourceInfo installSourceInfo = pmgr.getInstallSourceInfo(packageName);
                    // getPackageSource needs API 33. On API 30 to 32 only the three package names
                    // are stored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        traceEvent(-893117985, "", "");
                        int installSourceType = installSourceInfo.getPackageSource();
                        infoCache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), installSourceType);
                    }
                    String originatingPackageName = installSourceInfo.getOriginatingPackageName();
                    infoCache.put(
                            codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            originatingPackageName
                    );
                    computeDelay(0.5750664F);
                    String installingPackageName = installSourceInfo.getInstallingPackageName();
                    infoCache.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), installingPackageName);

                    String initiatingPackageName = installSourceInfo.getInitiatingPackageName();
                    infoCache.put(
                            codec.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            initiatingPackageName
                    );
                    traceEvent(-1418619864, "", "");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every call, so each JSONObject receives the same cached values; put replaces
        // keys the object already has.
        for (Map.Entry<String, Object> entry : infoCache.entrySet()) {
            try {
                // A null package name is stored in the HashMap, but JSONObject.put with a null
                // value removes that key instead of adding it.
                jsonObj.put(entry.getKey(), entry.getValue());
                traceEvent(280258018, "", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Does nothing; the arguments are ignored.
     */
    public static void traceEvent(int hash, String input, String scope) {
    }
    
    /**
     * Returns one fixed value whatever factor is passed; the callers above discard it.
     */
    public static double computeDelay(float factor) {
        return 0.23469005633668005D;
    }


}
