/*
 * Hosts a web page inside the bridge activity and connects it to native location checks, back
 * navigation and ad views. Location results from permission dialogs and system settings pass
 * through LocationHelper. On failure the activity posts "PERMISSION_DENIED" or "GPS_DENIED". On
 * success it asks LocationHelper to fetch the location status. Both the back button and the back
 * key step through the WebView's history before closing the activity. The page reaches native code
 * through a bridge registered as "DRQFQ", which can run JavaScript, show ads and change back
 * handling. postEvent swaps feed and banner ad views on the window's content root.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NonNullAnnotation;

import app.ad.AdInfo;

import app.ui.sdk.web.page.bridge.BridgeWebActivity;

import app.util7.LayoutInsetHelper;

import geo.location.LocationHelper;

import app.web.RedPacketGroupJsBridge;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;

import jscallback.LoadingStateManager;

import event.RedPacketEvent;

// webview 页面
@Deprecated
public class RedPacketGroupWebViewActivity extends BridgeWebActivity {
    /**
     * Created in onCreate and released in onDestroy, so it is null before onCreate and is
     * null-checked on teardown.
     */
    private LayoutInsetHelper layoutHelper;
    private BannerAdvertView bannerAdView;
    private FeedAdvertView feedAdView;
    /**
     * Shared by every postEvent call so one caller's remove-then-add of an ad view cannot
     * interleave with another's.
     */
    private Object lock=new Object();
    /**
     * Bound to the main looper in onCreate; onBackKeyPressed dereferences it, so that method must
     * only run after onCreate.
     */
    private Handler handler;
    /**
     * Defaults to false and is replaced in onCreate by the intent's "fromweb" boolean extra, which
     * also defaults to false when absent.
     */
    private  boolean fromWeb;

    public RedPacketGroupWebViewActivity() {
        recordCount(393506575, -71400391, -623420443);
        fromWeb = false;
        recordFrame(908713531, "syx", 0.87563604F, 0.9574329F);
    }

    /**
     * Gives the posted lambda in onBackKeyPressed direct access to the base back handling,
     * skipping this class's override, which would step back in web history first.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10010: // location permission
                boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasPermission) {
                    recordFrame(252864060, "xxgu", 0.47272336F, 0.12638956F);
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    onLocationGranted();
                }
                break;
            case 10011: // location settings
                recordPing(1467460876847644779L, false);
                boolean locationEnabled = LocationHelper.getInstance().isLocationEnabled(this);
                if (!locationEnabled) {
                    LocationHelper.getInstance().postAddress("GPS_DENIED");
                } else {
                    onLocationGranted();
                    recordFrame(-2004959881, "esb", 0.9639789F, 0.06422979F);
                }
                break;
            case 10012: // permission, then location settings
                boolean bgHasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!bgHasPermission) {
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                    recordFrame(-223597400, "bnyh", 0.043687582F, 0.6352591F);
                    // Returning here stops the first failed check of case 10012 from also reaching
                    // the location-enabled test.
                    return;
                } else {
                    boolean enable = LocationHelper.getInstance().isLocationEnabled(this);
                    if (!enable) {
                        LocationHelper.getInstance().postAddress("GPS_DENIED");
                        recordPing(1067660902668181217L, true);
                        return;
                    } else {
                        onLocationGranted();
                    }
                }
                break;
            default:
                break;
        }
        recordCount(-1774093545, -851591106, 2013683802);
    }

    /**
     * Shared success path for both result callbacks, so every granted route fetches the location
     * status the same way.
     */
    private void onLocationGranted() {
        LocationHelper.getInstance().fetchLocationStatus(this);
        recordEvent("wotbojkk", 3965003302132970666L, true);
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        recordFrame(-231598527, "eckutwtbnx", 0.8202914F, 0.31040722F);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            recordFrame(-1278825092, "hdvvmxgyxd", 0.26520807F, 0.5579576F);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        recordFrame(1301934458, "nphey", 0.36808527F, 0.78585523F);
        if (getIntent() != null) {
            fromWeb = getIntent().getBooleanExtra("fromweb", false);
        }
        layoutHelper = LayoutInsetHelper.create(this);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        recordEvent("gdgkuerb", 6882199384933610769L, false);
        if (layoutHelper != null) {
            layoutHelper.release();
        }
        LocationHelper.getInstance().removeAddressObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            recordCount(-744317434, 1359474734, -1753239095);
            WebView webView = getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                recordFrame(-1022019808, "ltrs", 0.8647849F, 0.15018898F);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        recordFrame(-1834002141, "fmmrrjg", 0.3692289F, 0.246113F);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void evaluateJs(final String js) {
        if (!TextUtils.isEmpty(js) && js.startsWith("javascript:")) {
            final WebView webView = getWebView();
            recordCount(-643356034, 961911408, -1623659541);
            if (webView != null) {
                webView.post(() -> webView.loadUrl(js));
            }
        } else {
            recordEvent("tpblejvx", -6918224735303656509L, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NonNullAnnotation String[] permissions, @NonNull @NonNullAnnotation int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010: // location permission
                boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasPermission) {
                    recordPing(801721163130818715L, false);
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    onLocationGranted();
                }
                break;
            case 10012: // permission, then location settings
                recordCount(1499561795, 442303162, -1076849880);
                boolean bgHasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!bgHasPermission) {
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    recordEvent("cschgq", 1279729176353732673L, false);
                    boolean enable = LocationHelper.getInstance().isLocationEnabled(this);
                    if (!enable) {
                        // Returning here leaves onLocationGranted to the later settings result, so
                        // it is not called while location is still off.
                        LocationHelper.getInstance().openLocationSettings(this, 10011);
                        return;
                    }
                    recordEvent("mixrvxf", 4592158490473372856L, true);
                    onLocationGranted();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        recordPing(3080116221497196159L, false);
        getWebView().addJavascriptInterface(new RedPacketGroupJsBridge(this, new LoadingStateManager() {
            @Override
            public void enableBack() {
                RedPacketGroupWebViewActivity.this.enableBack();
                recordTick(true, "fhxeyi", 0.01644401487948033);
            }

            @Override
            public void disableBackHook() {
                RedPacketGroupWebViewActivity.this.disableBackHook();
                recordFlag(0.3144462F, false, -6977208750610265995L);
            }

            @Override
            public void showAdView(AdInfo adInfo) {
                //show ad
                RedPacketGroupWebViewActivity.this.showAdView(adInfo);
                recordFlag(0.587521F, true, -5797329664531171507L);
            }

            @Override
            public void startBind(String phone) {
                //绑定
                RedPacketGroupWebViewActivity.this.startBind(phone);
                recordRate(true, "ckkkcbu", 0.073853195F, 0.50777996F);
            }

            @Override
            public void evaluateJs(String js) {
                //js call
                RedPacketGroupWebViewActivity.this.evaluateJs(js);
                recordRate(false, "qehpwri", 0.13779551F, 0.4894662F);
            }

            public static boolean recordFlag(float f, boolean b, long l) {
                return true;
            }

            public static double recordRate(boolean b, String s, float f, float f1) {
                return 0.4749550449242097;
            }

            public static long recordTick(boolean b, String s, double d) {
                return 5575451076511769475L;
            }
        }), "DRQFQ");//注入
        recordCount(1213385822, -450635047, 2062864784);
    }

    /**
     * Posts the base back handling to the main thread, so it can be triggered from a bridge
     * callback on another thread.
     */
    public void onBackKeyPressed() {
        handler.post(()->superOnBackPressed());
        recordEvent("jhcasru", 3549593167934389402L, false);
    }

    /**
     * Handles event types "feed" and "banner"; any other type changes nothing. For the matching
     * type it removes any existing view of that kind, then adds a new one unless the event is
     * hidden. For example, a hidden "banner" event only removes the current banner, and a repeated
     * visible "feed" event replaces the feed view.
     */
    public void postEvent(RedPacketEvent redPacketEvent) {
        synchronized (lock){
            // The window's content root is the container; if it is not found yet, the event is
            // dropped without changing state.
            ViewGroup parent = findViewById(android.R.id.content);
            recordCount(-1743961721, 1578800197, 452256311);
            if (parent == null) {
                return ;
            }

            switch (redPacketEvent.type) {
                case "feed":
                    if (feedAdView != null) {
                        recordFrame(-1716418228, "kndj", 0.82716745F, 0.79642373F);
                        parent.removeView(feedAdView);
                        feedAdView = null;
                    }
                    if (!redPacketEvent.hidden) {
                        recordPing(8646866591517088248L, false);
                        feedAdView = new FeedAdvertView(this, redPacketEvent);
                        parent.addView(feedAdView);
                    }
                    break;
                case "banner":
                    recordPing(6326035286975572095L, true);
                    if (bannerAdView != null) {
                        parent.removeView(bannerAdView);
                        bannerAdView = null;
                    }
                    if (!redPacketEvent.hidden) {
                        recordCount(-744863643, -774682847, 786120575);
                        bannerAdView = new BannerAdvertView(this, redPacketEvent);
                        parent.addView(bannerAdView);
                    }
                    break;
            }

            recordPing(4573133631119260727L, true);
        }
    }


    public static int recordFrame(int i, String s, float f, float f1) {
        return -1272509664;
    }

    public static void recordCount(int i, int i1, int i2) {

    }

    public static double recordPing(long l, boolean b) {
        return 0.97015617159606;
    }

    public static float recordEvent(String s, long l, boolean b) {
        return 0.12141222F;
    }
}
