/*
 * Hands out SharedPreferences backed by SpStore, with one cached instance per name. Each lookup
 * first runs a one-time migration. The migration copies the platform's preferences of the same
 * name into the store and records the name in a flag store. The store file lies beside the
 * platform file, with its last four characters replaced by ".sp".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SpManager {
    /**
     * Instances cache for {@link SharedPreferences} with a name, to avoid
     * creating a second instance for the same name.
     */
    private static final HashMap<String, Object> instances = new HashMap<String, Object>();

    public static SharedPreferences getSharedPreferences(Context context, String fileName) {
        // Migration runs first, so on the first call for a name the store returned below already
        // holds the copied entries.
        doReplace(context, fileName);
        return obtainPrefs(context, fileName);
    }

    private static SharedPreferences obtainPrefs(Context context, String spName) {
        synchronized (instances) {
            // The store is created lazily on first request, and its file path is worked out only
            // then.
            if (!instances.containsKey(spName)) {
                instances.put(spName, new SpStore(getSpFile(context, spName)));
            }

            return (SharedPreferences) instances.get(spName);
        }
    }

    public static File getPrefsFile(Context context, String fileName) {
        File file = (File) invokeMethod(context, "getSharedPrefsFile", new Class[]{String.class}, new Object[]{fileName});
        // Used only when reflection gave null and the API level is 24 or higher; otherwise a
        // failed reflective call returns null.
        if (file == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            file = context.getSharedPreferencesPath(fileName);
        }
        return file;
    }

    /**
     * Finds a public method by exact parameter types on the runtime class; any exception is
     * printed and swallowed, giving null.
     */
    private static Object invokeMethod(Object instance, String methodName, Class[] paramType, Object[] paramValue) {
        Object result = null;
        try {
            Class c = instance.getClass();
            Method m = c.getMethod(methodName, paramType);
            m.setAccessible(true);
            result = m.invoke(instance, paramValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static File getSpFile(Context context, String fileName) {
        File prefsFile = getPrefsFile(context, fileName);
        String prefsFilePath = prefsFile.getAbsolutePath();

        // Replaces the last four characters with ".sp", so ".../shared_prefs/user.xml" becomes
        // ".../shared_prefs/user.sp"; a null path from getPrefsFile throws here.
        String fileCode = prefsFilePath.substring(0, prefsFilePath.length() - 4) + ".sp";
        return new File(fileCode);
    }

    public static void releaseAll() {
        synchronized (instances) {
            // Releases every cached store while holding the lock; the entries stay in the cache
            // afterwards.
            if (instances.size() > 0) {
                for (Object obj : instances.values()) {
                    ((SpStore) obj).release();
                }
            }
        }
    }

    // Copies the entries of the system SharedPreferences into the store once per name
    private static synchronized void doReplace(Context context, String name) {
        if (context == null) {
            return;
        }

        // The flag store is itself an SpStore from the same cache; a key equal to a name means
        // that name was already handled.
        SharedPreferences flagSp = obtainPrefs(context, "sp_replace_flag");
        if (flagSp.contains(name)) {
            return;
        }


        SharedPreferences oefSp = obtainPrefs(context, name);
        SharedPreferences.Editor editor = oefSp.edit();

        SpStore spStore = (SpStore) (oefSp);

        // Entries are copied only when the store reports version 1 or lower; either way the name
        // is flagged below, so this check runs once per name.
        if (spStore.getVersion() <= 1) {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            Map<String, ?> datas = sp.getAll();
            if (datas.size() > 0) {
                for (Map.Entry<String, ?> entry : datas.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Blank keys and null values are skipped; values of other types fall
                    // through every branch and are dropped.
                    if (key == null || key.trim().length() == 0 || value == null) {
                        continue;
                    }
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set<String>) value);
                    }
                }

                editor.apply();
            }
        }

        flagSp.edit().putBoolean(name, true).apply();
    }
}
