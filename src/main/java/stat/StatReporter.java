/*
 * A static map from a popup's "from" key to the callback waiting for its result. report removes
 * the callback before calling it, so each registration fires at most once.
 */
package stat;

import java.util.HashMap;
import java.util.Map;

import app.ads.EventCallback;

/**
 * Result callbacks of the reward popups, kept under the opener's "from" key until the popup
 * closes and reports its close data.
 */
public class StatReporter {

    /**
     * A plain HashMap. Registering again under the same key replaces the earlier callback without
     * calling it.
     */
    private static final Map<String, EventCallback> callbacks = new HashMap<>();

    public static void register(String from, EventCallback callback) {
        // A null key or a null callback is ignored without notice.
        if (from != null && callback != null) {
            callbacks.put(from, callback);
        }
    }

    /**
     * Hands the close data to the callback registered under from, once; nothing happens when
     * none is registered.
     */
    public static void report(String from, String data) {
        EventCallback callback = callbacks.remove(from);
        if (callback != null) {
            callback.onResult(data);
        }
    }
}
