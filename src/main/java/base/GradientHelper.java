/*
 * Bridges page scripts to the app: methods exposed to JavaScript switch the bottom tab and open
 * urls either in the app's web page or through the ad SDK. The host is held through weak
 * references so the bridge does not keep a finished activity alive. Work that needs the activity
 * goes through runWithActivity, which posts it to the UI thread and checks the activity again
 * there.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.analytics.AdSdk;
import app.service.ServiceRegistry;

import vch.qqf.common.bottom_tab.BottomTabManager;

/**
 * Base of the page script bridges: holds the host activity and, for a fragment host, the fragment,
 * and runs work for the page on the activity's UI thread.
 */
public class GradientHelper {

    public interface ActivityAction {
        void run(Activity activity);
    }

    public WeakReference<Activity> activityRef;
    /**
     * Holds null when the host is an activity alone.
     */
    public WeakReference<Fragment> fragmentRef;

    public GradientHelper(Activity activity) {
        this(activity, null);
    }

    public GradientHelper(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Runs the action on the UI thread of the host activity, unless it is gone by then.
     */
    public void runWithActivity(ActivityAction action) {
        // Read once here, so the posted action runs on the same activity that was checked.
        final Activity activity = activityRef.get();
        if (activity != null && action != null) {
            activity.runOnUiThread(() -> {
                // Checked again inside the posted task, since the activity may finish between
                // posting and running.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    action.run(activity);
                }
            });
        }
    }

    @JavascriptInterface
    public void switchTab(String key) {
        // Null or empty keys are ignored.
        if (!TextUtils.isEmpty(key)) {
            BottomTabManager.getInstance().putValue(key);
        }
    }

    @JavascriptInterface
    public void openInnerWeb(String url, String pageConfig) {
        // The share service supplies the web page class; a null class sends the url to the ad SDK
        // instead.
        openWebPage(url, pageConfig, ServiceRegistry.getShareService().getShareClass());
    }

    /**
     * Type 0 opens the url in the app's web page; other types go to the ad SDK.
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String pageConfig) {
        if (type == 0) {
            openWebPage(url, pageConfig, ServiceRegistry.getShareService().getShareClass());
        } else {
            // Posted to the UI thread because calls from page scripts arrive on a background
            // thread.
            runWithActivity(activity -> AdSdk.showAd(type, url, pageConfig, activity));
        }
    }

    /**
     * Opens the url in the given web page class, with the page config as its extra; without a
     * class the ad SDK opens it.
     */
    public void openWebPage(String url, String pageConfig, Class webViewClass) {
        Activity activity = activityRef.get();
        // Returns silently once the activity has been collected.
        if (activity == null) {
            return;
        }
        if (webViewClass == null) {
            // Uses type 0, the same type that openWebModuleWithType routes to this method.
            AdSdk.showAd(0, url, pageConfig, activity);
            return;
        }
        Intent intent = new Intent(activity, webViewClass);
        intent.putExtra("ext_webView_from_url", url);
        // The config extra is left out when the config is null or empty.
        if (!TextUtils.isEmpty(pageConfig)) {
            intent.putExtra("ext_webView_pageconfig", pageConfig);
        }
        activity.startActivity(intent);
    }
}
