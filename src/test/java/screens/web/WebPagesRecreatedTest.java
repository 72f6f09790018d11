package screens.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ad.config.UserInfoBean;
import ad.init.AdManager2;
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

    private static void signIn() {
        AdManager2.getInstance().setAccountInfo(new Gson().fromJson(
                "{\"model\":{\"id\":\"7\",\"time\":\"2024-01-01 00:00:00\"},\"ext\":{\"token\":\"member-token\"}}", UserInfoBean.class));
    }
}
