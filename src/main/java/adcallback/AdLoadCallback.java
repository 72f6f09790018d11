/*
 * Adapts a check-in page to SplashAdCallback: show, click and error go to SplashAdHelper with this
 * wrapper as the source, and the response closes the page through exitCheckinPage.
 */
package adcallback;

import app.lib.checkin.ui.activity.CheckinBaseActivity;

import app.ads3.AdCallbacks;
import app.ads3.SplashAdHelper;

/**
 * 包装 CheckinBaseActivity，实现 SplashAdCallback: the close-button ad of the check-in page
 * closes the page once it answers.
 */
public final class AdLoadCallback implements AdCallbacks.SplashAdCallback {

    public final CheckinBaseActivity delegate;

    public AdLoadCallback(CheckinBaseActivity delegate) {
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

    /**
     * Called for success and failure alike, so the page closes either way.
     */
    @Override
    public final void onResponse(boolean isSuccess) {
        delegate.exitCheckinPage(isSuccess);
    }

    @Override
    public void onError(int code, String message) {
        // Reports the error but does not close the page; closing waits for onResponse.
        SplashAdHelper.notifyAdError(this, code, message);
    }
}
