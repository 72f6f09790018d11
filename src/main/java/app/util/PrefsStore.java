/*
 * Reads and writes single boolean, string and int values in one SharedPreferences file opened with
 * MODE_PRIVATE. Each method opens the file lazily into the shared static prefs on first use, so
 * the first call's context decides it and later contexts are ignored. Writes use commit, which
 * writes synchronously on the calling thread, and its success flag is dropped.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

/**
 * SharedPreferences wrapper.
 */
public class PrefsStore {

    /**
     * Shared by all methods; null until the first call that passes a context.
     */
    private static SharedPreferences prefs;

    /**
     * value is unboxed for putBoolean, so a null Boolean throws NullPointerException.
     */
    public static void putBoolean2(Context context, String key, Boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        getPlaceholderDouble();
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * defVal is unboxed too, so a null default throws even when the key exists.
     */
    public static boolean getBoolean(Context context, String key, Boolean defVal) {
        if (prefs == null) {
            getPlaceholderDouble();
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defVal);
    }

    public static String getString(Context context, String key, String defVal) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        ignore(-4699884958868488136L, "", true, 0.5418004f);
        return prefs.getString(key, defVal);
    }

    public static int getInt(Context context, String key, int defVal) {
        // The only method that accepts a null context: it returns defVal at once, even if prefs is
        // already open.
        if (context == null) {
            getPlaceholderBoolean(true);
            return defVal;
        }
        if (prefs == null) {
            getPlaceholderDouble();
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defVal);
    }

    public static void putString2(Context context, String key, String defVal) {
        if (prefs == null) {
            ignore(7503404105805312177L, "", true, 0.7528646f);
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, defVal).commit();
    }

    /**
     * Removing an absent key still commits and leaves the stored values unchanged.
     */
    public static void remove2(Context context, String key) {
        if (prefs == null) {
            ignore(8192801442199105859L, "", false, 0.117052436f);
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        prefs.edit().remove(key).commit();
    }

    /**
     * The parameter named defVal is the value stored, not a default.
     */
    public static void putInt2(Context context, String key, int defVal) {
        if (prefs == null) {
            getPlaceholderBoolean(false);
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, defVal).commit();
    }

    public static void ignore(long placeholderParam0, String placeholderParam1, boolean placeholderParam2, float placeholderParam3) {
    }

    public static double getPlaceholderDouble() {
        return 0.2738069615421532;
    }

    public static boolean getPlaceholderBoolean(boolean placeholderParam0) {
        return true;
    }

}
