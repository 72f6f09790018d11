/*
 * Relays tab switch values to a single observer on the main thread. putValue posts a task to the
 * main looper, and that task reads the observer only when it runs. A value is therefore lost if
 * removeObserver runs before the task, and still delivered if observer is set before the task
 * runs.
 */
package vch.qqf.common.bottom_tab;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

/**
 * Carries a tab switch asked for elsewhere (a web page, a push) to the main screen's one
 * observer, on the main thread. A value put while no observer is set is dropped.
 */
public class BottomTabManager {
    private static final BottomTabManager INSTANCE = new BottomTabManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one observer is kept: setting another replaces it. The field is not volatile, and
     * posted tasks read it on the main thread.
     */
    private Observer<String> observer;

    private BottomTabManager() {
    }

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public void observer(Observer<String> observer) {
        this.observer = observer;
    }

    public void removeObserver() {
        this.observer = null;
    }

    public void putValue(String value) {
        mainHandler.post(() -> {
            // Copying to a local keeps a removeObserver between the check and the call from
            // causing a NullPointerException.
            Observer<String> current = observer;
            if (current != null) {
                current.onChanged(value);
            }
        });
    }
}
