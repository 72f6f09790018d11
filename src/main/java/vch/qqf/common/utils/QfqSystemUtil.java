/*
 * Answers device and package queries: an API level check, manifest meta-data, the version name and
 * the current process name.
 */
package vch.qqf.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;

import app.util.PackageInfoUtils;
import app.util3.ChannelUtils;

public class QfqSystemUtil {

    public static boolean isAtLeastQ() {
        // True from Android 10 upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * A missing key or an unreadable manifest gives "". Non-string values are given as text.
     */
    public static String getMetaData(Context context, String key) {
        return ChannelUtils.readMetaData(context, key);
    }

    public static String getVersionName(Context context) {
        return PackageInfoUtils.getVersionName(context);
    }

    /**
     * The current process name: from Application on Android 9+, else from the running process
     * list, else from /proc/self/cmdline. Never null.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check.
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // The running process list is matched against this process by pid. Entries without a
            // name are passed over.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid && info.processName != null) {
                    return info.processName;
                }
            }
        }
        // /proc/self/cmdline holds the command line as NUL-separated arguments, the first being
        // the process name.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // read gives -1 at end of stream and 0 for a NUL byte, and the > 0 test stops on both.
            // So only the first argument is kept, capped at 256 bytes.
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                // The bytes are decoded with the platform default charset.
                return new String(buffer, 0, len);
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
