// Stand-in for the Sensors Analytics SDK's event listener
// (com.sensorsdata.analytics.android.sdk.listener.SAEventListener).
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject eventData);

    void login();

    void logout();

    void resetAnonymousId();

    void identify();
}
