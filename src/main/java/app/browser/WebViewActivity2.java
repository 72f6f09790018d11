/*
 * Shows a web page in an activity and connects it to native features. onCreate reads the page
 * configuration and URL from the saved state or the launching intent, picks a layout and wires the
 * toolbar buttons and WebView clients. It then exposes two JavaScript bridges, registers local
 * broadcast receivers and per-URL result listeners, and finally loads the URL. Page scripts call
 * back through the host methods (onSetupConfig, onPageRefresh, onPullVideo, onStateEvent and the
 * ad result callbacks), which restyle the toolbar, start ad screens or run script URLs in the
 * WebView. The closed flag lets closePage and onDestroy between them release the registered
 * listeners only once. File chooser requests store a page callback, open an image picker and are
 * answered from onActivityResult.
 */
package app.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chicken.weixungift.R;
import app.browser.sdk.core.ui.activity.PullDialogActivity;
import app.browser.sdk.core.ui.activity.VideoRewardActivity;
import app.ad.base.OrientationFixActivity;
import app.webbridge.X5WebViewJsBridge;
import ad.config.BarConfig;
import ad.config.WebPageConfig;
import ad.info.AdPanelInfo;
import ad.info.AdSimpleInfo;
import ad.info.AppLaunchParams;
import ads.popup.CustomWebView;
import codec.StringDecoder;
import app.analytics.AdSdk;
import drawable.LoadingDrawable;
import app.jsbridge.JsBridge;
import app.jsbridge.JsBridge2;
import ad.loader.CallbackRegistry;
import ad.loader.HandlerQueue;
import ad.loader.Logger;
import host.BridgeHost;
import app.host.PageHost;
import ads.splash.AdParamsHolder.UsageAccessCallback;
import ad.init.AdManager2;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UsageAccessHelper;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the host passed to both JavaScript bridges in onCreate and as the usage-access callback
 * handed to UsageAccessHelper, so all of their results come back into this activity.
 */
public class WebViewActivity2 extends OrientationFixActivity implements BridgeHost, PageHost, UsageAccessCallback {

    /**
     * Shared by openImagePicker, onActivityResult and handleFileChooserResult; a result with any
     * other request code is never treated as a file pick.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;

    private CustomWebView webView;
    /**
     * Exposed to the page by registerJsInterfaces, and used by onPullVideo to show the delayed
     * video ad.
     */
    private JsBridge2 adManager;
    private JsBridge jsBridge;

    private String url;
    /**
     * Last value of a request header seen in shouldInterceptRequest; shouldOverrideUrlLoading
     * sends it back as a header on in-page navigations.
     */
    private String cookie;

    /**
     * Pending callback from the single-URI openFileChooser overloads; set before the picker opens
     * and set to null once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it in preference to
     * uploadMessage when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private ImageView refreshBtn;
    private ImageView backBtn;
    private SwipeRefreshLayout swipeRefreshLayout;

    private Context context;
    private LoadingDrawable loadingDrawable;

    private ImageView closeBtn;
    private BarConfig pageConfig;
    private TextView titleTv;
    private ImageView loadingIv;
    private RelativeLayout toolbarLayout;
    /**
     * Runs the five-second loading timeout and the delayed video ads that onPullVideo schedules.
     */
    private HandlerQueue delayedExecutor;

    /**
     * Set by the first closePage call, so neither later closePage calls nor onDestroy clear the
     * registry entries a second time.
     */
    private boolean closed;
    /**
     * Becomes true on the first onPageRefresh; from then on every onResume runs a script URL in
     * the page.
     */
    private boolean jsReady = false;
    /**
     * MD5 hex of the URL, set by loadPageContent only when the URL is not blank; it names both
     * registry entries that clearCacheEntry later removes.
     */
    private String cacheKey;
    /**
     * Kept so that a result with request code 17 can repeat the usage-access request with the same
     * parameters.
     */
    private AppLaunchParams jsCallback;

    private X5WebViewJsBridge.DownloadReceiver downloadReceiver;
    private X5WebViewJsBridge.WxShareResultReceiver wxShareReceiver;

