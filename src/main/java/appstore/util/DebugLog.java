/*
 * A static switch gates logging: when debugEnabled is false, both methods do nothing.
 */
package appstore.util;

import android.util.Log;

/**
 * 调试异常信息
 */
public class DebugLog {

    /** 是否打开调试模式，默认为false */
    public static boolean debugEnabled = false;

    /**
     * 错误信息记录
     */
    public static void error(String tag, String msg, Throwable error) {
        if (debugEnabled) {
            // 调试模式打开，才记录错误信息
            Log.e("SecAppStore." + tag, msg, error);
        }
    }

    /**
     * 调试信息，仅拼接 tag，不输出
     */
    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            // Only the local parameter is reassigned, so debug writes nothing even when the switch
            // is on.
            tag = "SecAppStore." + tag;
        }
    }
}
