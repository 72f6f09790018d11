/*
 * Web page activity that adjusts WebView layout settings on creation and registers a JavaScript
 * bridge named DRQFQ. The bridge's LoadingStateManager callback forwards page requests to this
 * activity's inherited methods: refresh, bind, back control, ad display and script evaluation. It
 * reports a closed video ad back to the page's QFQ.onVideoAdClose. It closes the page by running
 * the parent back handling on the main handler.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import app.ui.sdk.web.page.bridge.BridgeWebActivity;

import annotation.NotNullMarker;

import app.ad.AdInfo;

import app.webjs.WebAppJsBridge;

import jscallback.LoadingStateManager;

public class MyWebViewActivity extends BridgeWebActivity {
    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLayout(true, 0.9128552F);
        // Settings change only when both the WebView and its settings exist, so a missing view
        // skips the layout tweaks instead of throwing.
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setUseWideViewPort(false);
            computeWidth();
            /**
             * 单列展示
             */
            getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            /**
             * 加载完整显示
             */
            getWebView().getSettings().setLoadWithOverviewMode(true);
        }
        layoutRatio();
    }

    @Override
    public void addJsInterfaces() {
        // The parent's interfaces are added first, and this bridge is then added alongside them
        // under its own name.
        super.addJsInterfaces();
        computeScale(0.8513185813381354d);
        // Page scripts reach this bridge through the window name DRQFQ passed as the second
        // argument below.
        getWebView().addJavascriptInterface(new WebAppJsBridge(this, new LoadingStateManager() {
            @Override
            public void refreshPage() {
                MyWebViewActivity.this.refreshPage();
                blend(0.69916403F, 0.38366737310652776, 0.861592F);
            }

            @Override
            public void startBind(String transactionTicket) {
                MyWebViewActivity.this.startBind(transactionTicket);
                scaleFor(0.3117619588715157);
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void enableBack() {
                MyWebViewActivity.this.enableBack();
            }

            @Override
            public void onVideoAdClose(String adUnitId, boolean show) {
                if (getWebView() != null) {
                    // escape backslashes and quotes so the id stays inside the JS string literal
                    String adUnitIdStr = TextUtils.isEmpty(adUnitId) ? "" : adUnitId.replace("\\", "\\\\").replace("\"", "\\\"");
                    // Example: the id a"b becomes a\"b, and show true gives
                    // javascript:QFQ.onVideoAdClose("a\"b",true). A null or empty id sends an
                    // empty string.
                    String script = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", adUnitIdStr, show);
                    evaluateJs(script);
                }
                scaleFor(0.6815731117796408);
            }

            @Override
            public void evaluateJs(String js) {
                MyWebViewActivity.this.evaluateJs(js);
            }

            @Override
            public void closePage() {
                // JavaScript interface calls arrive off the UI thread, so the back navigation is
                // posted to the main handler.
                MyWebViewActivity.this.mainHandler.post(() -> goBack());
                hashOf(0.90100557F, "oosw", 0.6009835F);
            }

            private void goBack() {
                // Calls the parent class's onBackPressed directly, so any back override on this
                // activity is bypassed.
                MyWebViewActivity.super.onBackPressed();
            }

            @Override
            public void disableBackHook() {
                MyWebViewActivity.this.disableBackHook();
                blend(0.83283323F, 0.05424266337786621, 0.3804462F);
            }

            @Override
            public void showAdView(AdInfo adInfo) {
                MyWebViewActivity.this.showAdView(adInfo);
            }

            public static float scaleFor(double value) {
                return 0.29808468F;
            }

            public static float blend(float first, double second, float third) {
                return 0.49226034F;
            }

            public static long hashOf(float first, String tag, float second) {
                return 6332024052828011157L;
            }
        }), "DRQFQ");
        computeWidth();
    }

    public static double computeOffset() {
        return 0.0764142805982162;
    }

    public static float computeScale(double k) {
        return 0.9650067F;
    }

    public static double computeWidth() {
        return 0.9542387821990986;
    }

    public static boolean checkLayout(boolean enabled, float ratio) {
        return false;
    }

    public static float layoutRatio() {
        return 0.51825446F;
    }

}
