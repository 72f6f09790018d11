/*
 * Adapts the login result callback to the main screen. The outcome, together with the privacy flag
 * captured at construction, reaches onStartupChecked in a single call.
 */
package callback;

import app.config3.ResultCallback;
import app.config3.ResultHelper;
import app.ui.lib.page.main.MainActivityBase;

/**
 * Login result for the main screen, together with whether the privacy terms were already agreed
 * when it opened.
 */
public final class GradientHelper implements ResultCallback {

    public final MainActivityBase delegate;
    /**
     * Fixed when the callback is created, so later changes to the privacy state don't reach the
     * result.
     */
    public final boolean privacyShown;

    public GradientHelper(MainActivityBase delegate, boolean privacyShown) {
        this.delegate = delegate;
        this.privacyShown = privacyShown;
    }

    @Override
    public final void onResult(boolean success) {
        delegate.onStartupChecked(privacyShown, success);
    }

    @Override
    public void onFailure(String message) {
        // Failures are routed through ResultHelper rather than to the main screen.
        ResultHelper.dispatchResult(this, message);
    }
}
