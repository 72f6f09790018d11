/*
 * Writes a cache key and its interval to the log at info level; the Context argument is never
 * read.
 */
package report;

import android.content.Context;
import android.util.Log;

/**
 * Writes what the local caches do to the log.
 */
public class LogHelper {

    private static final String TAG = "LogHelper";

    public static void report(Context context, String key, int interval) {
        Log.i(TAG, key + " interval=" + interval);
    }
}
