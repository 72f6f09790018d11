/*
 * Hands out one process-wide SharedPreferences instance, opened in private mode on the first
 * request and reused by every later call.
 */
package appstore.util;

import android.content.Context;
import android.content.SharedPreferences;

import annotation.JsonUtils;

/**
 * 存储Cache Prefs
 */
public class CachePrefs {

    /**
     * Volatile so that the double-checked locking in getPrefs publishes the fully created instance
     * to other threads.
     */
    private static volatile SharedPreferences prefs;

    @JsonUtils
    public static SharedPreferences getPrefs(Context con) {
        if (prefs == null) {
            synchronized (CachePrefs.class) {
                if (prefs == null) {
                    // Only the first caller's Context is used; the Context passed on later calls
                    // is ignored.
                    prefs = con.getSharedPreferences("secure_appstore_cache", Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }
}
