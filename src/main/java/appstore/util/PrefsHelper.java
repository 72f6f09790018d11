/*
 * Thin wrappers that pass the application Context and an optional SharedPreferences to
 * UrlLoader.load and return its string.
 */
package appstore.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * 使用应用级 Context 交给 UrlLoader 读取
     */
    public static String readPrefsValue(Context context,SharedPreferences baseUrl){
        return UrlLoader.load(context.getApplicationContext(),baseUrl);
    }

    /**
     * 不传入 SharedPreferences 时的便捷方法
     */
    public static String readValue(Context app){
        // Convenience form with no SharedPreferences, so load receives null for it.
        return readPrefsValue(app,null);
    }

}
