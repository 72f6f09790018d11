/*
 * Bridges call their host through this interface. Every host must implement the five abstract
 * methods. The default methods let a host skip refresh, page-finished, video-close, close and
 * speedup handling.
 */
package jscallback;

import app.ad.AdInfo;

/**
 * What a page script bridge asks of the web page hosting it: run script, hook back, bind an
 * account, show ad views; the page calls that not every host has do nothing by default.
 */
public interface LoadingStateManager {

    void enableBack();

    void disableBackHook();

    void showAdView(AdInfo adInfo);

    /**
     * Starts watching the bind result, which is reported to the page script function named here.
     */
    void startBind(String callbackName);

    void evaluateJs(String js);

    default void refreshPage() {
    }

    default void onPageFinished() {
    }

    default void onVideoAdClose(String adUnitId, boolean show) {
    }

    default void closePage() {
    }

    default void speedup() {
    }
}
