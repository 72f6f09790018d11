/*
 * Keeps the last run time per key in a WeakHashMap, so a view key drops out once the view is
 * collected. throttle does the window check, and setClickEvent wires it to a view's clicks.
 */
package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click throttling: an action runs at once, and further calls under the same key within the
 * window are dropped.
 */
public class QfqFunctionUtil {
    private static final long CLICK_INTERVAL = 500L;
    private static final Map<Object, Long> lastRunTimes = new WeakHashMap<>();

    /**
     * Sets a click listener that ignores taps on the same view within 500 ms of the last one.
     */
    public static void setClickEvent(View view, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> throttle(v, action, CLICK_INTERVAL));
    }

    /**
     * key is a name or a view. Returns whether the action ran.
     */
    public static boolean throttle(Object key, Runnable action, long intervalMs) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        long now = SystemClock.elapsedRealtime();
        synchronized (lastRunTimes) {
            Long last = lastRunTimes.get(key);
            // For example, with a last run at 1000 ms and a 500 ms window, a call at 1400 is
            // dropped (400 < 500) and a call at 1500 runs.
            if (last != null && now - last < intervalMs) {
                return false;
            }
            lastRunTimes.put(key, now);
        }
        // The action runs outside the lock, so a slow action does not hold up other keys. A null
        // action still records the time and returns true.
        if (action != null) {
            action.run();
        }
        return true;
    }
}
