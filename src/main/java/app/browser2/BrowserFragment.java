/*
 * Shows a web page inside a fragment, with a toolbar, a loading indicator, an error view and
 * optional pull-to-refresh. onAttach stores the activity and onCreate reads the URL and the JSON
 * bar config from saved state or arguments. onCreateView then builds the two JS bridges, binds the
 * views and web clients, registers local broadcast receivers and registry listeners, and loads the
 * page once an ad-service user is known. In-page navigation goes through shouldOverrideUrlLoading:
 * links outside two scheme prefixes open external activities, and the rest are reloaded with a
 * header captured from earlier requests. Host callbacks push results back into the page through
 * loadUrl scripts or Logger helpers. Shared state includes the loaded flag, pendingLoads and
 * userVisible, capturedHeader and the two file-chooser callbacks.
 */
package app.browser2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sdk.core.R;
import app.browser.sdk.core.ui.activity.PullDialogActivity;
import app.browser.sdk.core.ui.activity.VideoRewardActivity;
import ad.config.BarConfig;
import ad.config.MemberInfo;
import ad.info.AdPanelInfo;
import ad.info.AdSimpleInfo;
import ad.info.AppLaunchParams;
import app.webbridge.WebViewJsBridge;
import ads.popup.CustomWebView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ads.splash.AdParamsHolder.UsageAccessCallback;
import codec.StringDecoder;
import app.analytics.AdSdk;
import drawable.LoadingDrawable;
import ad.init.AdManager2;
import app.jsbridge.JsBridge;
import app.jsbridge.JsBridge2;
import ad.loader.CallbackRegistry;
import ad.loader.HandlerQueue;
import ad.loader.Logger;
import ads.splash.AdServiceHolder;
import ads.splash.AdsFacade;
import host.BridgeHost;
import app.host.PageHost;
import util.AppConstants;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.ToastUtils2;
import app.util.UsageAccessHelper;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class BrowserFragment extends Fragment implements BridgeHost, PageHost, UsageAccessCallback {

    /**
     * Null until bindViews runs, so the click listeners, web clients and host callbacks all assume
     * the view was created first.
     */
    private CustomWebView webView;
    private String url;
    private Activity activity;
    /**
     * MD5 of url, set only by loadPage when url is non-blank; cleanup uses it to remove the same
     * registry keys.
     */
    private String md5Key;
    /**
     * Parsed from the JSON config. While null, loadContent ignores url and loads getLoadUrl()
     * instead.
     */
    private BarConfig barConfig;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView refreshButton;

    private RelativeLayout toolbar;
    /**
     * Raised by onNewLoadRequest and reset to zero only by loadWithConfig; onPageRefresh checks it
     * to decide whether to run a script.
     */
    private int pendingLoads = 0;
    /**
     * Set to true only in onPageRefresh, and never set back. It gates forwarding of
     * onPause/onResume to the web view and the immediate script in onNewLoadRequest.
     */
    private boolean userVisible = false;
    private ImageView loadingImage;
    /**
     * Last value of one request header seen in shouldInterceptRequest; it is sent again as an
     * extra header when in-page links are loaded through shouldOverrideUrlLoading.
     */
    private String capturedHeader;
    private LoadingDrawable loadingDrawable;
    /**
     * MMKV key for the last URL. readArguments and loadWithConfig write it, and getLoadUrl reads
     * it when there is no bar config.
     */
    private static final String PREF_KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private SwipeRefreshLayout swipeRefresh;


    private JsBridge2 jsBridge2;
    private JsBridge jsBridge;

    /**
     * Runs delayed tasks: the 5000 ms loading-indicator timeout and the delayed video-ad calls in
     * onPullVideo.
     */
    private HandlerQueue handlerQueue;
    /**
     * Makes loadContent a one-shot call; loadWithConfig clears it so a new URL can load.
     */
    private boolean loaded;
    private WebViewJsBridge.DownloadReceiver downloadReceiver;
    private WebViewJsBridge.WxShareResultReceiver wxShareReceiver;


    private View.OnClickListener createRetryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload button on the network error view reloads whatever page failed.
                webView.reload();
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                activity.finish();
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spin animation only decorates the button; the reload starts at once without
                // waiting for the animation.
                Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.qfq_360_anim_rotate);
                v.startAnimation(rotate);
                webView.reload();
            }
        };
    }

    /**
     * Used for the back button, so tapping it does nothing.
     */
    private View.OnClickListener createNoopListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    /**
     * Called from initAds once a user is available, and from loadWithConfig after it clears
     * loaded. A second call is ignored until loaded is reset.
     */
    private void loadContent() {
        if (loaded) {
            return;
        }
        // Without a bar config the url field is not used here; the cached URL or a default is
        // loaded instead.
        if (barConfig == null) {
            webView.loadUrl(getLoadUrl());
        } else {
            webView.loadUrl(url);
        }
        loaded = true;
    }


    /**
     * Does not load the page itself. It registers two CallbackRegistry listeners keyed by the
     * URL's MD5, and each runs a script URL in the page when its key fires. Nothing is registered
     * for a blank url.
     */
    private void loadPage() {
        if (!DeviceUtils2.isBlank(url)) {
            md5Key = ParamSigner.md5Hex(url);
            CallbackRegistry.getInstance().register(md5Key, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String md5Str) {
                    // Builds the script URL by placing the delivered md5Str and the page url
                    // between fixed pieces.
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + md5Str + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The second key is md5Key with a fixed prefix, so the two listeners never collide;
            // cleanup must remove it with the same prefix.
            CallbackRegistry.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}) + md5Key, new CallbackRegistry.ResultListener() {
                @Override
                public void onResult(String md5Str) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }


    /**
     * Uses the same guard as loadPage, so it only removes keys that were registered. Because
     * md5Key is not recomputed, a later url change still removes the original keys.
     */
    private void cleanup() {
        if (md5Key != null && !DeviceUtils2.isBlank(url)) {
            CallbackRegistry.getInstance().unregister(md5Key);
            CallbackRegistry.getInstance().unregister(StringDecoder.decode(new byte[]{}, new byte[]{}) + md5Key);
        }
    }

    /**
     * Precedence: a cached non-blank URL from MMKV, then AppConstants.defaultUrl. The default is
     * swapped for fallbackUrl when the ad config exists and isUseFallback() is true. Example:
     * nothing cached and adConfig null gives defaultUrl.
     */
    private String getLoadUrl() {
        String loadUrl = "";
        String cacheurl = MMKV.defaultMMKV().decodeString(PREF_KEY_URL);
        if (!DeviceUtils2.isBlank(cacheurl)) {
            loadUrl = cacheurl;
        } else {
            loadUrl = AppConstants.defaultUrl;
            if (AdManager2.getInstance().adConfig != null) {
                if (AdManager2.getInstance().adConfig.isUseFallback()) {
                    loadUrl = AppConstants.fallbackUrl;
                }
            }
        }
        return (loadUrl);
    }

    //===========================================================================
    //                          purely private methods
    //===========================================================================


    private void registerReceivers() {
        // Initialize Receiver
        WebViewJsBridge webViewBridge = new WebViewJsBridge(webView, jsBridge);
        // Both receivers are inner classes of one WebViewJsBridge bound to webView and jsBridge,
        // so this must run after bindViews and after the bridges are built. They go through
        // LocalBroadcastManager, so only in-process broadcasts reach them, and onDestroy
        // unregisters them.
        downloadReceiver = webViewBridge.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, filter);


        wxShareReceiver = webViewBridge.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(activity).registerReceiver(wxShareReceiver, wxFilter);
    }


    /**
     * Returns null rather than the attached activity; the activity is exposed through
     * getHostActivity.
     */
    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    /**
     * The configuration message is ignored.
     */
    @Override
    public void onSetupConfig(String message) {
    }

    private View inflateView(LayoutInflater inflater) {
        // Inflated with a null root, so layout params on the XML root are not resolved against a
        // parent.
        View view = inflater.inflate(R.layout.qfq_fragment_broswer, null);
        return view;
    }


    /**
     * Single-URI result callback stored by the openFileChooser overloads; it is nulled after one
     * value is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser. onActivityResult prefers it over
     * uploadMessage when both are set.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that links the picker intent in openImagePicker to onActivityResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;

    //===========================================================================
    //                              private methods
    //===========================================================================
    private void openImagePicker() {
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        // Any exception, such as no activity able to handle the intent, is swallowed, and the
        // stored callback stays pending.
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 is the usage-access screen: returning from it runs requestUsageAccess
        // again with the params saved when the request began.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // Nothing to deliver if no chooser callback is waiting.
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            // On cancel or missing data the single-URI callback receives null, which tells the
            // page the pick was dropped.
            Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            // Only one callback is answered per result; the multi-URI path wins.
            if (filePathCallback != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            // usage access request
            requestUsageAccess(launchParams);
            return;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or the cast throws. Every later use of activity relies
        // on this field.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so url and barConfig are ready when the views are configured.
        readArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bridges must exist before bindViews, because setupWebView at its end registers them
        // as JS interfaces, and registerReceivers needs jsBridge.
        jsBridge = new JsBridge(this);
        jsBridge2 = new JsBridge2(this);

        jsBridge2.setWebFragment(this);
        handlerQueue = new HandlerQueue();

        View view = inflateView(inflater);
        bindViews(view);
        // Runs after bindViews because it touches the toolbar, the refresh button and
        // swipeRefresh. A null barConfig leaves the defaults.
        applyRefreshPolicy(barConfig);
        if (savedInstanceState != null) {
            // On restore without a token the activity is finished, though creation of this view
            // still carries on below.
            if (AdManager2.getInstance().getToken2() == null) {
                activity.finish();
            }
        }
        // Order matters: receivers and registry listeners are in place before initAds triggers the
        // actual load.
        registerReceivers();
        loadPage();
        initAds();
        return view;
    }

    /**
     * Collects the picked URIs for the multi-URI callback and always clears the callback
     * afterwards, so the next chooser request can be served.
     */
    @TargetApi(21)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select results arrive as ClipData items, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a data string is present, it replaces any clip list with a one-element
                // array. Example: one image picked with no clip data gives a single parsed Uri; a
                // cancel gives null.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Saved state takes priority over fragment arguments; both use the keys written by
     * onSaveInstanceState. When not restoring, the fragment needs arguments, because args is read
     * without a null check.
     */
    private void readArguments(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String config = "";
        if (savedInstanceState != null) {
            config = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!DeviceUtils2.isBlank(url)) {
            // Persisting the URL lets getLoadUrl find it later when there is no bar config.
            MMKV.defaultMMKV().encode(PREF_KEY_URL, url);
        }
        if (!DeviceUtils2.isBlank(config)) {
            // Gson throws on malformed JSON, and the exception is not caught here.
            barConfig = new Gson().fromJson(config, BarConfig.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The config is re-serialized from the parsed object, so readArguments can parse it again
        // on restore.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), barConfig == null ? null : new Gson().toJson(barConfig));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        super.onSaveInstanceState(outState);
    }

    /**
     * Showing the indicator starts an animated drawable, created lazily and then reused, and
     * queues a hide after 5000 ms even if the page never finishes. Each show queues its own hide.
     * Hiding stops the drawable, and any exception is only logged.
     */
    private void setLoadingVisibility(int visibility) {
        try {
            loadingImage.setVisibility(visibility);
            if (loadingImage.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingImage.setImageDrawable(loadingDrawable);
                loadingDrawable.start();

                handlerQueue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Switches to the UI thread through the activity before changing the view
                        // from the delayed task.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5000l);

            } else {
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The page loads only after an ad-service user exists. If fetching the user fails, nothing is
     * loaded and no error is shown.
     */
    private void initAds() {
        if (AdsFacade.getBannerAds().getCurrentUser() == null) {
            AdsFacade.getBannerAds().fetchUser(new AdServiceHolder.UserCallback() {
                @Override
                public void onSuccess(MemberInfo memberInfo, String token) {
                    loadContent();
                }

                @Override
                public void onError(String error) {
                }
            });
        } else {
            loadContent();
        }
    }

    private void bindViews(View view) {
        toolbar = view.findViewById(R.id.toolbar_rl);
        webView = view.findViewById(R.id.tbsWebview);
        backButton = view.findViewById(R.id.back_iv);
        closeButton = view.findViewById(R.id.close_iv);
        titleView = view.findViewById(R.id.title_tv);
        refreshButton = view.findViewById(R.id.refresh_iv);
        loadingImage = view.findViewById(R.id.loadingIv);
        swipeRefresh = view.findViewById(R.id.swiperefreshlayout);

        // Pull-to-refresh starts disabled; applyRefreshPolicy may enable it.
        webView.setSwipeRefreshLayout(swipeRefresh, false);
        // The custom view holds the error view and its button so that showErrorPage can display
        // them.
        webView.errorView = view.findViewById(R.id.netErrorView);
        webView.errorView.reloadButton = view.findViewById(R.id.reloadPageBtn);

        backButton.setOnClickListener(createNoopListener());
        closeButton.setOnClickListener(createCloseListener());
        refreshButton.setOnClickListener(createRefreshListener());
        webView.errorView.reloadButton.setOnClickListener(createRetryListener());


        // set webviewclient
        if (DeviceUtils2.getSdkInt() <= 25 && DeviceUtils2.isSpecialRom()) {
            // On SDK 25 or lower with a special ROM, the client is set by reflection on an inner
            // system WebView read from a field of the custom view. If that reflection fails, no
            // client is installed. This client has no onPageStarted, so the loading indicator is
            // not shown on this path.
            try {
                Field innerWebViewField = webView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                innerWebViewField.setAccessible(true);
                android.webkit.WebView innerWebView = (android.webkit.WebView) innerWebViewField.get(webView);
                innerWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // URLs that start with neither of two prefixes go to an external activity,
                        // with a toast when none resolves. Returning true keeps the web view from
                        // loading them.
                        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                                ToastUtils2.showText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                // NEW_TASK lets the external app start in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                startActivity(intent);
                            }
                            return true;
                        }

                        // Other URLs are loaded by hand on the outer custom view. The header map
                        // holds the captured header only when one was seen; otherwise it is empty.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        if (!TextUtils.isEmpty(capturedHeader)) {
                            extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), capturedHeader);
                            webView.loadUrl(url, extraHeaders);
                        } else {
                            webView.loadUrl(url, extraHeaders);
                        }

                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Hides the loader and stops any pull-to-refresh spinner once the page
                        // finishes.
                        setLoadingVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        super.onPageFinished(view, url);
                    }
                });

            } catch (Exception e) {
            }
        } else {
            // Default path, using the X5 client on the custom view itself.
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                    // Clears any earlier error view as each new page starts.
                    setLoadingVisibility(View.VISIBLE);
                    BrowserFragment.this.webView.errorView.setVisibility(View.GONE);
                    super.onPageStarted(webView, s, bitmap);
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    setLoadingVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    super.onPageFinished(webView, s);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
                    super.onReceivedError(webView, i, s, s1);
                    // This older error callback shows the error page for every reported error,
                    // using the failing URL.
                    BrowserFragment.this.webView.showErrorPage(activity, i, s1);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    // Only main-frame failures replace the page; a failing image or script does
                    // not.
                    if (webResourceRequest.isForMainFrame()) {
                        BrowserFragment.this.webView.showErrorPage(activity, webResourceError.getErrorCode(), webResourceRequest.getUrl().toString());
                    }
                }

                @Override
                @TargetApi(21)
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    // Both overrides just defer to the default handling.
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }

                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }

                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                    // Runs for every request the page makes and keeps only the latest value of the
                    // watched header. Returning super leaves the request to load normally.
                    String strUrl = webResourceRequest.getUrl().toString();
                    Map<String, String> headers = webResourceRequest.getRequestHeaders();
                    if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        capturedHeader = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                    // Same routing as the reflective client: external schemes leave the app, and
                    // other links reload with the captured header.
                    if (!s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(s));
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            ToastUtils2.showText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                        return true;
                    }

                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(capturedHeader)) {
                        extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), capturedHeader);
                        webView.loadUrl(s, extraHeaders);
                    } else {
                        webView.loadUrl(s, extraHeaders);

                    }
                    return true;
                }
            });
        }
        // Routes every file-chooser entry point to openImagePicker after storing the matching
        // callback. Each new request overwrites the stored callback.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            // Older signatures receive a single-URI callback, kept in uploadMessage.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImagePicker();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImagePicker();
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                BrowserFragment.this.filePathCallback = filePathCallback;
                openImagePicker();
                return true;
            }
        });

        // Runs last, once webView is bound.
        setupWebView();
    }

    public void setupWebView() {
        // Exposes both bridge objects to page scripts under fixed names; the bridges must already
        // be built.
        webView.addJavascriptInterface(jsBridge2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    // on inactive
    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused and resumed only after onPageRefresh has marked the page visible.
        if (userVisible && webView != null) {
            webView.onPause();
        }
    }

    // on activity resume
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the registry listeners first, then the local receivers registered in
        // onCreateView.
        cleanup();
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(wxShareReceiver);
        }
        super.onDestroy();
    }

    // on view visible changed
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only calls super; userVisible is not changed here.
        super.setUserVisibleHint(isVisibleToUser);
    }


    //===========================================================================
    //                      custome interfaces callback
    //===========================================================================
    @Override
    public void onReady() {
        // Passes the empty-result notice to the page through Logger.
        Logger.deliverEmpty(webView);
    }

    @Override
    public void onStateEvent(String filename, int reason) {
        // Builds a script URL around the filename and reason, then runs it on the UI thread
        // because the caller's thread is not known.
        final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + filename + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(message);
            }
        });
    }

    @Override
    public void onPageRefresh() {
        // Acts only on the first call: it marks the page visible and, if load requests arrived
        // earlier, runs one script for all of them.
        if (userVisible == false) {
            userVisible = true;
            if (pendingLoads > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }


    /**
     * Kept so that the result for request code 17 can repeat the same request.
     */
    private AppLaunchParams launchParams;

    public void requestUsageAccess(AppLaunchParams params) {
        launchParams = params;
        // UsageAccessHelper receives this fragment as its callback.
        UsageAccessHelper.handleUsageRequest(params, this);
    }

    /**
     * Needs both a non-blank URL and config. Example: a URL with config "{}" parses to a non-null
     * empty BarConfig, so pendingLoads resets, the URL is cached, loaded is cleared and the URL
     * loads. Config JSON that yields null shows a toast and changes nothing.
     */
    public void loadWithConfig(String newUrl, String config) {
        if (!TextUtils.isEmpty(newUrl) && !TextUtils.isEmpty(config)) {
            barConfig = new Gson().fromJson(config, BarConfig.class);
            if (barConfig == null) {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            pendingLoads = 0;
            url = newUrl;
            MMKV.defaultMMKV().encode(PREF_KEY_URL, url);
            loaded = false;
            loadContent();
            return;
        }
        Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    public void applyStatusBar() {
        // Sets the status bar style only when the config has a statusbar section, using its dark
        // flag.
        if (barConfig != null) {
            if (barConfig.getStatusbar() != null) {
                DeviceUtils2.setStatusBarStyle(getActivity(), true, null, barConfig.getStatusbar().isDark());
            }
        }
    }

    /**
     * Offsets the toolbar below the system bar: getWindowOffset when a navigation bar exists,
     * otherwise getWindowFlags. Any exception, such as toolbar params that are not FrameLayout
     * params, is logged and the rest of the setup is skipped.
     */
    public void applyRefreshPolicy(BarConfig config) {
        if (config != null) {
            try {
                applyStatusBar();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();

                int top = 0;

                if(AdSdk.hasNavBar(activity)){
                    top=AdSdk.getWindowOffset(activity);
                }else{
                    top=AdSdk.getWindowFlags(activity);
                }

                params.topMargin = top;
                toolbar.setLayoutParams(params);
                // Without buttonInfo, the refresh button and pull-to-refresh keep their defaults.
                if (config.getButtonInfo() != null) {
                    // refresh
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.GONE);
                    }

                    // With no swipe layout, only the refresh button is set up.
                    if (swipeRefresh == null) {
                        return;
                    }
                    // pull down
                    if (config.getButtonInfo().hasPullToRefresh() == true) {
                        // When enabled, a pull runs a fixed script in the page rather than
                        // reloading it.
                        webView.setSwipeRefreshLayout(swipeRefresh, true);
                        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefresh, false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exposes the bound web view; it is null before onCreateView.
     */
    public com.tencent.smtt.sdk.WebView getWebView() {
        return (webView);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return (swipeRefresh);
    }

    @Override
    public Activity getHostActivity() {
        return (activity);
    }

    /**
     * The counter grows on every call. When visible, a script runs at once; before that,
     * onPageRefresh sends a single script later.
     */
    public void onNewLoadRequest() {
        pendingLoads++;
        if (webView != null && userVisible) {
            if (pendingLoads > 0) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reloadIfReady() {
        // Runs the fixed script only when the view is bound; otherwise the call does nothing.
        if (webView != null) {
            webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed() {
        // Each of these host callbacks forwards its result to the page through a Logger helper.
        Logger.deliverFailure(webView);
    }

    @Override
    public void deliverCaptcha(boolean flagged, String url) {
        Logger.deliverFlagged(webView, flagged, url);
    }

    @Override
    public void onVideoDone(String name, String md5) {
        Logger.deliverCombined(webView, name, md5);
    }

    /**
     * Code 1 parses an AdPanelInfo and opens VideoRewardActivity; code 2 parses an AdSimpleInfo
     * and opens PullDialogActivity. After adConfig.time seconds, jsBridge2 shows a video ad of the
     * configured type. Example: a time of 3 waits 3000 ms. Parse errors skip everything, and other
     * codes are ignored.
     */
    @Override
    public void onPullVideo(int code, String data) {
        if (code == 1) {
            if (!DeviceUtils2.isBlank(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    final AdPanelInfo panelInfo = new AdPanelInfo();
                    panelInfo.jsonToObject(object);

                    if (!DeviceUtils2.isBlank(data)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), panelInfo);
                        intent.setClass(getActivity(), VideoRewardActivity.class);
                        startActivity(intent);
                    }

                    handlerQueue.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge2.showVideoAdWithType(panelInfo.adConfig.adType,
                                    panelInfo.adConfig.adCode, null);
                        }
                    }, panelInfo.adConfig.time*1000);
                } catch (Exception e) {
                    return;
                }
            }
        } else if (code == 2) {
            if (!DeviceUtils2.isBlank(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    final AdSimpleInfo simpleInfo = new AdSimpleInfo();
                    simpleInfo.jsonToObject(object);

                    if (!DeviceUtils2.isBlank(data)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), simpleInfo);
                        intent.setClass(getActivity(), PullDialogActivity.class);
                        startActivity(intent);
                    }

                    handlerQueue.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge2.showVideoAdWithType(simpleInfo.adConfig.adType,
                                    simpleInfo.adConfig.adCode, null);
                        }
                    }, simpleInfo.adConfig.time*1000);
                } catch (Exception e) {
                }
            }
        }
    }
}
