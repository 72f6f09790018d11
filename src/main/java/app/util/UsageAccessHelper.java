/*
 * Runs in two passes across a trip to system settings. The first call without usage access stores
 * the request in the static askedFor and opens the settings screen. The host is expected to call
 * again with the same params object when it returns. That second call reports -1 and clears
 * askedFor if access is still off; otherwise it queries usage stats and reports the result.
 */
package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.List;

import ad.info.AppLaunchParams;
import ads.splash.AdParamsHolder.UsageAccessCallback;

/**
 * Answers a page's "has this app run?" question (JsBridge.checkIfAppHasRunning). Without usage
 * access it opens the usage-access settings for result 17, and the host asks again when it
 * returns; the answer goes to the page through onStateEvent(callback, code): 1 when the app has
 * been used since the given time (seconds), 0 when not, -1 when access is still refused.
 */
public class UsageAccessHelper {

    private static final int REQUEST_USAGE_ACCESS = 17;

    /**
     * Compared by reference, so only the very same params object counts as the repeat call; a
     * different object starts a new settings trip.
     */
    private static AppLaunchParams askedFor;

    public static void handleUsageRequest(AppLaunchParams params, UsageAccessCallback callback) {
        if (params == null || callback == null) {
            return;
        }
        Fragment fragment = callback.getFragment();
        // The fragment's activity is used when a fragment exists; with no activity at all, the
        // request ends without any answer.
        Activity activity = fragment != null ? fragment.getActivity() : callback.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (!hasUsageAccess(activity)) {
            if (askedFor == params) {
                askedFor = null;
                callback.onStateEvent(params.callback, -1);
                return;
            }
            askedFor = params;
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_USAGE_ACCESS);
            } else {
                activity.startActivityForResult(intent, REQUEST_USAGE_ACCESS);
            }
            return;
        }
        askedFor = null;
        // The timestamp is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        callback.onStateEvent(params.callback, hasRunSince(activity, params.pkgName, params.timestamp * 1000L) ? 1 : 0);
    }

    private static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private static boolean hasRunSince(Context context, String pkgName, long sinceMillis) {
        // Below API 22 the answer is always false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return false;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null || pkgName == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, sinceMillis, now);
        if (stats == null) {
            return false;
        }
        for (UsageStats stat : stats) {
            // A stat counts only if its last use is at or after the start time, since the returned
            // buckets can begin earlier than requested.
            if (pkgName.equals(stat.getPackageName()) && stat.getLastTimeUsed() >= sinceMillis) {
                return true;
            }
        }
        return false;
    }
}
