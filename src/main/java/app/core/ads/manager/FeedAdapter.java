/*
 * Null-safe relay: each callback checks the wrapped listener and forwards the same arguments. A
 * subclass that overrides a method and calls super keeps the forwarding.
 */
package app.core.ads.manager;

import ads.splash.InterstitialAd;

/**
 * Passes a feed ad's events on to the caller's listener, which may be null. AdManager2 extends it
 * to add its own handling of clicks and errors.
 */
public class FeedAdapter implements InterstitialAd.InterstitialListener {

    /**
     * May be null; every callback checks before forwarding, so a null listener turns all events
     * into no-ops.
     */
    private final InterstitialAd.InterstitialListener listener;

    public FeedAdapter(InterstitialAd.InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
