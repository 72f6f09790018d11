/*
 * Base interstitial listener that subclasses extend, overriding only the callbacks they need.
 * onAdShow and onError each pass fixed arguments to a static helper that ignores them and returns
 * a constant. onAdClicked has an empty body.
 */
package app.ads;

import ads.splash.InterstitialAd;

public abstract class AdEventAdapter implements InterstitialAd.InterstitialListener {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdShow() {
        buildLabel(0.54163915F, 0.506466975770882, 0.38460654F);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onError(int code, String message) {
        String error = "onError:[code=" + code + ", msg=" + message + "]";
        computeScore(0.3331139F, "sgmdcrevgi", -376018751);
    }

    public static String buildLabel(float bias, double seed, float offset) {
        return "kmwjkofqyl";
    }

    public static double computeScore(float value, String label, int count) {
        return 0.19016823889574674;
    }
}
