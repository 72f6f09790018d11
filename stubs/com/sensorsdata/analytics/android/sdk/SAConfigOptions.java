// Stand-in for the Sensors Analytics SDK's SAConfigOptions
// (com.sensorsdata.analytics.android.sdk.SAConfigOptions). The stand-in SDK sends nothing, so
// the options change nothing.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public void setAutoTrackEventType(int eventType) {
    }

    public void enableLog(boolean enable) {
    }

    public void enableJavaScriptBridge(boolean enable) {
    }

    public void enableTrackAppCrash() {
    }
}
