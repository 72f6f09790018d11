package screens.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chicken.weixungift.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.browser.BrowserActivity;
import app.browser.sdk.core.ui.activity.InteractionAdActivity;
import app.jsbridge.JsBridge;
import app.jsbridge.JsBridge2;
import app.webjs.WebAppJsBridge;
import chicken.presenter.IndexViewModel;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import codec.StringDecoder;
import com.evrizo.lucky_group.share.ShareBoardActivity;

/**
 * The app's web page (MyWebViewActivity), opened with its page config under the key that it reads,
 * answers its page's scripts through the bridges that it registers on its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgesTest {

    /** The page keeps data for its scripts: a value written is read back, and removed is gone. */
    @Test
    public void storageBridgeKeepsAndRemovesAValue() {
        MyWebViewActivity page = openPage();
        JsBridge storage = (JsBridge) shadowOf(page.getWebView())
                .getJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));

        storage.writeData("coins", "120");
        assertEquals("120", storage.readData("coins"));
        storage.removeData("coins");
        assertEquals("", storage.readData("coins"));
    }

    /** A share with no WeChat channel opens the share board with the page's title. */
    @Test
    public void boardShareOpensTheShareBoardWithItsTitle() {
        MyWebViewActivity page = openPage();
        WebAppJsBridge drqfq = (WebAppJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        drqfq.share("board", "我的小鸡", "快来养鸡", "https://share.example/", "https://share.example/coin.png", "", "");
        Intent board = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("我的小鸡", board.getStringExtra("SHARE_TITLE"));
    }

    /**
     * The page's withdrawSuccess(1) arrives on the web view's script thread, as script calls do;
     * it does not crash there, and the chicken screen's loading state turns on.
     */
    @Test
    public void withdrawSuccessFromTheScriptThreadTurnsLoadingOn() throws Exception {
        MyWebViewActivity page = openPage();
        WebAppJsBridge drqfq = (WebAppJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        IndexViewModel.getInstance().isLoading.setValue(Boolean.FALSE);
        AtomicReference<Throwable> thrown = new AtomicReference<>();

        Thread script = new Thread(() -> drqfq.withdrawSuccess(1), "JavaBridge");
        script.setUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        script.start();
        script.join();
        ShadowLooper.idleMainLooper();
        assertNull(thrown.get());
        assertEquals(Boolean.TRUE, IndexViewModel.getInstance().isLoading.getValue());
    }

    /** A log point that does not set the open flag opens the interaction ad page, the flag's default. */
    @Test
    public void interactionDialogWithoutTheOpenFlagOpensTheAdPage() {
        MyWebViewActivity page = openPage();

        new JsBridge2(page).openInteractionDialog("code", 1, "{}");
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertEquals(InteractionAdActivity.class.getName(), ad.getComponent().getClassName());
    }

    private static MyWebViewActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "{}");
        return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
    }

    /**
     * The browser page opened with a config whose status bar lets the page through, and that sets
     * neither light nor dark, keeps the status bar's icons light.
     */
    @Test
    public void browserPageWithNoDarkFlagKeepsLightStatusBarIcons() {
        BrowserActivity page = openBrowserPage("{\"statusbar\":{\"isPenetrable\":true}}");
        assertEquals(0, page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A page whose status bar lets the page through still takes its buttons from the config. */
    @Test
    public void browserPageUnderTheStatusBarHidesTheRefreshButtonItsConfigTurnsOff() {
        BrowserActivity page = openBrowserPage("{\"statusbar\":{\"isPenetrable\":true},\"buttonInfo\":{\"hasRefresh\":false}}");
        assertEquals(View.GONE, page.findViewById(R.id.refresh_iv).getVisibility());
    }

    private static BrowserActivity openBrowserPage(String config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }
}
