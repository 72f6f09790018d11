package ads.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chicken.weixungift.R;

import util.AdValidator;
import app.util.DeviceUtils2;

import browser.UrlLoader;

import codec.StringDecoder;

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
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                AdValidator.handleDownload(getContext(), url));
    }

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
        post(() -> loadUrl(url));
    }

    public void showError(Context context, int errorCode, String failingUrl) {
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            return;
        }
        if (!DeviceUtils2.isNetworkAvailable(context)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (errorCode == WebViewClient.ERROR_AUTHENTICATION || errorCode == WebViewClient.ERROR_TIMEOUT
                || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_IO) {
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorView.errorTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
        }
    }
}
