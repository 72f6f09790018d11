/*
 * Looks up one string under a fixed key, choosing the preference source on each call.
 */
package appstore.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取保存的 base url：优先用传入的 SharedPreferences，为 null 时用 CachePrefs
 */
public class UrlLoader {

    private static final String KEY_BASE_URL = "base_url";

    public static String load(Context context, SharedPreferences prefs) {
        SharedPreferences source = prefs != null ? prefs : CachePrefs.getPrefs(context);
        // Returns null when no base url has been stored.
        return source.getString(KEY_BASE_URL, null);
    }
}
