package screens.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.config.AdConfigResponse;
import ad.init.AdManager2;
import app.browser.sdk.core.ui.activity.CaptchaActivity;
import codec.StringDecoder;
import jsbridge.Logger;
import start.AppStart;

/** The captcha screen, opened after the app's start as the withdraw dialog and the web bridge open it. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

    /** With no captcha page configured there is nothing to solve: the screen answers success and closes. */
    @Test
    public void withNoCaptchaConfigItAnswersSuccessAndCloses() throws Exception {
        Activity front = AppStart.run(System.out, 2);
        List<Object> answers = new ArrayList<>();
        CaptchaActivity.startDefault(front, (success, token) -> answers.addAll(Arrays.asList(success, token)));
        Activity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(true, null), answers);
        assertTrue(captcha.isFinishing());
    }

    /**
     * The captcha page's script asks the bridge for a request and gets its answer; once a link has
     * taken the web view to a page of another host, the bridge makes no request for that page.
     */
    @Test
    public void bridgeRequestsServeOnlyTheCaptchaPage() throws Exception {
        Activity front = AppStart.run(System.out, 2);
        AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            served.incrementAndGet();
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        AdConfigResponse.AdConfigModel config = new AdConfigResponse().new AdConfigModel();
        config.setCaptchaUrl(host + "/captcha");
        Field model = AdManager2.class.getDeclaredField("configModel");
        model.setAccessible(true);
        model.set(AdManager2.getInstance(), config);
        try {
            CaptchaActivity.startDefault(front, null);
            Activity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                    shadowOf(front).getNextStartedActivity()).setup().get();
            WebView web = captcha.findViewById(com.chicken.weixungift.R.id.web_view);
            shadowOf(web).getWebViewClient().onPageStarted(web, host + "/captcha", null);
            assertEquals("javascript:cb(\"ok\")", askBridge(web, host + "/check"));
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/", null);
            assertEquals("javascript:cb(\"\")", askBridge(web, host + "/check"));
            assertEquals(1, served.get());
        } finally {
            model.set(AdManager2.getInstance(), null);
            server.stop(0);
        }
    }

    /** The page's script calls the bridge's doGet on the script thread; returns the script the page is given. */
    private static String askBridge(WebView web, String target) throws Exception {
        Logger bridge = (Logger) shadowOf(web).getJavascriptInterface("jsbridge");
        Thread script = new Thread(() -> bridge.call(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "{\"method\":\"doGet\",\"args\":[\"" + target + "\"]}", "cb"), "JavaBridge");
        script.start();
        assertTrue(AppStart.runUntil(() -> !script.isAlive()));
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastLoadedUrl();
    }
}
