// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI).
// It records and sends nothing; it only keeps the distinct ID that callers read back and tells
// its event listeners when that ID is set.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<SAEventListener> listeners = new ArrayList<>();
    /**
     * A new random UUID at each start, held only in memory, where the real SDK keeps its anonymous
     * ID across launches.
     */
    private volatile String distinctId = UUID.randomUUID().toString();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions configOptions) {
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener listener : new ArrayList<>(listeners)) {
            listener.identify();
        }
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public String getSDKVersion() {
        // A fixed "0" here, where the real SDK gives its own version name.
        return "0";
    }

    public JSONObject getPresetProperties() {
        return new JSONObject();
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void enableAutoTrackFragment(Class<?> fragment) {
    }

    public void ignoreAutoTrackFragment(Class<?> fragment) {
    }

    public void ignoreAutoTrackFragments(List<Class<?>> fragments) {
    }

    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
    }

    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragments) {
    }

    public void ignoreAutoTrackActivity(Class<?> activity) {
    }

    public void ignoreAutoTrackActivities(List<Class<?>> activities) {
    }

    public void ignoreView(View view) {
    }

    public void ignoreViewType(Class<?> viewType) {
    }
}
