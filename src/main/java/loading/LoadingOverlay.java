/*
 * Base for overlays that inflate one loading view and lay it over a parent ViewGroup; subclasses
 * decide when to add and remove it in updateStatus and dismiss, and use the shared scheduler and
 * dismissTask for delayed work. attachTo must run before either of them, since it sets the
 * references and the view they rely on.
 */
package loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chicken.weixungift.R;

import java.lang.ref.WeakReference;

import ad.loader.HandlerQueue;

public abstract class LoadingOverlay {
    abstract public void updateStatus(int status);
    abstract public void dismiss();

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    public View loadingView;
    /**
     * Weak references, so a shown overlay does not keep the parent or its activity from being
     * collected; subclasses check parentRef.get() before using them.
     */
    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef = null;

    public Runnable dismissTask;
    public HandlerQueue scheduler = new HandlerQueue();

    public LoadingOverlay() {
        layoutScale(0.063096404F);
        layoutScale(0.8394118F);
    }

    public void attachTo(ViewGroup parent) {
        parentRef = new WeakReference<>(parent);
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        activityRef = new WeakReference<>((Activity) parentRef.get().getContext());
        // Inflation happens once per instance; later calls only rebind the parent and activity.
        if(loadingView == null) {
            layoutScale(0.9930899F);
            loadingView = LayoutInflater.from(parentRef.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
    }

    public static double layoutScale(float factor) {
        return 0.4814579289986959;
    }
}
