/*
 * Fans out every ActivityLifecycleCallbacks event to a list of listeners, in the order they were
 * added. Each dispatch loops over a fresh copy of the list. A listener that calls addCallback
 * during an event therefore causes no ConcurrentModificationException, and the new listener is
 * first called at the next event. No method removes a listener, so every added callback stays for
 * the adapter's lifetime.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity lifecycle callbacks that hand every event on to the callbacks added to it. Subclasses
 * override the events they need and call super to keep the hand-on.
 */
public class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks {

    /**
     * Insertion order is kept, and duplicates never enter because addCallback filters them.
     */
    private final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    public void addCallback(Application.ActivityLifecycleCallbacks callback) {
        // Null and an already added callback (by equals) are ignored, so adding the same listener
        // twice still delivers each event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Copying before the loop means a callback added from inside another's onActivityCreated
        // first hears the next event, not this one.
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            // A callback that throws ends the loop, and the callbacks after it miss this event.
            callback.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityDestroyed(activity);
        }
    }
}
