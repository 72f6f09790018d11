/*
 * Routes the show, click and error events of the ad to SplashAdHelper, with itself as the source.
 * Only the final result reaches the main screen, through onSplashResult.
 */
package callback;

import app.ads3.AdCallbacks;
import app.ads3.SplashAdHelper;
import app.ui.lib.page.main.MainActivityBase;

/**
 * Interaction ad shown after the splash: its final result lets the main screen's task queue go on.
 */
public final class AdControllerBase implements AdCallbacks.SplashAdCallback {

    public final MainActivityBase delegate;

    public AdControllerBase(MainActivityBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdShow() {
        SplashAdHelper.notifyAdShow(this);
    }

    @Override
    public void onAdClicked() {
        SplashAdHelper.notifyAdClicked(this);
    }

    @Override
    public void onError(int code, String message) {
        SplashAdHelper.notifyAdError(this, code, message);
    }

    @Override
    public final void onResponse(boolean isSuccess) {
        // Only this outcome reaches the main screen; show, click and error events stop at the
        // helper.
        delegate.onSplashResult(isSuccess);
    }
}
