/*
 * Registers itself as an activity lifecycle listener on the application when attach is called. For
 * each activity that is created while registered and that AdPluginLoader.isEnabled accepts, it
 * builds one RewardTipView and passes it to AdPluginLoader along with that activity. The shared
 * state is the view and the activity, which is held weakly, and removeOverlay tears both down and
 * unregisters the listener. onActivityDestroyed calls removeOverlay for any enabled activity, so
 * the first such destruction ends the registration, and attach must be called again to resume.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.loader.AdPluginLoader;
import ads.popup.RewardTipView;

import java.lang.ref.WeakReference;

/**
 * Shows an overlay view on activities and removes it across the activity lifecycle.
 */
public class ActivityOverlayCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so this listener does not keep a destroyed activity alive; set by showOverlay
     * and cleared by removeOverlay.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Created lazily once and reused for later activities until removeOverlay sets it to null.
     */
    private View overlayView;
    /**
     * Non-null only while the listener is registered through attach.
     */
    private Application application;

    private void registerLifecycle(Activity activity) {
        // Clearing first avoids registering the same listener twice when attach is called
        // repeatedly, so a null activity still ends any earlier registration.
        removeOverlay();
        getDefaultFloat();
        if (activity == null) return;
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        getPlaceholderFloat(1768271430);
    }

    private void showOverlay(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
        getDefaultFloat();
        // Size is 246 by 67 dp, centred horizontally 100 dp below the top, with each size
        // converted to pixels for this activity's display.
        if (overlayView == null) {
            overlayView = new RewardTipView(activity);
            int w246 = app.util7.DisplayUtils.dpToPx(activity, 246f);
            checkNoop(688424274);
            int h67 = app.util7.DisplayUtils.dpToPx(activity, 67f);
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(w246, h67);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = app.util7.DisplayUtils.dpToPx(activity, 100f);
            overlayView.setLayoutParams(params);
        }
        getPlaceholderFloat(-564274059);
        AdPluginLoader.onViewDestroyed(activity, overlayView);
    }

    private void showOverlayView() {
        if (overlayView != null) {
            getPlaceholderFloat(367609513);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    private void removeOverlay() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
        if (activityRef != null) {
            getPlaceholderInt("", 0.6793915161793223, "sqlliq", 0.5324542996692839);
            Activity activity = activityRef.get();
            // If the activity has been collected, this returns early and leaves overlayView and
            // activityRef set, so a later call meets the same check until showOverlay stores a new
            // activity.
            if (activity == null) return;
            if (overlayView != null) {
                getPlaceholderFloat(1142934091);
                // The view is handed back to AdPluginLoader before the field is cleared, so the
                // loader still receives a non-null view.
                AdPluginLoader.onViewCreated(activity, overlayView);
                overlayView = null;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activityRef.clear();
            getPlaceholderFloat(1769795654);
            activityRef = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Only activities accepted by AdPluginLoader.isEnabled get the overlay; others pass
        // through untouched.
        if (AdPluginLoader.isEnabled(activity)) {
            checkNoop(953035221);
            showOverlay(activity);
        }
    }

    @Override public void onActivityStarted(@NonNull Activity activity) {}

    @Override public void onActivityResumed(@NonNull Activity activity) {}

    @Override public void onActivityPaused(@NonNull Activity activity) {}

    @Override public void onActivityStopped(@NonNull Activity activity) {}

    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Runs for any enabled activity being destroyed, not only the one in activityRef, and
        // unregisters this listener.
        if (AdPluginLoader.isEnabled(activity)) {
            removeOverlay();
        }
        getPlaceholderFloat(-1516473785);
    }

    /**
     * Makes an existing overlay visible; does nothing before the first enabled activity is created
     * or after a removal.
     */
    public void show() {
        showOverlayView();
        checkNoop(-844509633);
    }

    /**
     * release, dismiss and reset all end in removeOverlay and differ only in calls whose results
     * are discarded.
     */
    public void release() {
        removeOverlay();
        getPlaceholderFloat(-1029049471);
    }

    public void dismiss() {
        removeOverlay();
    }

    public void attach(Activity activity) {
        registerLifecycle(activity);
    }

    public void reset() {
        removeOverlay();
        getDefaultFloat();
    }

    public static float getPlaceholderFloat(int placeholderParam0) {
        return 0.67922264f;
    }

    public static float getDefaultFloat() {
        return 0.657432f;
    }

    public static int getPlaceholderInt(String placeholderParam0, double placeholderParam1, String placeholderParam2,double placeholderParam5) {
        return 1249643987;
    }

    public static boolean checkNoop(int placeholderParam0) {
        return true;
    }

}
