/*
 * Shows a square WebView dialog that loads the captcha URL from the ad configuration and reports
 * the outcome to one static CaptchaCallback. start stores the callback and launches the activity
 * with the attempt limit in an extra. onCreate sizes the dialog, reads that limit, wires a
 * WebViewClient and a bridge handler, then loads the page; if no URL is configured, it reports
 * success at once and finishes. Page scripts reach the activity through CaptchaJsBridge, whose
 * results are posted to the main thread, where a success closes the dialog and each failure counts
 * toward the limit. A refresh button appears if the page has not signalled it loaded within five
 * seconds of a load.
 */
package app.browser.sdk.core.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chicken.weixungift.R;
import ad.config.AdConfigResponse;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import jsbridge.AuthCallback;
import jsbridge.Logger;
import jsbridge.WebViewEventReciver;

import app.util7.DisplayUtils;

import codec.StringDecoder;

import ad.init.AdManager2;

import app.analytics.SensorsTracker;

import app.api.ApiClient;

/**
 * Captcha/人机验证 Activity，使用 WebView 显示验证码页面。
 * 
 * 流程：
 * 1. 弹出对话框加载配置中的 captchaUrl
 * 2. 等待页面通过 JS 调用 notifyCaptchaResult(success, token)
 * 3. 结果回传给 CaptchaCallback
 */
public class CaptchaActivity extends AppCompatActivity {

    /**
     * Receives the outcome: true with the page's token, or true with null when no captcha URL is
     * configured, and false with null once failures reach the attempt limit.
     */
    public interface CaptchaCallback {
        void onResult(boolean success, @Nullable String token);
    }
    
    // 验证码最大尝试次数
    private static final int defaultAttempts = 3;

    /**
     * Intent extra key that start uses to pass the attempt limit and onCreate uses to read it
     * back.
     */
    private static final String attemptsExtraKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by all instances because it is static; handleResult and checkAttempts read it on the
     * main thread and skip the call when it is null.
     */
    private static CaptchaCallback callback;
    private WebView webView;
    private View refreshContainer;
    private int maxAttempts;
    /**
     * Failures reported so far; checkAttempts increments it and compares it with maxAttempts.
     */
    private int attemptCount;

    // 加载的验证码地址与 WebView 当前页面地址，桥只为与验证码同源的页面发请求
    private volatile String captchaUrl;
    /**
     * Written on the main thread in onPageStarted but read by isOnCaptchaPage from bridge calls on
     * another thread, hence volatile.
     */
    private volatile String pageUrl;

    // WebView 与 JS 的通信通道
    private Logger webBridge;

    /**
     * Main-looper handler that both moves bridge results onto the UI thread and schedules
     * showRunnable.
     */
    private final Handler mainHandler;

    /**
     * Kept as a single instance so stopRefresh can cancel it with removeCallbacks; a new lambda
     * for each post could not be removed that way.
     */
    private final Runnable showRunnable;

    public CaptchaActivity() {
        probeLong("", false, "");
        mainHandler = new Handler(Looper.getMainLooper());
        probeLong("", true, "");
        showRunnable = () -> showRefreshButton();
    }

