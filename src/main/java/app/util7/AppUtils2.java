/*
 * Start-up helpers that query system services for process, task, foreground and clipboard state,
 * plus thin delegations for meta-data and version name. Each call reads fresh system state;
 * nothing is cached.
 */
package app.util7;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import app.util.PackageInfoUtils;
import app.util3.ChannelUtils;
import vch.qqf.common.utils.QfqSystemUtil;

/**
 * Process, task, meta-data and clipboard helpers for the app's start-up.
 */
public class AppUtils2 {

    /**
     * True in the process named after the package (not in ":sub" processes).
     */
    public static boolean isMainProcess(Context context) {
        // Compares the current process name to the package name exactly, so any process with a
        // suffix gives false.
        return context.getPackageName().equals(QfqSystemUtil.getProcessName(context));
    }

    /**
     * True when the app already has a task (an earlier screen is still open).
     */
    public static boolean hasRunningTask(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists this app's own tasks; an empty list means no screen is open.
        return manager != null && !manager.getAppTasks().isEmpty();
    }

    /**
     * True when one of the app's processes is in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches by prefix, so sub-processes named package:suffix also count when they are in
            // the foreground.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The manifest meta-data value, "" when absent.
     */
    public static String getMetaDataValue(Context context, String key) {
        return ChannelUtils.readMetaData(context, key);
    }

    public static String getVersionName(Context context) {
        return PackageInfoUtils.getVersionName(context);
    }

    /**
     * The text on the clipboard, trimmed; null when there is none.
     */
    public static String getClipboardToken(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        // A clip can exist with no items, and that is treated as no text.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText turns non-text items such as URIs or intents into text; only the first item
        // is read.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        // Trimming means whitespace-only clipboard text comes back as an empty string, not null.
        return text == null ? null : text.toString().trim();
    }
}
