/*
 * Passes download events from an app-download splash ad to the loader's event reporting. Each
 * callback that reports formats its arguments into a decoded template and sends the result through
 * reportSimple on the loader, which it reaches via the stored SplashLoadListener. onIdle and
 * onDownloadActive report nothing, so progress updates produce no events. No callback here
 * notifies the caller's FullscreenListener.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import codec.StringDecoder;

public class SplashDownloadListener implements TTAppDownloadListener {
    /**
     * Used only to reach the loader that these events are reported to.
     */
    public final SplashLoadListener loadListener;

    public SplashDownloadListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Paused and failed events pass four format arguments in this order: total bytes, current
        // bytes, file name, app name. The template must match that order.
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), String.format(StringDecoder.decode(new byte[0], new byte[0]), Long.valueOf(totalBytes), Long.valueOf(currBytes), fileName, appName));
        placeholderText(0.3817231299797651d, 0.13046726551797705d, 0.17611872119100724d);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), String.format(StringDecoder.decode(new byte[0], new byte[0]), Long.valueOf(totalBytes), Long.valueOf(currBytes), fileName, appName));
        trackEvent("", 0.1735284426890229d, true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Finished and installed events carry no byte counts, so only the file name and the app
        // name are formatted.
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), String.format(StringDecoder.decode(new byte[0], new byte[0]), fileName, appName));
        placeholderText(0.40313218263639117d, 0.9243914471178614d, 0.8533220587113456d);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), String.format(StringDecoder.decode(new byte[0], new byte[0]), fileName, appName));
    }

    public static String placeholderText(double level, double increment, double max) {
        return "";
    }

    public static void trackEvent(String issuer, double level, boolean active) {
    }
}
