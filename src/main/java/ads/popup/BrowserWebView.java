/*
 * Sets up a JavaScript-enabled WebView at construction, sends every download to AdValidator, and
 * works with a SwipeRefreshLayout so that pull-to-refresh is on only at the top of the page and
 * only when the owner allows it. showError shows the ErrorView only for the page's own URL.
 */
package ads.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AdValidator;

import browser.UrlLoader;

/**
 * The system-WebView twin of {@link CustomWebView}, for the screens that use android.webkit
 * clients: the same settings, download handling, pull-to-refresh switch and error page.
 */
public class BrowserWebView extends WebView implements UrlLoader {

    private SwipeRefreshLayout refreshLayout;
    public ErrorView errorView;
    private boolean refreshEnabled;

    public BrowserWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);
        // Each download goes to AdValidator.handleDownload with only the URL; the other download
        // details are dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                AdValidator.handleDownload(getContext(), url));
    }

    /**
     * shouldEnable is the upper bound: later scroll checks can turn refresh off but never on
     * without it.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean shouldEnable) {
        this.refreshLayout = swipeRefreshLayout;
        this.refreshEnabled = shouldEnable;
        swipeRefreshLayout.setEnabled(shouldEnable);
    }

    @Override
    public void openUrl(String url) {
        loadUrl(url);
    }

    @Override
    public void loadUrlOnUiThread(String url) {
        // Posts to the view's thread, so a call from a background JavaScript bridge thread still
        // loads on the UI thread.
        post(() -> loadUrl(url));
    }

    public void showError(Context context, int errorCode, String failingUrl) {
        // Errors for any URL other than the originally requested one are ignored; TextUtils.equals
        // treats two nulls as equal.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            return;
        }
        errorView.showFor(context, errorCode);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshLayout != null) {
            // At scroll position 0 with refresh allowed, pulling down refreshes; at getScrollY()
            // 120 it is disabled, so a downward swipe scrolls the page instead.
            refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
        }
    }
}