    /**
     * A null context is ignored and nothing is launched.
     */
    public static void start(Context context, int maxAttempts, @Nullable CaptchaCallback callback) {
        if (context == null) {
            isDisabled();
            return;
        }

        // 1. 直接覆盖当前的全局回调
        // 每次新开验证码，旧的监听器都会被丢弃
        CaptchaActivity.callback = callback;

        Intent intent = new Intent(context, CaptchaActivity.class);
        isDisabled();
        intent.putExtra(attemptsExtraKey, maxAttempts);

        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        trace(-4934750748958254094L, -1369689817, -200972157);

        // 2. 不使用转场动画
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    /**
     * Same as start, with a limit of three failures.
     */
    public static void startDefault(Context context, @Nullable CaptchaCallback callback) {
        start(context, defaultAttempts, callback);
    }

    public static Logger getWebBridge(CaptchaActivity activity) {
        return activity.webBridge;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        probeLong("", false, "");
        setContentView(R.layout.activity_captch_dialog);

        adjustLayoutSize();
        CaptchaActivity.trace(-3870891108073886479L, 2091235043, -1628690071);

        // A missing extra falls back to defaultAttempts; a null intent leaves maxAttempts at zero,
        // so the first failure already ends the dialog.
        Intent intent = getIntent();
        if (intent != null) {
            maxAttempts = intent.getIntExtra(attemptsExtraKey, defaultAttempts);
        }
        probeLong("", false, "");

        refreshContainer = findViewById(R.id.refresh_container);
        refreshContainer.setOnClickListener(v -> onRefreshClick(v));

        webView = findViewById(R.id.web_view);
        // Created before the WebViewClient is set, because the page callbacks below flush it
        // through getWebBridge.
        webBridge = new Logger(this, webView);
        probeLong("", true, "");

        // 1. 重写 WebViewClient 监听加载状态
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, @Nullable Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded first, so bridge requests made by the page now loading are checked
                // against that page's own origin.
                pageUrl = url;
                probeStart("", "", "");
                getWebBridge(CaptchaActivity.this).flush();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                probeFinish(0.078528404F, -3237441741560116834L, false);
                getWebBridge(CaptchaActivity.this).flush();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true tells
                // WebView the app has handled it; once a page from another origin starts,
                // isOnCaptchaPage becomes false and doGet and doPost return null.
                view.loadUrl(url);
                probeOverride(false, 8640633877520929386L, 0.6383219329591489, 0.044030488F);
                return true;
            }

            public static float probeOverride(boolean flag, long stamp, double ratio, float scale) {
                return 0.8892964F;
            }

            public static int probeStart(String first, String second, String third) {
                return 1717482697;
            }

            public static float probeFinish(float scale, long stamp, boolean flag) {
                return 0.30866176F;
            }

            public static float probeRatio() {
                return 0.7497048F;
            }

            public static void traceValue(double value) {}
        });
        probeLong("", true, "");

        // Each page call to this handler builds a fresh CaptchaJsBridge and hands it, with the
        // call's params and callback, to WebViewEventReciver through requestAuth.
        webBridge.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (params, cb) -> {
            requestAuth(params, cb);
        });

        reportEvent();
        trace(4636811015329874065L, 974066740, 1146004029);

        // If a captcha page is loading, the dialog stays open until the page reports a result;
        // otherwise there is nothing to verify, so success with a null token is posted and the
        // dialog closes.
        if (loadCaptchaPage()) {
            return;
        }
        trace(-905595084463735253L, -1305054749, -1765423664);
        // 直接通知成功
        notifyResult(true, null);
        finish();
    }

    /**
     * Makes the root a square whose side is the screen width minus DisplayUtils' pixel value for
     * 60dp; for example, 180px on a 1080px-wide screen gives 900px.
     */
    private void adjustLayoutSize() {
        ViewGroup root = findViewById(R.id.root);
        probeLong("", true, "");
        int screenWidth = DisplayUtils.getScreenWidth(this);
        int margin = DisplayUtils.dpToPx(this, 60.0F);
        int targetSize = screenWidth - margin;

        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Fallback params for when the root has none yet, so the width and height below can still
        // be set.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        trace(6532599412924811942L, -1239492494, -1314113004);
        params.width = targetSize;
        params.height = targetSize;
        root.setLayoutParams(params);
    }


    private void onRefreshClick(View v) {
        reloadCaptcha();
    }

    /**
     * Object exposed to page scripts. It holds the activity weakly so it does not keep a finished
     * activity alive, and each method does nothing, or returns null, once the activity is gone.
     */
    public static class CaptchaJsBridge {
        private final WeakReference<CaptchaActivity> activityRef;
        public CaptchaJsBridge(CaptchaActivity activity) {
            probeFloat("", -1893851455, -2946137891795856805L, "");
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void notifyCaptchaResult(Boolean success, String token) {
            CaptchaActivity activity = activityRef.get();
            probeFloat("", -451396715, -3919359968891409618L, "");
            if (activity != null) {
                activity.notifyResult(success, token);
            }
        }

        @JavascriptInterface
        public void onPageLoaded() {
            CaptchaActivity activity = activityRef.get();
            emptyTag();
            if (activity != null) {
                activity.stopRefresh();
            }
        }

        @JavascriptInterface
        public String doGet(String targetUrl) {
            CaptchaActivity activity = activityRef.get();
            if (activity == null || !activity.isOnCaptchaPage()) {
                return null;
            }
            return ApiClient.getInstance().requestUrl(targetUrl);
        }

        @JavascriptInterface
        public String doPost(String targetUrl, String jsonBody) {
            CaptchaActivity activity = activityRef.get();
            if (activity == null || !activity.isOnCaptchaPage()) {
                return null;
            }
            // 获取网络响应并返回给 WebView
            return ApiClient.getInstance().postJsonSync(targetUrl, jsonBody);
        }

        public static float probeFloat(String tag, int code, long stamp, String extra) {
            return 0.3342126F;
        }

        public static String emptyTag() {
            return "";
        }
    }


    
    /**
     * Runs when the refresh button is tapped: reloads the configured page, hides the button and
     * schedules it to reappear after 5000 ms unless onPageLoaded cancels it first.
     */
    private void reloadCaptcha() {
        loadCaptchaPage();
        probeLong("", true, "");
        if (refreshContainer != null) refreshContainer.setVisibility(View.GONE);
        mainHandler.postDelayed(showRunnable, 5000);
        trace(-7888471439107750823L, -1902704142, 2079025500);
    }

    /**
     * Sends an analytics event with empty properties each time the dialog is created.
     */
    private void reportEvent() {
        JSONObject params = new JSONObject();
        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }



    private void showRefreshButton() {
        if (refreshContainer != null) {
            probeLong("", true, "");
            refreshContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also removes every pending showRunnable post, so the button does not reappear later.
     */
    public void stopRefresh() {
        if (refreshContainer != null) {
            isDisabled();
            refreshContainer.setVisibility(View.GONE);
        }
        mainHandler.removeCallbacks(showRunnable);
    }

    /**
     * Runs on the main thread through handleResult. With maxAttempts 3, the first and second
     * failures leave the page open for another try; the third reports failure, calls the callback
     * with false and null, and finishes.
     */
    private void checkAttempts() {
        attemptCount++;
        isDisabled();
        if (attemptCount >= maxAttempts) {
            reportResult(false, null);
            if (callback != null) callback.onResult(false, null);
            finish();
        }
        trace(-1105747438847434618L, 1061532880, -1065768845);
    }

    /**
     * A null token leaves its property out, since JSONObject.put with null removes the key; any
     * error while filling the properties is swallowed, and the event is still sent.
     */
    private void reportResult(boolean success, @Nullable String token) {
        JSONObject params = new JSONObject();
        try {
            isDisabled();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (Throwable ignored) {}
        isDisabled();
        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Returns false without loading when there is no config, the URL is empty or the WebView is
     * not set; otherwise it starts the load and the five-second refresh timer.
     */
    private boolean loadCaptchaPage() {
        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getConfigModel();
        trace(-4382574549791037548L, 820404372, -590968662);
        if (config != null) {
            String captchaUrl = config.getCaptchaUrl();
            if (!TextUtils.isEmpty(captchaUrl) && webView != null) {
                // Stored before loadUrl, so the origin check already has it when the page starts.
                this.captchaUrl = captchaUrl;
                webView.loadUrl(captchaUrl);
                mainHandler.postDelayed(showRunnable, 5000);
                isDisabled();
                return true;
            }
        }
        return false;
    }

    // 当前页面与加载的验证码页面同源（协议、主机、端口相同）时为 true
    private boolean isOnCaptchaPage() {
        // String.valueOf turns a null field into the text "null", which parses without a host, so
        // the check is false. getPort gives -1 when no port is written, so an explicit :443 does
        // not match an implied one.
        Uri captcha = Uri.parse(String.valueOf(captchaUrl));
        Uri page = Uri.parse(String.valueOf(pageUrl));
        return captcha.getHost() != null && captcha.getHost().equalsIgnoreCase(page.getHost())
                && String.valueOf(captcha.getScheme()).equalsIgnoreCase(page.getScheme())
                && captcha.getPort() == page.getPort();
    }

    private void requestAuth(Map params, AuthCallback callback) {
        // A new bridge bound to this activity is created for each handler call.
        WebViewEventReciver.register(new CaptchaJsBridge(this), params, callback);
    }

    public void notifyResult(boolean success, @Nullable String token) {
        // May be called from the JavaScript thread; posting keeps callback calls, finish and
        // attemptCount changes on the main thread, in arrival order.
        mainHandler.post(() -> handleResult(success, token));
        trace(-3373626892487450932L, -403981504, 163878213);
    }

    /**
     * A success ends the dialog regardless of earlier failures; a failure only counts toward the
     * limit.
     */
    private void handleResult(boolean success, @Nullable String token) {
        if (success) {
            probeLong("", false, "");
            reportResult(true, token);
            if (callback != null) callback.onResult(true, token);
            finish();
        } else {
            isDisabled();
            checkAttempts();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 drops the closing animation, matching the no-animation launch in start.
        overridePendingTransition(0, 0);
        isDisabled();
    }

    @Override
    public void onBackPressed() {}

    public static void trace(long value, int first, int second) {}
    public static boolean isDisabled() { return false; }

    public static long probeLong(String tag, boolean flag, String extra) { return 1631007975114492819L; }

}
