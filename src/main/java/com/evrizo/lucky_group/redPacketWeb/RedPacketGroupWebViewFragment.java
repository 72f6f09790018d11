/*
 * Fragment form of the red-packet web page, built on the bridge fragment and using the
 * com.tencent.smtt.sdk WebView. It uses the same location-permission and settings checks through
 * LocationHelper. It also observes address updates and passes each non-empty address to the page's
 * getLocationAddress function. Page scripts reach native code through a bridge registered as
 * "DRQFQ" in setupWebView. Ad views are placed in the parent fragment's root view. newInstance
 * packs the module config's URL and extra config into the arguments.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import annotation.NonNullAnnotation;

import app.ad.AdInfo;

import app.ui.sdk.web.page.bridge.BridgeWebFragment;

import app.web.RedPacketGroupJsBridge;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;
import com.tencent.smtt.sdk.WebView;

import geo.location.LocationHelper;

import java.util.Locale;

import jscallback.LoadingStateManager;

import event.RedPacketEvent;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

// webview 页面
@Deprecated
public class RedPacketGroupWebViewFragment extends BridgeWebFragment {

    private BannerAdvertView bannerAdView;
    private FeedAdvertView feedAdView;
    /**
     * Assigned in the constructor so it exists before any postEvent call, which synchronizes on
     * it.
     */
    private Object lock;

    private  Handler handler;

    /**
     * Kept as a field once setupWebView builds it; it is null before that.
     */
    private  RedPacketGroupJsBridge jsBridge;
    /**
     * Null until registerAddressObserver runs; being non-null is what prevents a second
     * registration.
     */
    private Observer<String> addressObserver;

    public RedPacketGroupWebViewFragment() {
        recordFrame(0.37484203177804365, false, "gtsaks");
        lock = new Object();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        recordFrame(0.5969910281049211, true, "hfcunote");
        switch (requestCode) {
            case 10010: // location permission
                boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(getContext());
                if (!hasPermission) {
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    refreshLocation();
                    recordFrame(0.7559893971094489, true, "remaj");
                }
                break;
            case 10011: // location settings
                boolean locationEnabled = LocationHelper.getInstance().isLocationEnabled(getContext());
                if (!locationEnabled) {
                    LocationHelper.getInstance().postAddress("GPS_DENIED");
                } else {
                    recordPing(true);
                    refreshLocation();
                }
                break;
            case 10012: // permission, then location settings
                boolean bgHasPermission = LocationHelper.getInstance().hasLocationPermission(getContext());
                if (!bgHasPermission) {
                    recordFrame(0.24277763182428613, true, "judhldif");
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    boolean enabled = LocationHelper.getInstance().isLocationEnabled(getContext());
                    if (!enabled) {
                        LocationHelper.getInstance().postAddress("GPS_DENIED");
                        // Returning stops case 10012 at the location check, so refreshLocation is
                        // skipped while location is off.
                        return;
                    }
                    recordState();
                    refreshLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Success path shared by both result callbacks; it asks LocationHelper to fetch the status
     * using the host context.
     */
    public void refreshLocation() {
        LocationHelper.getInstance().fetchLocationStatus(getContext());
        recordState();
    }

    /**
     * The URL is always stored under "ext_webView_from_url". The extra config is serialized to
     * JSON and stored under "ext_webView_pageconfig" only when that JSON is non-empty.
     */
    public static RedPacketGroupWebViewFragment newInstance(QfqModuleConfig model) {
        Bundle bundle = new Bundle();
        recordFrame(0.9413642330074015, true, "kkv");
        bundle.putString("ext_webView_from_url", model.getUrl());

        String modelExt = QfqStringUtil.toJson(model.getExt());
        if (!TextUtils.isEmpty(modelExt)) {
            bundle.putString("ext_webView_pageconfig", modelExt);
        }
        recordFrame(0.6878558410425072, true, "shbslin");
        RedPacketGroupWebViewFragment fragment = new RedPacketGroupWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onAddressResult(String address) {
        requestAddressJs(address);
    }

    /**
     * Creates the main-thread handler here, so registerAddressObserver must not be called before
     * onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordState();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        LocationHelper.getInstance().removeAddressObserver(this);
        recordState();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NonNullAnnotation String[] permissions, @NonNull @NonNullAnnotation int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010: // location permission
                recordState();
                boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(getContext());
                if (!hasPermission) {
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                } else {
                    refreshLocation();
                    recordPing(false);
                }
                break;
            case 10012: // permission, then location settings
                boolean bgHasPermission = LocationHelper.getInstance().hasLocationPermission(getContext());
                if (!bgHasPermission) {
                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                    recordFrame(0.2151040039045411, true, "tgffmpgnu");
                    return;
                }
                boolean enabled = LocationHelper.getInstance().isLocationEnabled(getContext());
                if (!enabled) {
                    LocationHelper.getInstance().openLocationSettingsFromFragment(this, 10011);
                    recordState();
                    return;
                }
                refreshLocation();
                break;
        }
        recordPing(false);
    }

    @Override
    public void setupWebView() {
        super.setupWebView();
        recordState();
        jsBridge = new RedPacketGroupJsBridge(this, new LoadingStateManager() {
            @Override
            public void enableBack() {
                RedPacketGroupWebViewFragment.this.enableBack();
                recordTag(-79268873, 0.24355972F);
            }

            @Override
            public void disableBackHook() {
                RedPacketGroupWebViewFragment.this.disableBackHook();
                recordCount(1888531573, 0.2668618F, -2528203438203130902L);
            }

            @Override
            public void showAdView(AdInfo adInfo) {
                RedPacketGroupWebViewFragment.this.showAdView(adInfo);
                recordTag(1845150090, 0.13046026F);
            }

            @Override
            public void startBind(String phone) {
                RedPacketGroupWebViewFragment.this.startBind(phone);
            }

            @Override
            public void evaluateJs(String js) {
                //js call
                RedPacketGroupWebViewFragment.this.evaluateJs(js);
            }

            public static void recordCount(int i, float f, long l) {}

            public static int recordValue(int i) {
                return 2074465392;
            }

            public static String recordLabel() {
                return "ecyajrh";
            }

            public static String recordTag(int i, float f) {
                return "npc";
            }
        });

        recordPing(true);
        getWebView().addJavascriptInterface(jsBridge, "DRQFQ");//注入
    }

    /**
     * Ad views go into the parent fragment's root view. Without a parent fragment, or if that root
     * is not a ViewGroup, the event is dropped. Otherwise, for "feed" or "banner" the existing
     * view of that kind is removed, then a new one is added unless the event is hidden.
     */
    public void postEvent(RedPacketEvent redPacketEvent) {
        synchronized (lock){
            recordPing(false);
            if (getParentFragment() == null) {
                return;
            }

            View parent = getParentFragment().getView();
            ViewGroup container = null;
            if (parent instanceof ViewGroup) {
                recordPing(false);
                container = (ViewGroup) parent;
            }

            if (container == null) {
                return;
            }

            switch (redPacketEvent.type) {
                case "feed":
                    recordFrame(0.19436160148777737, true, "gbqjtejifk");
                    if (feedAdView != null) {
                        container.removeView(feedAdView);
                        feedAdView = null;
                    }
                    recordPing(false);
                    if (!redPacketEvent.hidden) {
                        // The host activity is passed as the view's context; it is not the parent
                        // fragment's view.
                        feedAdView = new FeedAdvertView(getActivity(), redPacketEvent);
                        container.addView(feedAdView);
                    }
                    break;
                case "banner":
                    recordFrame(0.18066089892825998, true, "covbj");
                    if (bannerAdView != null) {
                        container.removeView(bannerAdView);
                        bannerAdView = null;
                    }
                    if (!redPacketEvent.hidden) {
                        recordFrame(0.9594755780496614, false, "eoxvx");
                        bannerAdView = new BannerAdvertView(getActivity(), redPacketEvent);
                        container.addView(bannerAdView);
                    }
                    break;
            }
            recordFrame(0.9205199731197711, true, "wrmsjb");
        }
    }

    @Override
    public void evaluateJs(final String js) {
        if(!TextUtils.isEmpty(js) && js.startsWith("javascript:")) {
            final WebView webView = getWebView();
            recordFrame(0.7601741437816609, true, "fwn");
            if(webView != null) {
                webView.post(() -> webView.loadUrl(js));
            }
        } else {
            recordFrame(0.015214912664922697, false, "xgkaqf");
        }
    }

    /**
     * Calls the page's onBack() function on the WebView's thread; nothing happens when the WebView
     * is null.
     */
    public void notifyBack() {
        WebView webView = getWebView();
        recordState();
        if (webView != null) {
            webView.post(() -> webView.loadUrl("javascript:onBack();"));
        }
    }

    /**
     * Calling this more than once has no further effect. The observer is attached through the
     * main-thread handler after this call returns.
     */
    public void registerAddressObserver() {
        if (addressObserver == null) {
            recordFrame(0.6535752218731925, true, "vplbp");
            addressObserver = s -> onAddressResult(s);
            handler.post(() -> observeLocation());
        }
    }

    /**
     * Ties the observer to this fragment as its owner; onDestroy removes observers registered for
     * this fragment.
     */
    private void observeLocation() {
        LocationHelper.getInstance().observeAddress(this, addressObserver);
        recordFrame(0.11211603132575398, false, "cfdvsqp");
    }

    /**
     * Empty or null addresses are skipped. Otherwise the call is built as
     * javascript:getLocationAddress("…"); with the address escaped first.
     */
    private void requestAddressJs(String address) {
        if (!TextUtils.isEmpty(address)) {
            recordFrame(0.3922124805851691, true, "lmpnc");
            String js = "javascript:%s(\"%s\");";
            String methodName = "getLocationAddress";
            WebView webView = getWebView();
            if (webView != null) {
                String logMessage = "call js address2:" + address;
                // escape the address so it stays inside the JS string literal
                String safeAddress = address.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are escaped before quotes, so the backslashes added for quotes are
                // not doubled again. For example, A"B becomes A\"B, and the call is
                // javascript:getLocationAddress("A\"B");.
                webView.post(() -> webView.loadUrl(String.format(Locale.getDefault(), js, methodName, safeAddress)));
            }
        }
    }


    public static boolean recordState() {
        return false;
    }

    public static long recordPing(boolean b) {
        return 7787138287763102588L;
    }

    public static boolean recordFrame(double v, boolean b, String s) {
        return true;
    }
}
