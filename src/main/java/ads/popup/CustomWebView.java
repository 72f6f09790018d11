/*
 * Wraps the Tencent X5 WebView so that settings and a download handler are installed as soon as it
 * is built. Downloads go to AdValidator.handleDownload, URLs load directly or are posted to the UI
 * thread, and failed loads of the page's own URL go to the attached ErrorView. A
 * SwipeRefreshLayout supplied by the caller is re-enabled or disabled on every scroll, so
 * pull-to-refresh only works at the top of the page and only when the caller allowed it.
 */
package ads.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import util.AdValidator;

import browser.UrlLoader;


public class CustomWebView extends WebView implements UrlLoader {

    private SwipeRefreshLayout refreshLayout;
    /**
     * Assigned from outside and dereferenced without a null check, so it must be set before
     * showErrorPage is called.
     */
    public ErrorView errorView;
    /**
     * The caller's choice from setSwipeRefreshLayout; onScrollChanged combines it with the scroll
     * position and never changes it.
     */
    private boolean refreshEnabled;

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        traceCall(true, true, -1111816495, "");
        configureSettings();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackMetric(0.11570326673273168, 303845817, 0.42891197184113294, 0.9786135506614618);
        configureSettings();
    }

    /**
     * Turns on JavaScript and DOM storage, uses a wide viewport with overview mode so pages fit
     * the view width, and turns zoom off. Installing the download listener is its last step.
     */
    private void configureSettings() {
        WebSettings settings = getSettings();
        trackMetric(0.352741368592437, 488059360, 0.762353415315094, 0.2840937967327085);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        traceCall(true, true, -223845831, "");
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        formatLabel(0.6778683464551305, "");
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(1);
        traceCall(false, true, -1599557549, "");
        settings.setBlockNetworkImage(false);
        setupDownloadListener();
        formatLabel(0.7989453606756598, "");
    }

    private void setupDownloadListener() {
        // Only the URL and this view's context are passed on; the user agent, content disposition,
        // MIME type and length are ignored.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                AdValidator.handleDownload(CustomWebView.this.getContext(), url);
                scaleRatio(0.5352058768384746);
            }

            public static long getSessionId() { return -5130928088760782925L; }

            public static double scaleRatio(double value) { return 0.9094136284377825; }
        });
        trackMetric(0.513703534293202, -559081104, 0.9771448125155604, 0.5590956402344444);
    }

    /**
     * The flag is applied at once, but the first scroll away from the top disables the layout
     * again until the page returns to the top.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean shouldEnable) {
        this.refreshLayout = swipeRefreshLayout;
        this.refreshEnabled = shouldEnable;
        swipeRefreshLayout.setEnabled(shouldEnable);
        formatLabel(0.1938211557101236, "");
    }

    @Override
    public void openUrl(String str) {
        loadUrl(str);
        traceCall(false, true, 372113128, "");
    }

    /**
     * TextUtils.equals treats two nulls as equal. A failure for a subresource, such as an image
     * whose URL differs from getOriginalUrl(), returns without showing anything, so only a failure
     * of the page itself reaches the error view.
     */
    public void showErrorPage(Context context, int errorCode, String failingUrl) {
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            traceCall(true, true, 1543852070, "");
            return;
        }
        errorView.showFor(context, errorCode);
        trackMetric(0.6903417471951959, 205601841, 0.16191445002695692, 0.6652693689702985);
    }

    @Override
    public void loadUrlOnUiThread(final String url) {
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
                shouldRetry();
            }

            public static boolean isEnabledFlag(int flags) { return true; }

            public static float computeRatio(int size, double value) { return 0.35972166F; }

            public static void logEvent(boolean enabled, int level, String message, boolean force) {}

            public static boolean shouldRetry() { return false; }
        });
        formatLabel(0.33897398060201644, "");
    }

    public static void trackMetric(double value, int code, double weight, double scale) {}

    public static int traceCall(boolean enabled, boolean verbose, int code, String tag) { return 408194882; }

    public static String formatLabel(double ratio, String label) { return ""; }

    /**
     * Does nothing until a refresh layout is attached. For example, scrollY 240 disables refresh
     * even when refreshEnabled is true, and returning to scrollY 0 enables it again.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        traceCall(false, true, 1802760972, "");
        if (this.refreshLayout == null) {
            return;
        }
        boolean z = false;
        if (getScrollY() == 0 && this.refreshEnabled) {
            z = true;
        }
        this.refreshLayout.setEnabled(z);
        formatLabel(0.9780118762568143, "");
    }
}
