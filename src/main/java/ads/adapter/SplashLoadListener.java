/*
 * Receives the SDK's splash load result for one showBanner call and puts the loaded ad into the
 * caller's container. On success it replaces the container's contents with the splash view and
 * attaches the download and interaction listeners, both of which reach the loader and the caller's
 * listener through this object's fields. An error, a null ad and a timeout all end in onAdFailed
 * with code 2100 and the loader's scene.
 */
package ads.adapter;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import codec.StringDecoder;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    /**
     * These fields are read directly by SplashDownloadListener, SplashInteractionListener and
     * ErrorToastRunnable.
     */
    public final SplashAdLoader loader;
    public final ViewGroup container;
    public final ads.splash.FullscreenAd.FullscreenListener listener;

    public SplashLoadListener(SplashAdLoader loader, ViewGroup container, ads.splash.FullscreenAd.FullscreenListener listener) {
        this.loader = loader;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(int code, final String message) {
        this.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), message);
        stubFlag(2070434537, -878955217381998937L, -1894373432, "");
        // The error is reported right away, but the listener call is posted to the container so
        // that it runs on the UI thread.
        this.container.post(new ErrorToastRunnable(this, message));
        stubLabel("", 0.28543103f);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad counts as a failure, but unlike onError the listener is called directly rather
        // than posted.
        if (ad == null) {
            stubFlag(1085252779, -8693836191086425031L, 208443739, "");
            this.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            this.listener.onAdFailed(2100, StringDecoder.decode(new byte[0], new byte[0]), this.loader.getScene());
            return;
        }
        stubRatio(true, false, -90530586);
        // Clearing the container first leaves only the splash view in it, even if the same
        // container was used for an earlier load.
        this.container.removeAllViews();
        this.container.addView(ad.getSplashView());
        // The caller's listener is not told about the load itself; its first callback comes from
        // these attached listeners.
        ad.setDownloadListener(new SplashDownloadListener(this));
        stubLong("", "", 0.76863855f);
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        stubFlag(825163133, -452999371922524801L, 384052229, "");
    }

    @Override
    public void onTimeout() {
        StringDecoder.decode(new byte[0], new byte[0]);
        stubFlag(475227494, -3818130285832467107L, 489462297, "");
        this.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // A load timeout reaches the caller as onAdFailed, not as listener.onTimeout, which
        // SplashInteractionListener uses when the display time ends.
        this.listener.onAdFailed(2100, StringDecoder.decode(new byte[0], new byte[0]), this.loader.getScene());
    }

    public static String stubLabel(String issuer, float posture) {
        return "";
    }

    public static float stubRatio(boolean channel, boolean pending, int batch) {
        return 0.9519912f;
    }

    public static String stubName(boolean channel, long timeout, long limit, int hold) {
        return "";
    }

    public static long stubLong(String issuer, String channel, float posture) {
        return 7971096183329244472L;
    }

    public static boolean stubFlag(int batch, long timeout, int priority, String issuer) {
        return true;
    }
}
