package screens.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.browser.WebViewActivity;
import app.sdk.core.R;
import codec.StringDecoder;

/**
 * The web pages, recreated from their saved state as after a rotation or the process's death, come
 * back with the page config and URL they were opened with. This build reads the two under one key,
 * so the one value given, "{}" (an empty page config), serves as both.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesRecreatedTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PAGE = "{}";

    /** The outside-link page loads its page again. */
    @Test
    public void webViewActivityLoadsItsPageAgain() {
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(KEY, PAGE)).setup();
        WebView web = page.recreate().get().findViewById(R.id.tbsWebview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }
}
