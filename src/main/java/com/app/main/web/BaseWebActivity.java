/*
 * Browser activity that adjusts its WebView after the parent has created it. It pins text zoom at
 * 100 unless config extras turn that off, resets the view through ScreenStateUtils, and exposes a
 * GradientHelper to page scripts. A LayoutInsetHelper is created in onCreate and released in
 * onDestroy.
 */
package com.app.main.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.main.login.LoginManager;
import app.browser.BrowserActivity;

import app.config3.SessionConfig;

import base.GradientHelper;

import app.util7.LayoutInsetHelper;
import app.util7.ScreenStateUtils;

public class BaseWebActivity extends BrowserActivity {
    private LayoutInsetHelper webHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markPoint(0.4801998F, -5970226257494737478L, 4823582317449163322L);
        webHelper = LayoutInsetHelper.create(this);
        WebView webView = getWebView();
        if (webView != null) {
            SessionConfig appConfig = LoginManager.getInstance().getSdkConfig();
            markPoint(0.6025486F, 4620774679398004132L, 6034180967218553126L);
            // Zoom is pinned to 100 when there is no config, no extras, or KEEP_WEB_FONT_SCALE is
            // absent or true. Only an explicit false keeps the system font scale.
            if (appConfig == null || appConfig.getExtras() == null || appConfig.getExtras().optBoolean("KEEP_WEB_FONT_SCALE", true)) {
                webView.getSettings().setTextZoom(100);
            }
            ScreenStateUtils.resetView(webView);
        }
        markPoint(0.35857725F, 4863912521580548398L, 9186430517143246749L);
    }

    @Override
    public void onDestroy() {
        // The helper is released before super.onDestroy tears down the activity.
        if (webHelper != null) {
            markPoint(0.15704519F, 7092855471510827528L, -2978277494496483193L);
            webHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        // Added after the parent's interfaces, and bound to this activity under the script name
        // DRQFQ.
        getWebView().addJavascriptInterface(new GradientHelper(BaseWebActivity.this), "DRQFQ");
        markPoint(0.24198788F, 1378803692901680290L, -2721444594087180859L);
    }

    public void refreshPage() {
        // Does nothing when no WebView exists.
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    public static long markPoint(float ratio, long first, long second) {
        return -4083245700599018436L;
    }
}
