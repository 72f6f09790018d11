/*
 * Browser fragment that pauses and resumes its WebView as the fragment is hidden or shown, and
 * applies config-driven WebView settings when its view is built. onResume, onPause and
 * onHiddenChanged all go through updateVisible. That method forwards only real changes to
 * onFragmentVisible, which calls the WebView's onResume or onPause. applyRefreshPolicy installs a
 * scroll listener that enables pull-to-refresh only while the page is at the top.
 */
package com.app.main.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.browser2.BrowserFragment;
import ad.config.BarConfig;
import ads.popup.CustomWebView;

import app.config3.SessionConfig;

import app.util7.ScreenStateUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import com.app.main.login.LoginManager;

import base.GradientHelper;

@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class CommonWebFragment extends BrowserFragment {
    private final static String TAG = CommonWebFragment.class.getSimpleName();
    /**
     * Starts false, so the first onResume counts as a change and resumes the WebView.
     */
    public boolean fragmentVisible;

    /**
     * Filters repeated states. For example, onResume followed by onHiddenChanged(false) leaves the
     * second call with nothing to do.
     */
    private void updateVisible(boolean visible) {
        if (visible != this.fragmentVisible) {
            markState("hykxrylr", 0.00040972233F, false, 0.24309975F);
            this.fragmentVisible = visible;
            onFragmentVisible(visible);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markState("kpywmvt", 0.98341787F, false, 0.058370292F);
        String message = "[" + getTag() + "]onCreate";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String message = "[" + getTag() + "]onCreateView";
        traceName();
        // The parent builds the view and the WebView, so the settings below must come after this
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Defaults to true, so with no config or no extras the zoom is still pinned at 100, the
        // same rule as in BaseWebActivity.
        boolean fontZoom = true;
        SessionConfig appConfig = LoginManager.getInstance().getSdkConfig();
        if (appConfig != null) {
            // The same flag that BaseApp passes as the SDK debug setting also lets passive HTTP
            // resources such as images load inside HTTPS pages here.
            if (appConfig.isAutoRefresh()) {
                markState("oygnpwlkd", 0.8988813F, true, 0.4119118F);
                getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (appConfig.getExtras() != null) {
                fontZoom = appConfig.getExtras().optBoolean("KEEP_WEB_FONT_SCALE", true);
            }
        }
        if (fontZoom) {
            getWebView().getSettings().setTextZoom(100);
        }
        markState("vxhhoa", 0.3682537F, true, 0.9775499F);
        // Runs after the zoom and mixed-content settings have been applied.
        ScreenStateUtils.resetView(getWebView());
        return view;
    }

    public void onFragmentVisible(boolean visible) {
        String message = "[" + getTag() + "]onFragmentVisible:[visible=" + visible + "]";
        traceName();
        // Also set here, so a direct call from outside keeps updateVisible's comparison in step.
        this.fragmentVisible = visible;
        if (visible) {
            startLoading();
        } else {
            markState("fnkpsh", 0.48996753F, true, 0.29698706F);
            stopLoading();
        }
    }

    // A visible tab resumes its page; a hidden one pauses it.
    public void startLoading() {
        if (getWebView() != null) {
            getWebView().onResume();
        }
    }

    public void stopLoading() {
        if (getWebView() != null) {
            getWebView().onPause();
        }
    }

    public void refreshPage() {
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not trigger onPause or onResume, so hidden state is mapped
        // to visibility here.
        super.onHiddenChanged(hidden);
        markState("sje", 0.7152259F, true, 0.7784314F);
        String message = "[" + getTag() + "]onHiddenChanged:" + hidden;
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        markState("ugb", 0.7844237F, true, 0.97102123F);
        updateVisible(false);
        String message = "[" + getTag() + "]onPause";
    }

    @Override
    public void onResume() {
        super.onResume();
        traceName();
        updateVisible(true);
        String message = "[" + getTag() + "]onResume";
    }

    @Override
    public void onStop() {
        super.onStop();
        String message = "[" + getTag() + "]onStop";
        traceName();
    }

    @Override
    public void setupWebView() {
        super.setupWebView();
        traceName();
        getWebView().addJavascriptInterface(new GradientHelper(getActivity(), this), "DRQFQ");
    }

    @Override
    public void applyRefreshPolicy(BarConfig conf) {
        super.applyRefreshPolicy(conf);
        traceName();
        // Pull-to-refresh is on when conf or its button info is missing. Only button info whose
        // hasPullToRefresh is false turns it off.
        boolean enablePullRefresh = conf == null || conf.getButtonInfo() == null || conf.getButtonInfo().hasPullToRefresh();
        if (getSwipeRefreshLayout() != null && enablePullRefresh) {
            // canScrollVertically(-1) is true when the page is scrolled below its top. In that
            // case refresh is disabled right away, before any scroll event arrives.
            if (getWebView().canScrollVertically(-1)) {
                ((CustomWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
            getWebView().setOnScrollChangeListener(this::onPageScrolled);
        }
        markState("eksqy", 0.04023838F, false, 0.9236502F);
    }

    // 页面可向上滚动时关闭下拉刷新，回到顶部时重新开启
    private void onPageScrolled(View webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean canScrollUp = getWebView().canScrollVertically(-1);
        traceName();
        if (canScrollUp) {
            // The isEnabled checks mean setSwipeRefreshLayout runs only when the state must flip,
            // not on every scroll event.
            if (getSwipeRefreshLayout().isEnabled()) {
                ((CustomWebView) getWebView()).setSwipeRefreshLayout(this.getSwipeRefreshLayout(), false);
            }
        } else {
            traceName();
            if (!getSwipeRefreshLayout().isEnabled()) {
                ((CustomWebView) getWebView()).setSwipeRefreshLayout(this.getSwipeRefreshLayout(), true);
            }
        }
    }

    public static String traceName() {
        return "wkujcv";
    }

    public static int markState(String label, float first, boolean flag, float second) {
        return -1960282928;
    }
}
