/*
 * Wraps another NativeAdListener so that any Throwable from its callbacks is logged and swallowed
 * instead of reaching the code that fires the event. This includes a NullPointerException from a
 * null delegate. Each of the four methods puts the same try/catch around one forwarded call.
 */
package app.ads2;

import java.util.List;

import error.AdError;

public class SafeNativeAdListener implements NativeAdListener {
    private NativeAdListener delegate;

    public SafeNativeAdListener(NativeAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onADLoaded(List<LoadingStateManager> adObjects) {
        try {
            delegate.onADLoaded(adObjects);
        } catch (Throwable t) {
            // Concatenating with "" turns a null message into the text "null" instead of failing.
            log.Logger.e("SafeNativeAdListener", "" + t.getMessage());
        }
    }

    @Override
    public void onAdShown(LoadingStateManager adObject) {
        try {
            delegate.onAdShown(adObject);
        } catch (Throwable t) {
            log.Logger.e("SafeNativeAdListener", "" + t.getMessage());
        }
    }

    @Override
    public void onAdFailed(AdError adError) {
        try {
            delegate.onAdFailed(adError);
        } catch (Throwable t) {
            log.Logger.e("SafeNativeAdListener", "" + t.getMessage());
        }
    }

    @Override
    public void onAdClicked(LoadingStateManager adObject) {
        try {
            delegate.onAdClicked(adObject);
        } catch (Throwable t) {
            log.Logger.e("SafeNativeAdListener", "" + t.getMessage());
        }
    }
}
