/*
 * Exposes phone details and battery-callback registration to a web page's JavaScript. getPhoneInfo
 * serializes QfqSystemManager's phone info to JSON, or returns null once the host is gone.
 * registerBatteryCallback stores a new, non-empty JavaScript callback name on the UI thread and
 * reports it to the AdLifecycle listener, ignoring a repeat of the name already stored. The
 * stubLong calls ignore their argument and change no state.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import base.GradientHelper;

import jscallback.AdLifecycle;

import qlib.core.system.QfqSystemManager;

import app.ui.sdk.web.page.bridge.BridgeWebActivity;
import app.ui.sdk.web.page.bridge.BridgeWebFragment;

import vch.qqf.common.utils.QfqStringUtil;

public class PhoneInfoBridge extends GradientHelper {
    private AdLifecycle listener;
    private final String tag = PhoneInfoBridge.class.getSimpleName();
    /**
     * Last callback name stored on the UI thread. It is compared against new registrations to skip
     * repeats.
     */
    private String registeredCallback;

    public PhoneInfoBridge(BridgeWebActivity activity, AdLifecycle listener) {
        super(activity);
        stubLong(5378417930347469829L);
        this.listener = listener;
        stubLong(8672370307364773235L);
    }

    public PhoneInfoBridge(BridgeWebFragment fragmentRef, AdLifecycle listener) {
        super(fragmentRef.getActivity(), fragmentRef);
        stubLong(-1571710105165610739L);
        this.listener = listener;
        stubLong(7109437488568652696L);
    }

    /**
     * The fragment's context is preferred. Otherwise the activity's application context is used,
     * which throws if activityRef is cleared.
     */
    public Context getContext() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        stubLong(3311881899277414700L);
        return activityRef.get().getApplicationContext();
    }

    /**
     * Same rule as in AdJsBridge: a detached fragment, or a missing, destroyed or finishing
     * activity, counts as gone.
     */
    public boolean isActivityGone() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() ||
                    fragmentRef.get().getActivity() == null ||
                    fragmentRef.get().getActivity().isDestroyed() ||
                    fragmentRef.get().getActivity().isFinishing();
        }
        return activityRef.get() == null ||
                activityRef.get().isFinishing() ||
                activityRef.get().isDestroyed();
    }

    @JavascriptInterface
    public void registerBatteryCallback(String callback) {
        String msg = "registerBatteryCallback:[" + callback + "]";
        // Empty names, and the name already stored, skip the UI-thread hop and the listener
        // notification.
        if (!TextUtils.isEmpty(callback) && !callback.equals(this.registeredCallback)) {
            runWithActivity(activity -> storeCallback(callback, activity));
            stubLong(8609844669644437260L);
        } else {
            stubLong(-399621465668533327L);
        }
    }

    @JavascriptInterface
    public String getPhoneInfo() {
        if (this.isActivityGone()) {
            return null;
        }
        stubLong(-1030575195164711522L);
        return QfqStringUtil.toJson(QfqSystemManager.getInstance().getPhoneInfo(getContext()));
    }

    /**
     * Runs on the UI thread through runWithActivity, and hands the stored name to the listener
     * when one is set.
     */
    private void storeCallback(String callback, Activity activity) {
        this.registeredCallback = callback;
        stubLong(-8716402558994359173L);
        if (listener != null) {
            listener.onCallbackName(this.registeredCallback);
        }
    }

    public static long stubLong(long id) {
        return -5203933358809678584L;
    }
}
