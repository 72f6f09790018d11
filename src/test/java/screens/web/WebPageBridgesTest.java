package screens.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.chicken.weixungift.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.bridge2.PhoneInfoBridge;
import app.browser.BrowserActivity;
import app.browser.WebViewActivity2;
import app.browser.sdk.core.ui.activity.InteractionAdActivity;
import app.jsbridge.JsBridge;
import app.jsbridge.JsBridge2;
import app.webjs.WebAppJsBridge;
import chicken.presenter.IndexViewModel;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import codec.StringDecoder;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import qlib.core.system.QfqSystemManager;
import start.AppStart;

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

    /**
     * The page that names its battery callback twice holds one callback at the battery manager, so
     * that a change reaches it once, and none once it is destroyed.
     */
    @Test
    public void pageNamingItsBatteryCallbackTwiceHoldsOneUntilDestroyed() throws Exception {
        int before = batteryCallbacks();
        ActivityController<MyWebViewActivity> page = buildPage();
        PhoneInfoBridge system = (PhoneInfoBridge) shadowOf(page.get().getWebView()).getJavascriptInterface("QFQ_SYSTEM");

        system.registerBatteryCallback("onBattery");
        system.registerBatteryCallback("onBatteryChanged");
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, batteryCallbacks());
        page.pause().stop().destroy();
        assertEquals(before, batteryCallbacks());
    }

    /** The same for the web tab. */
    @Test
    public void webTabNamingItsBatteryCallbackTwiceHoldsOneUntilDestroyed() throws Exception {
        AppStart.run(System.out, 2); // the app's start sets the context that the tab's ad setup reads
        int before = batteryCallbacks();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "{}");
        MyWebViewFragment tab = MyWebViewFragment.createWithArgs(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        PhoneInfoBridge system = (PhoneInfoBridge) shadowOf((WebView) tab.getWebView().getChildAt(0))
                .getJavascriptInterface("QFQ_SYSTEM");

        system.registerBatteryCallback("onBattery");
        system.registerBatteryCallback("onBatteryChanged");
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, batteryCallbacks());
        host.pause().stop().destroy();
        assertEquals(before, batteryCallbacks());
    }

    /** How many battery callbacks the battery manager holds. */
    private static int batteryCallbacks() throws ReflectiveOperationException {
        Field field = QfqSystemManager.class.getDeclaredField("batteryCallbacks");
        field.setAccessible(true);
        return ((List<?>) field.get(QfqSystemManager.getInstance())).size();
    }

    private static MyWebViewActivity openPage() {
        return buildPage().get();
    }

    private static ActivityController<MyWebViewActivity> buildPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "{}");
        return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup();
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

    /** The browser page, which holds no web tab, stops its pull-to-refresh when its page asks. */
    @Test
    public void browserPageStopsItsPullToRefreshWhenAsked() {
        BrowserActivity page = openBrowserPage("{}");
        page.getSwipeRefreshLayout().setRefreshing(true);

        new JsBridge2(page).stopPullToRefresh();
        assertFalse(page.getSwipeRefreshLayout().isRefreshing());
    }

    /**
     * A page opened with no bar config closes from its toolbar's back button. In this build the
     * config's key is the URL's, so the config "null" stands for none.
     */
    @Test
    public void pagesWithNoBarConfigCloseFromTheirBackButton() {
        for (Class<? extends Activity> type : Arrays.asList(BrowserActivity.class, WebViewActivity2.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "null");
            Activity page = Robolectric.buildActivity(type, intent).setup().get();
            page.findViewById(R.id.back_iv).performClick();
            assertTrue(type.getSimpleName(), page.isFinishing());
        }
    }

    /** A type 5 video that no loader can load tells the page that the ad failed. */
    @Test
    public void fullScreenVideoWithNoLoaderTellsThePageItFailed() {
        BrowserActivity page = openBrowserPage("{}");

        new JsBridge2(page).showVideoAdWithType(5, "code", "{}");
        ShadowLooper.idleMainLooper();
        assertEquals(StringDecoder.decode(new byte[]{}, new byte[]{}), shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** A page asking to open an address that no installed app handles stays open. */
    @Test
    public void outerAddressThatNoAppOpensLeavesThePageOpen() throws Exception {
        AppStart.run(System.out, 2); // the app's start sets the context that the ad report reads
        MyWebViewActivity page = openPage();
        JsBridge bridge = (JsBridge) shadowOf(page.getWebView())
                .getJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        bridge.openOuterUrl("weixin://dl/business/?t=abc", "{}");
        assertFalse(page.isFinishing());
    }

    /** The red-packet group page that began watching the location stops watching when it closes. */
    @Test
    public void redPacketGroupPageStopsWatchingTheLocationWhenClosed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<RedPacketGroupWebViewActivity> page = Robolectric.buildActivity(RedPacketGroupWebViewActivity.class).setup();
        LocationManager locations = (LocationManager) page.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        page.get().onRequestPermissionsResult(10010, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        page.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    private static BrowserActivity openBrowserPage(String config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }
}
