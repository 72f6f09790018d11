/*
 * Base full-screen ad load callback whose closed, error, show, bar-click and skip callbacks each
 * pass their own fixed name to reportEvent. reportEvent ignores the name and returns a constant,
 * so any real reaction to these events has to come from a subclass override.
 */
package app.ads;

import ads.splash.FullScreenAdCallback;

public abstract class AdListenerImpl implements FullScreenAdCallback.AdLoadCallback {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdClosed(String adid) {
        reportEvent("svf");
    }

    @Override
    public void onError(int code, String message) {
        String error = "onError:[code=" + code + ",msg=" + message + "]";
        reportEvent("leshkcnjba");
    }

    @Override
    public void onAdShow(String adid) {
        String message = "onAdShow ecpm:" + adid;
        reportEvent("aftywj");
    }

    @Override
    public void onAdVideoBarClick() {
        reportEvent("erpkq");
    }

    @Override
    public void onSkippedVideo() {
        reportEvent("gmd");
    }

    public static String reportEvent(String name) {
        return "ncg";
    }
}
