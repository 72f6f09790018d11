/*
 * Shows a web page in a WebView whose toolbar, status bar and buttons follow a BarConfig, read at
 * start from the saved state or the launching intent, and replaceable later through onSetupConfig.
 * onCreate reads the arguments, picks a layout, wires the views and WebView clients, applies the
 * config, registers broadcast receivers and two CallbackRegistry listeners keyed by an MD5 hex of
 * the URL, and only then loads the URL. Page script reaches native code through two JavaScript
 * interfaces, and native results go back to the page through Logger helpers or script URLs loaded
 * into the WebView. closePage and onDestroy share the closing flag, so cleanupJsBridge runs once
 * on either path.
 */
package app.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import ad.config.BarConfig;
import ad.config.WebPageConfig;
import ad.info.AdPanelInfo;
import ad.info.AdSimpleInfo;
import ad.info.AppLaunchParams;
import ads.popup.BrowserWebView;
import ads.popup.ErrorView;
import app.webbridge.WebViewJsBridge;

import app.analytics.AdSdk;

import com.google.gson.Gson;

import ad.init.AdManager2;

import java.util.HashMap;
import java.util.Map;

import app.jsbridge.JsBridge;
import app.jsbridge.JsBridge2;

import ad.loader.CallbackRegistry;
import ad.loader.HandlerQueue;
import ad.loader.Logger;

import drawable.LoadingDrawable;

import ads.splash.AdParamsHolder.UsageAccessCallback;

import org.json.JSONObject;

import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UsageAccessHelper;

import host.BridgeHost;
import app.host.PageHost;

/**
 * Acts as the bridge host, the page host and the usage-access callback at once, so bridge objects
 * created with this activity call straight back into its WebView and lifecycle.
 */
public class BrowserActivity extends OrientationFixActivity implements BridgeHost, PageHost, UsageAccessCallback {
    /**
     * Request code that onActivityResult matches to route a picker result to whichever upload
     * callback is pending.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;
    private JsBridge jsBridge;
    private JsBridge2 adManager;
    private BrowserWebView webView;
    private Context context;
    /**
     * Page address from the arguments; when it is blank, onCreate finishes before any view is
     * built.
     */
    private String url;
    /**
     * Holds the MD5 hex of url, not a URL; it is the CallbackRegistry key, and a decoded prefix
     * plus this value is the second key.
     */
    private String fullUrl;
    /**
     * Kept so that a result for request code 17 can replay the last share request with the same
     * parameters.
     */
    private AppLaunchParams pendingShare;
    private RelativeLayout toolbarLayout;
    private TextView titleView;
    private ImageView backView, closeView, refreshView, loadingView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingDrawable loadingDrawable;
    private BarConfig pageConfig;
    /**
     * Callback of the older openFileChooser path; it takes one Uri and is cleared after delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback of onShowFileChooser; onActivityResult prefers it over uploadMessage when both are
     * set.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private WebViewJsBridge.DownloadReceiver downloadReceiver;
    private WebViewJsBridge.WxShareResultReceiver wxShareReceiver;
    /**
     * Header value captured from outgoing requests in shouldInterceptRequest and attached again
     * when shouldOverrideUrlLoading loads a URL itself.
     */
    private String customHeader;
    /**
     * Queue for the delayed tasks: the loading-indicator timeout and the delayed ad display.
     */
    private HandlerQueue handler;
    /**
     * Set by the first onPageRefresh; while true, each onResume loads a script URL into the page
     * again.
     */
    private boolean needsReload = false;
    /**
     * Makes closePage's cleanup run once and tells onDestroy whether cleanup has already happened.
     */
    private boolean closing = false;

