/*
 * Adapts the login result callback to SplashManager. An outcome hands the application and the
 * success flag to the manager, while failure text is routed through ResultHelper.
 */
package callback;

import android.app.Application;

import app.config3.ResultCallback;
import app.config3.ResultHelper;
import app.sdk.ad.splash.SplashManager;

/**
 * Login result for SplashManager: once logged in, the manager starts watching the app's
 * background and foreground switches to show the splash again.
 */
public final class AdCacheManager implements ResultCallback {
    public final SplashManager manager;
    public final Application application;

    public AdCacheManager(SplashManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public final void onResult(boolean success) {
        // The outcome is passed on even when false, so the manager is told about a failed login as
        // well.
        manager.observeLifecycle(application, success);
    }

    @Override
    public void onFailure(String message) {
        // The failure text goes to the shared helper along with this callback, not to the manager
        // directly.
        ResultHelper.dispatchResult(this, message);
    }
}