    /**
     * Builds a new page configuration with fixed choices (orientation 1, back button shown,
     * refresh and close hidden, toolbar status 1) and copies only the title and URL from the given
     * config; a blank title becomes an empty string. The built config and the URL travel as intent
     * extras.
     */
    public static void startActivity(Activity context, WebPageConfig pageConfig) {
        Intent intent = new Intent();
        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        builder.title(StringUtils2.isEmpty(pageConfig.getTitle()) ? "" : pageConfig.getTitle())
                .url(pageConfig.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false).toolbarStatus(1)
                .statusBarColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageConfig.getUrl());
        intent.setClass(context, WebViewActivity2.class);
        context.startActivity(intent);
    }

    /**
     * Needs the content view from setContentLayout, since every view here is looked up by id. It
     * also needs jsBridge and adManager to exist already, because registerJsInterfaces at its end
     * adds them to the WebView.
     */
    private void initViews() {
        toolbarLayout = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backBtn = findViewById(R.id.back_iv);
        closeBtn = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshBtn = findViewById(R.id.refresh_iv);
        loadingIv = findViewById(R.id.loadingIv);
        webView.errorView = findViewById(R.id.netErrorView);

        backBtn.setOnClickListener(createBackListener());
        closeBtn.setOnClickListener(createCloseListener());
        refreshBtn.setOnClickListener(createRefreshListener());
        webView.errorView.reloadButton.setOnClickListener(createReloadListener());

        // Page start shows the loading indicator and hides any earlier error view; page finish
        // hides the indicator and ends a running pull-to-refresh.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                updateLoadingView(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                updateLoadingView(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document replaces the page with the error view; failing
                // images or scripts leave the page as it is.
                if (request.isForMainFrame()) {
                    webView.showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Records the header value when the request carries it, then returns the default
                // response, so the request itself goes ahead unchanged.
                request.getUrl().toString();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                if (requestHeaders.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    cookie = requestHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                super.onReceivedError(view, i, s, s1);
                // This older callback shows the error page for every error it reports, with s1 as
                // the failing URL.
                webView.showErrorPage(context, i, s1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String client) {
                // URLs with either prefix stay in this WebView and are loaded with the captured
                // cookie header when there is one, or with no extra headers otherwise. Returning
                // true keeps the WebView from loading the same URL a second time on its own.
                if (client.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        client.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Map<String, String> extra = new HashMap<>();
                    if (!TextUtils.isEmpty(cookie)) {
                        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);
                        view.loadUrl(client, extra);
                    } else {
                        view.loadUrl(client, extra);
                    }
                    return true;
                }
                // Other schemes are handed to an external app.
                Intent intent2 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(client));
                // With no app able to handle the URL, only a toast is shown. Both branches return
                // true, so the WebView never navigates to such a URL itself.
                if (intent2.resolveActivity(getPackageManager()) == null) {
                    ToastUtils2.showText(WebViewActivity2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent2);
                }
                return true;
            }
        });
        // Every file-chooser entry point stores its callback and opens the same image picker; the
        // answer arrives later in onActivityResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true promises that the callback will be invoked;
                // handleFileChooserResult does so, passing null when the pick is cancelled.
                uploadMessageAboveL = valueCallback;
                openImagePicker();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImagePicker();
            }
        });
        registerJsInterfaces();
    }

    /**
     * Called last in onCreate, after the bridges, receivers and registry listeners are in place,
     * so the page can use them from its first script.
     */
    private void loadInitialUrl() {
        webView.loadUrl(url);
    }

    private View.OnClickListener createCloseListener() {
        // Closing finishes the activity, then applies the exit transition.
        return v -> {
            closePage();
            playExitAnimation();
        };
    }

    private View.OnClickListener createRefreshListener() {
        // Each click spins the button once and reloads the current page.
        return v -> {
            Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
            v.startAnimation(rotate);
            webView.reload();
        };
    }

    /**
     * With button info present, history comes first. Only when there is nothing to go back to does
     * the intercept flag choose between running a script URL, which leaves the page open, and
     * closing. Example: with the flag set and one earlier page, a tap goes back, while the
     * hardware back key in onKeyDown runs the script instead. Without button info, the button goes
     * back or closes.
     */
    private View.OnClickListener createBackListener() {
        return v -> {
            if (pageConfig != null && pageConfig.getButtonInfo() != null) {
                if (!webView.canGoBack()) {
                    if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        closePage();
                        playExitAnimation();
                    }
                } else {
                    webView.goBack();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closePage();
                    playExitAnimation();
                }
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        // Reload button of the error page.
        return v -> webView.reload();
    }

    /**
     * Saved state wins over the intent, so a recreated activity uses what onSaveInstanceState
     * wrote. The config is parsed only when not blank; otherwise pageConfig stays null, and the
     * plain layout and default back behaviour are used.
     */
    private void parseArguments(@Nullable Bundle s) {
        String config;
        if (s != null) {
            config = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!DeviceUtils2.isBlank(config)) {
            pageConfig = new Gson().fromJson(config, BarConfig.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Serializes pageConfig back to JSON, or stores null when there is none, mirroring what
        // parseArguments reads.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageConfig == null ? null : new Gson().toJson(pageConfig));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        super.onSaveInstanceState(outState);
    }

    private void playEnterAnimation() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * The prefixed entry is first notified with null data. The entries are removed only when a
     * cacheKey exists and the URL is not blank, which matches loadPageContent registering nothing
     * otherwise.
     */
    private void clearCacheEntry() {
        CallbackRegistry.getInstance().dispatchDelayed(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, null);
        if (cacheKey == null || DeviceUtils2.isBlank(url)) {
            return;
        }
        CallbackRegistry.getInstance().unregister(cacheKey);
        CallbackRegistry.getInstance().unregister(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before being stopped, stripped of JavaScript and
        // history, and destroyed. It is null when onCreate finished early for a blank URL.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        // The receivers are null when onCreate returned before registerReceivers, so only
        // registered ones are removed.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }

        // After closePage the entries are already cleared, so the clearing here only covers an
        // activity destroyed without being closed.
        if (!closed) {
            clearCacheEntry();
        }
        super.onDestroy();
    }

    /**
     * Passes the resume on to the WebView. After the page has signalled readiness through
     * onPageRefresh, every resume also runs a script URL in the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        WebView view = webView;
        if (view != null) {
            view.onResume();
            if (jsReady) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A blank string is ignored and the previous config stays. The parsed config replaces
     * pageConfig at once, but styling is posted to the UI thread because this callback may arrive
     * from another thread.
     */
    @Override
    public void onSetupConfig(String string) {
        if (DeviceUtils2.isBlank(string)) {
            return;
        }
        pageConfig = new Gson().fromJson(string, BarConfig.class);
        runOnUiThread(() -> applyPageConfig(pageConfig));
    }

    @Override
    public void onReady() {
        Logger.deliverEmpty(webView);
    }

    /**
     * With a toolbar, the background, title and status bar follow the toolbar colour or a default
     * colour, and hidden buttons become INVISIBLE so they keep their space. Without a toolbar, the
     * status bar settings apply, hidden buttons become GONE, and pull-to-refresh may be turned on.
     * Any exception, such as Color.parseColor rejecting "#12", is printed and stops the remaining
     * styling.
     */
    public void applyPageConfig(BarConfig config) {
        if (config == null) {
            return;
        }
        try {
            if (config.getToolbar() != null) {
                if (DeviceUtils2.isBlank(config.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarLayout.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                }
                if (!DeviceUtils2.isBlank(config.getToolbar().getTitle())) {
                    titleTv.setText(config.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }
                if (DeviceUtils2.isBlank(config.getToolbar().getToolbarBgColor())) {
                    DeviceUtils2.setStatusBarStyle(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    DeviceUtils2.setStatusBarStyle(this, false, config.getToolbar().getToolbarBgColor(), false);
                }
                if (config.getButtonInfo() != null) {
                    backBtn.setVisibility(config.getButtonInfo().isHasBack() ? View.VISIBLE : View.INVISIBLE);
                    closeBtn.setVisibility(config.getButtonInfo().isHasClose() ? View.VISIBLE : View.INVISIBLE);
                    refreshBtn.setVisibility(config.getButtonInfo().isHasRefresh() ? View.VISIBLE : View.INVISIBLE);
                    if (swipeRefreshLayout != null) {
                        // In the toolbar branch pull-to-refresh is always switched off.
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                if (config.getStatusbar() != null) {
                    // A transparent status bar leaves the toolbar uncovered behind it,
                    // so the toolbar moves down by the status-bar height.
                    if (config.getStatusbar().isPenetrable()) {
                        DeviceUtils2.setStatusBarStyle(this, true, null, config.getStatusbar().isDark());
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        params.topMargin = AdSdk.hasNavBar(this) ? AdSdk.getWindowOffset(this) : AdSdk.getWindowFlags(this);
                        toolbarLayout.setLayoutParams(params);
                    } else {
                        if (!DeviceUtils2.isBlank(config.getStatusbar().getStatusbarColor())) {
                            DeviceUtils2.setStatusBarStyle(this, false, config.getStatusbar().getStatusbarColor(), false);
                        }
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        params.topMargin = 0;
                        toolbarLayout.setLayoutParams(params);
                    }
                }
                if (config.getButtonInfo() != null) {
                    backBtn.setVisibility(config.getButtonInfo().isHasBack() ? View.VISIBLE : View.GONE);
                    closeBtn.setVisibility(config.getButtonInfo().isHasClose() ? View.VISIBLE : View.GONE);
                    refreshBtn.setVisibility(config.getButtonInfo().isHasRefresh() ? View.VISIBLE : View.GONE);
                    if (swipeRefreshLayout != null) {
                        // A swipe runs a script URL instead of reloading; the spinner stops in
                        // onPageFinished.
                        if (config.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(() -> webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing starts the drawable, which is created once on first use, and schedules a hide after
     * 5000 ms. The timer thread posts the hide back to the UI thread. Any exception, for example
     * from a view that does not exist in the chosen layout, is printed and ignored.
     */
    private void updateLoadingView(int visibility) {
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // Hide the loading indicator after five seconds at the latest.
                delayedExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateLoadingView(View.GONE);
                            }
                        });
                    }
                }, 5000L);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** @return the {@code CustomWebView} this page renders into */
    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Both bridges are added under fixed names; this runs from initViews, before any URL is
     * loaded.
     */
    public void registerJsInterfaces() {
        webView.addJavascriptInterface(adManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One helper wraps the WebView and jsBridge, and each of its inner receivers listens for a
     * single local action. onDestroy unregisters both.
     */
    private void registerReceivers() {
        X5WebViewJsBridge helper = new X5WebViewJsBridge(webView, jsBridge);
        downloadReceiver = helper.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        wxShareReceiver = helper.new WxShareResultReceiver();
        IntentFilter shareFilter = new IntentFilter();
        shareFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, shareFilter);
    }

    @Override
    public void onStateEvent(final String name, final int time) {
        // The script URL is made of a prefix, the event name, a separator, the time and a suffix.
        // Example: name "a" and time 5 give prefix + "a" + separator + "5" + suffix. Loading it is
        // posted to the UI thread because this callback may come from another thread.
        final String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + time
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public void onPageRefresh() {
        // Only the first call has an effect: it marks the page ready for onResume and runs one
        // script URL.
        if (!jsReady) {
            jsReady = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public void onPullVideo(int type, String data) {
        // Type 1 shows AdPanelInfo in VideoRewardActivity and type 2 shows AdSimpleInfo in
        // PullDialogActivity; any other type or blank data does nothing. After the screen starts,
        // adManager shows a video ad after adConfig.time seconds, for example 3 becomes 3000 ms.
        // An exception before startActivity skips everything, and one after it only skips the
        // delayed ad.
        if (type == 1) {
            if (!DeviceUtils2.isBlank(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    final AdPanelInfo info = new AdPanelInfo();
                    info.jsonToObject(object);
                    if (!DeviceUtils2.isBlank(data)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                        intent.setClass(this, VideoRewardActivity.class);
                        startActivity(intent);
                    }
                    delayedExecutor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdPanelInfo.AdConfig adConfig = info.adConfig;
                            adManager.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }
                    }, info.adConfig.time * 1000);
                } catch (Exception e) {
                    // malformed ad data is ignored
                }
            }
        } else if (type == 2 && !DeviceUtils2.isBlank(data)) {
            try {
                JSONObject object = new JSONObject(data);
                final AdSimpleInfo info = new AdSimpleInfo();
                info.jsonToObject(object);
                if (!DeviceUtils2.isBlank(data)) {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                    intent.setClass(this, PullDialogActivity.class);
                    startActivity(intent);
                }
                delayedExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdSimpleInfo.AdConfig adConfig = info.adConfig;
                        adManager.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                    }
                }, info.adConfig.time * 1000);
            } catch (Exception e) {
                // malformed ad data is ignored
            }
        }
    }

    @Override
    public void deliverCaptcha(final boolean flag, final String script) {
        // The three result callbacks below pass the WebView, together with the reported values, to
        // static Logger helpers.
        Logger.deliverFlagged(webView, flag, script);
    }

    @Override
    public void onVideoDone(final String key, final String value) {
        Logger.deliverCombined(webView, key, value);
    }

    @Override
    public void onAdFailed() {
        Logger.deliverFailure(webView);
    }

    /**
     * Registers two listeners under the URL's MD5 key. The plain key runs a script built from the
     * received data and the page URL, while the prefixed key runs a fixed script URL. Nothing is
     * registered for a blank URL, so cacheKey stays null.
     */
    private void loadPageContent() {
        if (!DeviceUtils2.isBlank(url)) {
            cacheKey = ParamSigner.md5Hex(url);
            CallbackRegistry.getInstance().register(cacheKey, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String data) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + data
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            CallbackRegistry.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String data) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        // The host is this activity rather than a fragment, so null is returned here and the three
        // methods below return the activity.
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * Stores the parameters before asking UsageAccessHelper to handle them, so a later result with
     * request code 17 can repeat the same request.
     */
    public void setJsCallback(AppLaunchParams jsCallback) {
        this.jsCallback = jsCallback;
        UsageAccessHelper.handleUsageRequest(jsCallback, this);
    }

    /**
     * File results are dropped when no chooser callback is waiting. The single URI is read only on
     * RESULT_OK with data, otherwise it stays null, which still answers the page's pending
     * chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            // Prioritize Android 5.0+ path
            if (uploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            setJsCallback(jsCallback);
        }
    }

    /**
     * Closes without the exit transition. When pageConfig has button info, onKeyDown has already
     * consumed the back key, so this only runs without it.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * The bridges and executor are created before initViews, which registers the bridges and uses
     * the executor for the loading timeout. The URL and config are read before the layout, because
     * setContentLayout chooses by pageConfig. A blank URL finishes before any view is set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        jsBridge = new JsBridge(this);
        adManager = new JsBridge2(this);
        delayedExecutor = new HandlerQueue();
        parseArguments(savedInstanceState);
        if (DeviceUtils2.isBlank(url)) {
            finish();
            return;
        }
        playEnterAnimation();
        setContentLayout();
        initViews();
        applyPageConfig(pageConfig);
        if (savedInstanceState != null && AdManager2.getInstance().getToken2() == null) {
            finish();
        }
        registerReceivers();
        loadPageContent();
        loadInitialUrl();
    }

    /**
     * Chooses the layout with the toolbar row when the page configuration
     * carries toolbar styling, otherwise the plain layout.
     */
    private void setContentLayout() {
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        } else {
            setContentView(R.layout.qfq_activity_broswer_x5);
        }
    }

    /**
     * Only applies with button info, checked in order: the intercept flag runs a script URL even
     * when history exists, then history goes back, and otherwise the page closes. Other keys, and
     * any key without button info, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pageConfig != null) {
            if (pageConfig.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePage();
                    playExitAnimation();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clip data collects a multi-select, and a data string, when present, replaces it with a
     * single URI. Example: three clip items and no data string give an array of three; a cancel
     * gives null. Clearing the callback afterwards lets the next chooser store a new one.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Asks for an image from the external media store with FILE_CHOOSER_REQUEST_CODE; failure to
     * start the picker is swallowed.
     */
    private void openImagePicker() {
        try {
            Intent i = new Intent();
            i.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    /**
     * Disables JavaScript and clears the pending callbacks once, then finishes
     * the page.
     */
    private void closePage() {
        // Only the first call disables JavaScript and clears the entries; finish runs on every
        // call.
        if (!closed) {
            closed = true;
            webView.getSettings().setJavaScriptEnabled(false);
            clearCacheEntry();
        }
        finish();
    }
}