    /**
     * Opens this activity with a fixed portrait layout that shows back only, with refresh and
     * close hidden and toolbar status 1. A null or empty title becomes "". The built config and
     * the raw URL go under decoded extra keys that readArguments reads back.
     */
    public static void startActivity(Activity act, WebPageConfig config) {
        Intent intent = new Intent();
        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        builder.title(StringUtils2.isEmpty(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
        intent.setClass(act, BrowserActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        jsBridge = new JsBridge(this);
        adManager = new JsBridge2(this);
        handler = new HandlerQueue();
        // Must run before setContentLayout, which picks the layout from pageConfig.
        readArguments(savedInstanceState);
        // With no URL there is nothing to show, so it finishes before inflating any layout.
        if (DeviceUtils2.isBlank(url)) {
            finish();
            return;
        }
        overridePageTransition();
        setContentLayout();
        initViews();
        // Applied before loading so the toolbar and buttons are right on the first frame.
        applyPageConfig(pageConfig);
        // a restored instance cannot continue without a token
        if (savedInstanceState != null && AdManager2.getInstance().getToken2() == null) {
            finish();
        }
        // Needs webView already built, because the receivers are inner objects of a bridge bound
        // to it.
        registerReceivers();
        // Listeners are registered before the first load so results that arrive early in the
        // page's life have a target.
        loadPageData();
        loadInitialUrl();
    }

    private void overridePageTransition() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * A config with a toolbar section gets the second layout; any other config, or none, gets the
     * first.
     */
    private void setContentLayout() {
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    private void initViews() {
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_rl);
        webView = (BrowserWebView) findViewById(R.id.tbsWebview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyPageConfig may turn it on.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backView = (ImageView) findViewById(R.id.back_iv);
        closeView = (ImageView) findViewById(R.id.close_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        refreshView = (ImageView) findViewById(R.id.refresh_iv);
        loadingView = (ImageView) findViewById(R.id.loadingIv);
        // The error view is stored on the WebView so that showError and onPageStarted can toggle
        // it.
        webView.errorView = (ErrorView) findViewById(R.id.netErrorView);
        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createRefreshListener());
        webView.errorView.reloadButton.setOnClickListener(createReloadListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String navUrl) {
                // Only URLs with one of two decoded prefixes load inside the WebView, with the
                // captured header when one exists. Any other URL goes to an external Intent. Every
                // branch returns true, so the WebView never navigates by itself and each load here
                // is explicit.
                if (navUrl.startsWith(codec.StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || navUrl.startsWith(codec.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    HashMap<String, String> headers = new HashMap<>();
                    if (!TextUtils.isEmpty(customHeader)) {
                        headers.put(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), customHeader);
                        view.loadUrl(navUrl, headers);
                        return true;
                    }
                    view.loadUrl(navUrl, headers);
                } else {
                    // When no installed app can handle the Intent, a toast is shown and the page
                    // stays where it is.
                    Intent intent = new Intent(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(navUrl));
                    PackageManager pm = getPackageManager();
                    if (intent.resolveActivity(pm) == null) {
                        ToastUtils2.showText(BrowserActivity.this, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                    // NEW_TASK starts the handling app in its own task instead of stacking it on
                    // this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // A new load hides any earlier error view and shows the spinner; onPageFinished
                // hides the spinner again.
                setLoadingVisible(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                setLoadingVisible(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, pageUrl);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the UI thread; the header captured here is read later on
                // the UI thread by shouldOverrideUrlLoading.
                request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey(codec.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    customHeader = headers.get(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older overload used by earlier platform versions; it shows the error for any
                // failure it reports.
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showError(context, errorCode, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure replaces the page with the error view, so a broken
                // image or script does not hide a page that loaded.
                if (request.isForMainFrame()) {
                    webView.showError(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem does not
                // display.
                handler.cancel();
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The three openFileChooser overloads are not overrides; older WebViews find them by
            // name. Each stores the single-Uri callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                launchFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells WebView that this callback will be invoked later from
                // onActivityResult.
                filePathCallback = callback;
                launchFileChooser();
                return true;
            }
        });
        addJsInterfaces();
    }

    /**
     * A saved Bundle, when the system passes one, supplies both values; otherwise they come from
     * the launching intent under the same decoded keys.
     */
    private void readArguments(@Nullable Bundle args) {
        String configJson = null;
        if (args != null) {
            configJson = args.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = args.getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            configJson = getIntent().getStringExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = getIntent().getStringExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A blank string leaves pageConfig null, which later selects the plain layout and default
        // key handling.
        if (!DeviceUtils2.isBlank(configJson)) {
            pageConfig = new Gson().fromJson(configJson, BarConfig.class);
        }
    }

    /**
     * Registers two listeners. The first loads a script URL built from decoded pieces, the
     * delivered result and the page URL. The second, under the prefixed key, loads a fixed decoded
     * script.
     */
    private void loadPageData() {
        if (!DeviceUtils2.isBlank(url)) {
            fullUrl = ParamSigner.md5Hex(url);
            CallbackRegistry.getInstance().register(fullUrl, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String result) {
                    // The result is concatenated into the script unescaped, so what it may contain
                    // is set by whoever dispatches to this key.
                    webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + result + codec.StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url + codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            CallbackRegistry.getInstance().register(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    private void loadInitialUrl() {
        webView.loadUrl(url);
    }

    /**
     * Both receivers are inner objects of one bridge bound to this WebView and jsBridge.
     * LocalBroadcastManager only delivers broadcasts sent inside this app's process. onDestroy
     * unregisters both.
     */
    private void registerReceivers() {
        WebViewJsBridge bridge = new WebViewJsBridge(webView, jsBridge);
        downloadReceiver = bridge.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
        wxShareReceiver = bridge.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxFilter);
    }

    /**
     * Two request codes are handled: the file picker, and code 17, which replays the pending share
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            // Cancelling or getting no data yields null, which still has to be delivered to
            // release the pending callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback wins when both are set; the single-Uri callback is used only when
            // it alone is pending.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            handleShareRequest(pendingShare);
        }
    }

    /**
     * Opens a picker on the external images collection. If starting it throws, the exception is
     * dropped and the stored callback stays pending.
     */
    private void launchFileChooser() {
        try {
            Intent intent = new Intent();
            intent.setAction(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        } catch (Exception ignored) {
        }
    }

    /**
     * On success, clip data fills one Uri per item; for example, two picked images give an array
     * of length two. A non-null data string then replaces that with a one-element array.
     * Cancelling leaves results null.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is delivered once and cleared, so the next chooser request starts with no
        // leftover callback.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * The close button ends the page at once, ignoring WebView history.
     */
    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
                playExitAnimation();
            }
        };
    }

    /**
     * Spins the refresh icon with the rotate animation while the WebView reloads.
     */
    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(rotateAnim);
                webView.reload();
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * With button info set, the order is history first, then the intercept script, then closing.
     * Without it, the button only goes back or closes.
     */
    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageConfig != null && pageConfig.getButtonInfo() != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                        // When interception is configured and there is no history, a decoded
                        // script URL runs and the page decides what happens next.
                        webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        closePage();
                        playExitAnimation();
                    }
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closePage();
                    playExitAnimation();
                }
            }
        };
    }

    /**
     * Disabling JavaScript before cleanup stops page script from reaching the bridge objects while
     * the activity finishes.
     */
    private void closePage() {
        // release the JS bridge only once before finishing
        if (!closing) {
            closing = true;
            webView.getSettings().setJavaScriptEnabled(false);
            cleanupJsBridge();
        }
        finish();
    }

    /**
     * Reached when onKeyDown defers to the superclass, for example when there is no button info.
     * It closes without stepping back through history.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * The hardware back key checks the intercept flag before history, the reverse of the back
     * button. An intercepting page therefore gets every key press, even when it could go back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pageConfig == null || pageConfig.getButtonInfo() == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
            webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is detached from its parent before destroy so the view tree holds no reference
     * to a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        // Cleanup runs only when closePage has not done it already, for example when the system
        // finishes the activity.
        if (!closing) {
            cleanupJsBridge();
        }
        super.onDestroy();
    }

    /**
     * Resumes WebView timers and media. After a page refresh has been requested once, each return
     * to the foreground runs the decoded script again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (needsReload) {
                webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, so the config is parsed
     * there and applied on the UI thread. Only the toolbar and buttons change; the layout chosen
     * in onCreate stays.
     */
    @Override
    public void onSetupConfig(String configJson) {
        if (DeviceUtils2.isBlank(configJson)) {
            return;
        }
        pageConfig = new Gson().fromJson(configJson, BarConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(pageConfig);
            }
        });
    }

    /**
     * Stores the parameters before the request so that the result for code 17 can replay it.
     */
    public void handleShareRequest(AppLaunchParams shareParams) {
        this.pendingShare = shareParams;
        UsageAccessHelper.handleUsageRequest(shareParams, this);
    }

    /**
     * Each show starts the spinner and posts a hide after 5 seconds. For example, a page that
     * never finishes loading still loses its spinner 5 seconds after onPageStarted. The posted
     * task calls this method again with GONE, which stops the drawable.
     */
    private void setLoadingVisible(int visible) {
        try {
            loadingView.setVisibility(visible);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // hide the loading indicator after a timeout
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisible(View.GONE);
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

    /**
     * A null config changes nothing. Exceptions from bad color strings or layout casts are printed
     * and leave the rest of the config unapplied.
     */
    public void applyPageConfig(BarConfig config) {
        if (config == null) {
            return;
        }
        try {
            if (config.getToolbar() != null) {
                // A blank toolbar color falls back to the SDK background resource for the toolbar
                // and to a decoded color for the status bar.
                if (DeviceUtils2.isBlank(config.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarLayout.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                }
                if (!DeviceUtils2.isBlank(config.getToolbar().getTitle())) {
                    titleView.setText(config.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
                if (DeviceUtils2.isBlank(config.getToolbar().getToolbarBgColor())) {
                    DeviceUtils2.setStatusBarStyle(this, false, codec.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    DeviceUtils2.setStatusBarStyle(this, false, config.getToolbar().getToolbarBgColor(), false);
                }
                // In the toolbar layout, hidden buttons become INVISIBLE, so the title keeps its
                // place. The plain layout below uses GONE instead.
                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.INVISIBLE);
                    }
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                if (config.getStatusbar() != null) {
                    // A see-through status bar is drawn over by the page, so the toolbar's top
                    // margin is pushed down by an AdSdk window measure that depends on whether a
                    // navigation bar exists. An opaque status bar resets the margin to 0.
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
                    if (config.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                    if (swipeRefreshLayout != null) {
                        // Pull-to-refresh runs a decoded script instead of reloading, so the page
                        // itself decides how to refresh.
                        if (config.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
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
     * Exposes the two bridge objects to page script under decoded names; the page can call them
     * only after this runs, which happens in initViews.
     */
    public void addJsInterfaces() {
        webView.addJavascriptInterface(adManager, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(jsBridge, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Type 1 opens the reward video screen with an AdPanelInfo, type 2 opens the pull dialog with
     * an AdSimpleInfo, and other types are ignored. In both cases a video ad is shown
     * adConfig.time seconds later; for example, a time of 3 waits 3000 ms. Parse errors are
     * dropped silently.
     */
    @Override
    public void onPullVideo(int adType, String configJson) {
        if (adType == 1) {
            if (!DeviceUtils2.isBlank(configJson)) {
                try {
                    JSONObject json = new JSONObject(configJson);
                    final AdPanelInfo panelInfo = new AdPanelInfo();
                    panelInfo.jsonToObject(json);
                    if (!DeviceUtils2.isBlank(configJson)) {
                        Intent intent = new Intent();
                        intent.putExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), panelInfo);
                        intent.setClass(this, VideoRewardActivity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adManager.showVideoAdWithType(panelInfo.adConfig.adType, panelInfo.adConfig.adCode, null);
                        }
                    }, panelInfo.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        } else if (adType == 2) {
            if (!DeviceUtils2.isBlank(configJson)) {
                try {
                    JSONObject json = new JSONObject(configJson);
                    final AdSimpleInfo simpleInfo = new AdSimpleInfo();
                    simpleInfo.jsonToObject(json);
                    if (!DeviceUtils2.isBlank(configJson)) {
                        Intent intent = new Intent();
                        intent.putExtra(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), simpleInfo);
                        intent.setClass(this, PullDialogActivity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adManager.showVideoAdWithType(simpleInfo.adConfig.adType, simpleInfo.adConfig.adCode, null);
                        }
                    }, simpleInfo.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only the first call loads the refresh script; later calls do nothing, but the flag also
     * makes each onResume run it again.
     */
    @Override
    public void onPageRefresh() {
        if (!needsReload) {
            needsReload = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * onReady, deliverCaptcha, onVideoDone and onAdFailed each forward their event to the page
     * through a matching Logger helper bound to this WebView.
     */
    @Override
    public void onReady() {
        Logger.deliverEmpty(webView);
    }

    /**
     * getCurrentActivity, getHostActivity and getActivity serve different host interfaces, and
     * each returns this activity.
     */
    @Override
    public Activity getCurrentActivity() {
        return this;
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
    public void deliverCaptcha(boolean flag, String data) {
        Logger.deliverFlagged(webView, flag, data);
    }

    @Override
    public void onVideoDone(String primary, String secondary) {
        Logger.deliverCombined(webView, primary, secondary);
    }

    @Override
    public void onAdFailed() {
        Logger.deliverFailure(webView);
    }

    /**
     * The type and code are concatenated into a decoded script template on the calling thread, and
     * the load is posted to the UI thread as WebView requires.
     */
    @Override
    public void onStateEvent(final String type, final int code) {
        final String script = codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + type + codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + codec.StringDecoder.decode(new byte[]{}, new byte[]{});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    /**
     * Returns null because this host is an activity and has no fragment.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * First dispatches null to the prefixed key so the listener still registered there fires a
     * final time, then removes both listeners when a URL was set.
     */
    private void cleanupJsBridge() {
        CallbackRegistry.getInstance().dispatchDelayed(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl, null);
        if (fullUrl != null && !DeviceUtils2.isBlank(url)) {
            CallbackRegistry.getInstance().unregister(fullUrl);
            CallbackRegistry.getInstance().unregister(codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);
        }
    }

}
