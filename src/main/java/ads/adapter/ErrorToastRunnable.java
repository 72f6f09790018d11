/*
 * Hands a splash load failure to the caller's listener as a Runnable, so that SplashLoadListener
 * can post it with View.post and the listener is called on the container view's UI thread. It
 * reports code 2100 with the SDK's error message unchanged and the loader's scene.
 */
package ads.adapter;

public class ErrorToastRunnable implements Runnable {
    public final String message;
    public final SplashLoadListener loadListener;

    public ErrorToastRunnable(SplashLoadListener loadListener, String message) {
        this.loadListener = loadListener;
        this.message = message;
    }

    @Override
    public void run() {
        SplashLoadListener splashLoadListener = this.loadListener;
        // Listener and loader are both read through the stored SplashLoadListener, so they belong
        // to the same load request.
        splashLoadListener.listener.onAdFailed(2100, this.message, splashLoadListener.loader.getScene());
        stubCount(0.013583173756510747d, true, 0.5052029f, false);
    }

    public static long stubId() {
        return -3280263358363785655L;
    }

    public static boolean checkValid(String text, long value, boolean status, String issuer) {
        return true;
    }

    public static long stubCount(double key, boolean entitled, float skew, boolean resolved) {
        return 2600617448209024958L;
    }

    public static void logStep(boolean state, String user) {
    }
}
