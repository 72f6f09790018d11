/*
 * Adapts a SplashActivity to ResultCallback: a boolean result goes straight to its
 * onSplashCallback, while a failure message goes to ResultHelper.dispatchResult together with this
 * forwarder.
 */
package callback;

import app.sdk.core.splash.ui.SplashActivity;

import app.config3.ResultCallback;
import app.config3.ResultHelper;

/**
 * Forwards results to the splash activity.
 */
public final class ResultForwarder implements ResultCallback {
    public final SplashActivity callback;

    public ResultForwarder(SplashActivity callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean result) {
        callback.onSplashCallback(result);
    }

    @Override
    public void onFailure(String message) {
        ResultHelper.dispatchResult(this, message);
    }
}
