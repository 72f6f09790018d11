/*
 * Listener pair for the splash flow; both methods return nothing, so implementers cannot steer the
 * flow.
 */
package callback;

/**
 * Hears the splash flow of SplashManager: the ad shown (template code, vendor, dsp app id), then
 * the finish with its result code.
 */
public interface SplashListener {
    void onFinish(int result);

    void onShow(String code, String vendor, String dspAppId);
}
