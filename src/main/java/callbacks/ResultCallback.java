/*
 * Adapts the result callback interface to a splash activity: a consent outcome goes straight to
 * the activity, while a failure message is handed to ResultHelper together with this callback.
 */
package callbacks;

import app.config3.ResultHelper;
import app.splash.BaseSplashActivity;

public final class ResultCallback implements app.config3.ResultCallback {
    public final BaseSplashActivity delegate;

    public ResultCallback(BaseSplashActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(boolean consentGiven) {
        delegate.onConsentResult(consentGiven);
    }

    @Override
    public void onFailure(String error) {
        ResultHelper.dispatchResult(this, error);
    }
}
