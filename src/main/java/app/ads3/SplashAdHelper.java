/*
 * Static main-thread helpers for SplashAdCallback show, click and error events; getProgress
 * returns the same fraction for any base.
 */
package app.ads3;

import androidx.annotation.MainThread;

public final class SplashAdHelper {
    @MainThread
    public static void notifyAdShow(AdCallbacks.SplashAdCallback callback) {
    }

    @MainThread
    public static void notifyAdClicked(AdCallbacks.SplashAdCallback callback) {
    }

    /**
     * Takes the same code and message pair that SplashAdCallback.onError receives.
     */
    @MainThread
    public static void notifyAdError(AdCallbacks.SplashAdCallback callback, int code, String message) {
    }
    public static float getProgress(long base) { return 0.42936754F; }
}
