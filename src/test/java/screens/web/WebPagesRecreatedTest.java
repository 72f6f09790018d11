package screens.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ad.config.UserInfoBean;
import ad.init.AdManager2;
import app.browser.BrowserActivity;
import app.browser.WebViewActivity;
import app.browser.WebViewActivity2;
import app.browser2.BrowserFragment;
import app.sdk.core.R;
import codec.StringDecoder;
import start.AppStart;

/**
 * The web pages, recreated from their saved state as after a rotation or the process's death, come
 * back with the page config and URL they were opened with. This build reads the two under one key,
 * so the one value given, "{}" (an empty page config), serves as both.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesRecreatedTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PAGE = "{}";

    @After
    public void signOut() {
        AdManager2.getInstance().setAccountInfo(null);
    }

    /** The outside-link page loads its page again. */
    @Test
    public void webViewActivityLoadsItsPageAgain() {
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(KEY, PAGE)).setup();
        WebView web = page.recreate().get().findViewById(R.id.tbsWebview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    /** A signed-in member's web page stays open with its page instead of closing for want of a URL. */
    @Test
    public void webViewActivity2StaysOpen() {
        signIn();
        ActivityController<WebViewActivity2> page = Robolectric.buildActivity(WebViewActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity2.class).putExtra(KEY, PAGE)).setup();
        assertFalse(page.recreate().get().isFinishing());
    }

    /** A signed-in member's web tab loads its page again. */
    @Test
    public void browserFragmentLoadsItsPageAgain() throws Exception {
        AppStart.run(System.out, 2);
        signIn();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle args = new Bundle();
        args.putString(KEY, PAGE);
        BrowserFragment tab = new BrowserFragment();
        tab.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "web").commitNow();
        BrowserFragment again = (BrowserFragment) host.recreate().get().getSupportFragmentManager().findFragmentByTag("web");
        assertEquals(PAGE, shadowOf((WebView) again.getWebView().getChildAt(0)).getLastLoadedUrl());
    }

    /**
     * A failed request from within a page, here a script fetching the page's own address, leaves the
     * page shown; only the page's own failed load shows the error view.
     */
    @Test
    public void onlyTheMainFrameFailingShowsTheErrorView() {
        signIn();
        for (Class<? extends Activity> type : Arrays.asList(WebViewActivity.class, WebViewActivity2.class, BrowserActivity.class)) {
            Activity page = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(KEY, PAGE)).setup().get();
            View found = page.findViewById(R.id.tbsWebview);
            WebView web = found instanceof WebView ? (WebView) found : (WebView) ((ViewGroup) found).getChildAt(0);
            View errorView = page.findViewById(R.id.netErrorView);

            shadowOf(web).getWebViewClient().onReceivedError(web, request(web.getOriginalUrl(), false), connectError());
            assertEquals(type.getName(), View.GONE, errorView.getVisibility());
            shadowOf(web).getWebViewClient().onReceivedError(web, request(web.getOriginalUrl(), true), connectError());
            assertEquals(type.getName(), View.VISIBLE, errorView.getVisibility());
        }
    }

    /** A web tab opened with no URL loads the URL kept from the last one. */
    @Test
    public void browserFragmentWithNoUrlLoadsTheKeptUrl() throws Exception {
        AppStart.run(System.out, 2);
        signIn();
        MMKV.defaultMMKV().encode(KEY, "https://kept.example/");
        BrowserFragment tab = openTab(Robolectric.buildActivity(FragmentActivity.class).setup(), new Bundle());
        assertEquals("https://kept.example/", shadowOf((WebView) tab.getWebView().getChildAt(0)).getLastLoadedUrl());
    }

    /** A closed web tab leaves none of its broadcast receivers registered. */
    @Test
    public void closedBrowserFragmentLeavesNoReceiver() throws Exception {
        AppStart.run(System.out, 2);
        signIn();
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mReceivers");
        int before = receivers.size();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle args = new Bundle();
        args.putString(KEY, PAGE);
        BrowserFragment tab = openTab(host, args);
        host.get().getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        assertEquals(before, receivers.size());
    }

    private static BrowserFragment openTab(ActivityController<FragmentActivity> host, Bundle args) {
        BrowserFragment tab = new BrowserFragment();
        tab.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "web").commitNow();
        return tab;
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError connectError() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "connect failed";
            }
        };
    }

    private static void signIn() {
        AdManager2.getInstance().setAccountInfo(new Gson().fromJson(
                "{\"model\":{\"id\":\"7\",\"time\":\"2024-01-01 00:00:00\"},\"ext\":{\"token\":\"member-token\"}}", UserInfoBean.class));
    }
}
