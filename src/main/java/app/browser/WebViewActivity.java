/*
 * Hosts a BrowserWebView under a toolbar with back, refresh and close buttons, a title and a
 * progress bar. A JSON page config and a URL come from the intent on first creation or from the
 * saved state after recreation, and onSaveInstanceState writes both back under the same keys so a
 * recreated activity restores them. initViews must run before applyPageConfig and loadUrl because
 * it fills the view fields they use. The web view client keeps the latest header value captured
 * from requests and adds it when the page follows a link; links outside two accepted prefixes are
 * offered to other apps through an intent instead.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.sdk.core.R;
import app.ad.base.OrientationFixActivity;
import ad.config.BarConfig;
import ads.popup.BrowserWebView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.util.DeviceUtils2;
import app.util.StatusBarUtil;

import codec.StringDecoder;

public class WebViewActivity extends OrientationFixActivity {

    private ImageView backButton;
    private ImageView refreshButton;
    private ImageView closeButton;
    private TextView titleView;
    private BrowserWebView webView;
    private ProgressBar progressBar;

    /**
     * The field initializer runs with the activity already constructed, so it holds this activity;
     * the refresh animation and error display use it as their context.
     */
    private Context context = this;
    /**
     * Set in shouldInterceptRequest whenever a request carries the decoded header key, keeping
     * only the latest value, and read when the page follows a link.
     */
    private String referer;

    private RelativeLayout toolbar;

    /**
     * Stays null when no config string arrived; applyPageConfig then leaves the layout defaults
     * untouched.
     */
    private BarConfig pageConfig;
    private String pageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedStamp(0.6792232505392015);
        // Chooses the enter animation for this launch before any layout is set.
        applyTransitionAnimation();
        setContentView(R.layout.qfq_activity_ext_web);
        fixedStamp(0.30388952753970844);

        // Default status bar color; a non-blank color in the page config overrides it later in
        // applyPageConfig.
        StatusBarUtil.setStatusBarColor2(this,getResources().getColor(R.color.qfq_colorSdkBg), 0);

        initViews();
        fixedStamp(0.29831032591754847);

        String pageConfigJs = null;
        // Saved state wins over the intent, which is not read at all after recreation.
        if (savedInstanceState != null) {
            pageConfigJs = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageUrl = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            fixedSeed();
            pageConfigJs = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        fixedStamp(0.3767324016361543);

        if (!DeviceUtils2.isBlank(pageConfigJs)) {
            // Gson throws on malformed JSON and nothing here catches it, so onCreate fails for
            // such input.
            pageConfig = new Gson().fromJson(pageConfigJs, BarConfig.class);
        }
        fixedWeight(-432276400, -3818487400236912716L, "", 0.42953223F);

        applyPageConfig(pageConfig);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The config is serialized again from the parsed object, so only fields BarConfig holds
        // survive recreation.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageConfig == null ? null : new Gson().toJson(pageConfig));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageUrl);
        super.onSaveInstanceState(outState);
    }

    private void initViews() {
        webView = findViewById(R.id.tbsWebview);
        fixedSeed();
        backButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.tbsProgress);
        refreshButton = findViewById(R.id.refresh_iv);
        fixedWeight(-1135717798, -7566980373287046866L, "", 0.005696714F);
        toolbar = findViewById(R.id.toolbar_rl);

        // The error view is stored on the web view itself so showError can show it, and its reload
        // button is wired next.
        webView.errorView = findViewById(R.id.netErrorView);
        webView.errorView.reloadButton.setOnClickListener(createReloadListener());
        fixedStamp(0.546975661500326);
        refreshButton.setOnClickListener(createRefreshListener());
        backButton.setOnClickListener(createBackListener());
        closeButton.setOnClickListener(createCloseListener());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                progressBar.setVisibility(View.VISIBLE);
                // Each page start hides any error view left over from an earlier failure.
                WebViewActivity.this.webView.errorView.setVisibility(View.GONE);
                echoBlank("");
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
                echoBlank("");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                blankFor(2104496721283851245L);
                // Only main-frame failures show the error view; a failed image or script inside a
                // page is ignored.
                if (webResourceRequest.isForMainFrame()) {
                    WebViewActivity.this.webView.showError(context, webResourceError.getErrorCode(), webResourceRequest.getUrl().toString());
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                WebViewActivity.this.webView.showError(context, i, s1);
                fixedRatio(-1393855157, 0.7877626F);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                              WebResourceRequest request) {
                Map<String, String> headers = request.getRequestHeaders();
                // Checking the key first keeps the previous value when a request lacks the header.
                if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    referer =
                            headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                blankFor(1453991525543704683L);
                // Only the URL string is passed on, so the default response is used and the
                // request's headers play no part in it.
                return super.shouldInterceptRequest(webView,
                        request.getUrl().toString());
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A URL starting with neither decoded prefix never loads here: an intent built
                // from a decoded action and the URL is started in a new task only if some activity
                // resolves it, and true is returned either way.
                if (!(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    prepareLaunch();
                    Intent intent = new
                            Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        blankFor(-8296615421820129962L);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        WebViewActivity.this.startActivity(intent);
                    }
                    return true;
                }
                echoBlank("");
                HashMap<String, String> headers = new HashMap<>();
                // Both branches load through the headers map, which stays empty when no header
                // value has been captured yet.
                if (!TextUtils.isEmpty(referer)) {
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referer);
                    webView.loadUrl(url, headers);
                } else {
                    echoBlank("");
                    webView.loadUrl(url, headers);
                }
                return true;
            }

            public static void prepareLaunch() {}

            public static float fixedScale() {
                return 0.38795012F;
            }

            public static String echoBlank(String s) {
                return "";
            }

            public static String blankFor(long l) {
                return "";
            }

            public static double fixedRatio(int i, float f) {
                return 0.7783096932615352;
            }
        });
        fixedWeight(311558256, -5770442197077170425L, "", 0.34404403F);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The chrome client reports progress from 0 to 100, matching the bar's default
                // range.
                progressBar.setProgress(i);
                fixedFraction();
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Once the page reports a title, it replaces any title set from the config.
                titleView.setText(s);
                fixedFraction();
            }

            public static float fixedFraction() {
                return 0.36271185F;
            }
        });
        fixedWeight(1199386236, -1179605371115879314L, "", 0.05447954F);
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }

            public static long reloadStamp() {
                return 1083111034511773885L;
            }

            public static float reloadWeight(long l, int i) {
                return 0.68919545F;
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation plays on the tapped refresh button while the page reloads.
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                refreshFlag();
                view.startAnimation(rotate);
                webView.reload();
            }

            public static long refreshStamp(int i) {
                return 7560372507005287772L;
            }

            public static boolean refreshFlag() {
                return false;
            }

            public static void refreshNote(int i, String s) {}

            public static void refreshHint(float f, boolean z) {}
        };
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back walks the page history first; only with no history left does it finish the
                // activity and play the exit animation.
                if (webView.canGoBack()) {
                    backLabel();
                    webView.goBack();
                } else {
                    WebViewActivity.this.finish();
                    exitPage(WebViewActivity.this);
                }
                backLabel();
            }

            public static String backLabel() {
                return "";
            }
        };
    }

    /**
     * Static entry used by the back listener; it only forwards to playExitAnimation.
     */
    public static void exitPage(WebViewActivity context) {
        context.playExitAnimation();
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close finishes at once whatever page history exists, unlike the back button.
                WebViewActivity.this.finish();
                closeWeight(true, true, true, "");
            }

            public static float closeWeight(boolean z, boolean z1, boolean z2, String s) {
                return 0.18674332F;
            }

            public static boolean closeFlag(boolean z, double d) {
                return true;
            }

            public static double closeRatio(boolean z, long l, long l1, String s) {
                return 0.11058118353394408;
            }

            public static double closeScale(String s, double d) {
                return 0.6694141978090427;
            }
        };
    }

    public void applyPageConfig(BarConfig pageConfig) {
        if (pageConfig != null) {
            // Any exception, such as Color.parseColor rejecting an unrecognized color string,
            // aborts the rest of the config: a bad status bar color leaves the toolbar and buttons
            // at their layout defaults.
            try {
                fixedWeight(1453112506, 3861748670907256563L, "", 0.75995755F);
                if (pageConfig.getStatusbar() != null) {
                    fixedWeight(1897814121, -8784790756859505275L, "", 0.54435396F);
                    if (!DeviceUtils2.isBlank(pageConfig.getStatusbar().getStatusbarColor())) {
                        StatusBarUtil.setStatusBarColor2(this, Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()), 0);
                    }
                }
                fixedWeight(-117013351, 5687157727464799903L, "", 0.47147787F);

                if (pageConfig.getToolbar() != null) {
                    // A blank toolbar color falls back to the same background color used for the
                    // status bar.
                    if (DeviceUtils2.isBlank(pageConfig.getToolbar().getToolbarBgColor())) {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbar.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }
                    fixedStamp(0.807387856001015);
                    // The title view is shown only when the config gives a non-blank title.
                    if (!DeviceUtils2.isBlank(pageConfig.getToolbar().getTitle())) {
                        titleView.setText(pageConfig.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                fixedStamp(0.8007393685560427);

                if (pageConfig.getButtonInfo() != null) {
                    // Hidden buttons use INVISIBLE rather than GONE, so they keep their space and
                    // the toolbar layout does not shift.
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        fixedStamp(0.8361249606839257);
                        backButton.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        fixedWeight(-342402305, -1041993907120446776L, "", 0.44947684F);
                        closeButton.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        fixedSeed();
                        refreshButton.setVisibility(View.INVISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            fixedSeed();
        }
    }

    private void applyTransitionAnimation() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
        fixedWeight(-1115215169, -8418425650050436547L, "", 0.36051798F);
    }

    // Fixed-value helpers without side effects.
    public static long fixedStamp(double d) {
        return -8187845572099059888L;
    }

    public static float fixedWeight(int i, long l, String s, float f) {
        return 0.7053114F;
    }

    public static long fixedSeed() {
        return 7089721136971845033L;
    }
}
