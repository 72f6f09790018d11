/*
 * A fragment version of the bridged web page. It registers the QFQ_SYSTEM bridge in setupWebView,
 * forwards battery readings to a function the page names, reports WeChat bind results, and places
 * banner or feed ad views inside its root view. All page calls go through evaluateJs. Battery
 * readings that arrive while the fragment is not visible are held in lastBatteryInfo until
 * onFragmentVisible(true). disableBackHook hands back to the host activity's onBackPressed, and
 * onDestroy releases the login observer, battery callback and handler queue.
 */
package app.ui.sdk.web.page.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import com.app.main.web.CommonWebFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.ad.AdInfo;
import app.ad.view.BannerAdView;
import app.ad.view.InterstitialAdView;

import org.json.JSONException;
import org.json.JSONObject;

import qlib.core.system.QfqSystemManager;
import qlib.core.system.battery.QfqBatteryInfo;

import annotation.NonNullAnnotation;

import annotation.NotNullMarker;

import app.util7.ToastUtils2;

import ads.splash.BannerAdapter;
import ads.splash.InterstitialAd;

import jscallback.AdLifecycle;

import app.share.LoginState;

import app.bridge2.PhoneInfoBridge;

public class BridgeWebFragment extends CommonWebFragment {
    /**
     * Current ad views, replaced or cleared by showAdView and read by the listeners when they run.
     */
    public InterstitialAdView bannerAd;
    public BannerAdView feedAd;

    /**
     * View returned by the base onCreateView. showAdView uses it as the ad container when it is a
     * ViewGroup.
     */
    private View rootView;

    /**
     * Weak handle set in onCreate. setupWebView passes its target to PhoneInfoBridge.
     */
    public WeakReference<BridgeWebFragment> selfRef;

    /**
     * Created in the constructor. showAdView synchronizes on it.
     */
    public Object lock;

    /**
     * Stops startBind from starting a second bind. Only a non-skipped result in onBindResult
     * clears it.
     */
    private boolean binding;
    /**
     * Set by enableBack and cleared by disableBackHook. isBackHooked exposes it to callers.
     */
    public boolean backHooked;
    /**
     * Set by startBind so that onBindResult ignores the first LoginState result after observing
     * starts.
     */
    private boolean bindPending;

    public Handler mainHandler;

    /**
     * Page function that receives battery readings, set through the bridge before the callback is
     * registered.
     */
    private String batteryCallbackName;
    /**
     * Latest reading received while the fragment was hidden. A newer reading overwrites it.
     */
    private QfqBatteryInfo lastBatteryInfo;
    /**
     * A single callback instance, so the unregister and register calls refer to the same object.
     */
    private final QfqSystemManager.BatteryCallback batteryCallback = info -> dispatchBattery(this, info);
    public BridgeWebFragment() {
        markCheckpoint();
        lock = new Object();
    }

    /**
     * Returns a fixed constant and changes no state.
     */
    public static double markCheckpoint() { return 0.1921716851771994D; }
    /**
     * Stores the name on the given fragment and returns the same string.
     */
    public static String setBatteryCallbackName(BridgeWebFragment WebFragment, String name) { WebFragment.batteryCallbackName = name; return name; }

    /**
     * Gated on the inherited fragmentVisible flag. While hidden, only the latest reading is
     * stored. When visible, the stored reading is cleared and the named function gets health,
     * temperature, voltage, percent (%f), status, quoted technology, capacity and electric (%.1f).
     * Locale.ENGLISH keeps the decimals dot-separated, for example 85.000000.
     */
    private void updateBattery(QfqBatteryInfo info) {
        if (!fragmentVisible) {
            markCheckpoint();
            lastBatteryInfo = info;
        } else {
            lastBatteryInfo = null;
            markCheckpoint();
            String jsScript = String.format(Locale.ENGLISH, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                    batteryCallbackName,
                    info.getHealth(),
                    info.getTemperature(),
                    info.getVoltage(),
                    info.getPercent(),
                    info.getStatus(),
                    info.getTechnology(),
                    info.getCapacity(),
                    info.getElectric()
            );
            evaluateJs(jsScript);
            trackEvent(true, true, 0.8179360777510228D);
        }
    }

    /**
     * The first delivery only clears bindPending and leaves the observer active. A later delivery
     * shows a toast on success and reports 1 or 0: bindWechatResult(n) for an empty or matching
     * callback, afterBindAuthPlatform("n","") for that name, and otherwise
     * name("{\"result\":\"n\"}"). It then stops observing and clears binding. A null result counts
     * as failure.
     */
    private void onBindResult(String callback, Boolean result) {
        // 开始监听后收到的第一次结果不处理
        if (bindPending) {
            markCheckpoint();
            bindPending = false;
        } else {
            if (result != null && result){
                ToastUtils2.showShort(getContext(), "微信绑定成功");
            }
            if (TextUtils.isEmpty(callback) || "bindWechatResult".equals(callback)) {
                evaluateJs(String.format(Locale.ENGLISH, "javascript:bindWechatResult(%d)", result != null && result ? 1 : 0));
            } else {
                if ("afterBindAuthPlatform".equals(callback)) {
                    evaluateJs(String.format(Locale.ENGLISH, "javascript:afterBindAuthPlatform(\"%s\",\"%s\")", result != null && result ? "1" : "0", ""));
                } else {
                    markCheckpoint();
                    JSONObject jsObj = new JSONObject();
                    try {
                        jsObj.put("result", result != null && result ? "1" : "0");
                        markCheckpoint();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The callback name is inserted unchanged, so it must be a bare function name.
                    evaluateJs(String.format(Locale.ENGLISH, "javascript:%s(%s)", callback, JSONObject.quote(jsObj.toString())));
                }
            }
            LoginState.getInstance().stopObserving(this);
            markCheckpoint();
            binding = false;
        }
    }
    /**
     * Returns a fixed constant and changes no state.
     */
    public static long trackEvent(boolean aCycle, boolean bOffset, double ratio) { return -5576447014510349756L; }
    public static void dispatchBattery(BridgeWebFragment WebFragment, QfqBatteryInfo info) { WebFragment.updateBattery(info); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent(false, false, 0.2348228864831533D);
        mainHandler = new Handler(Looper.getMainLooper());
        // selfRef is set here, after super.onCreate. setupWebView reads it, so setupWebView must
        // not run before onCreate.
        selfRef = new WeakReference<>(this);
    }

    @Override
    public View onCreateView(@NonNull @NonNullAnnotation LayoutInflater inflater, @Nullable @NotNullMarker ViewGroup container, @Nullable @NotNullMarker Bundle savedInstanceState) {
        // rootView is kept so showAdView can later add ad views to it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        trackEvent(true, true, 0.7587911063878056D);
        WebView webView = getWebView();
        // No null check here, so the base onCreateView must already have created the WebView.
        webView.getSettings().setAllowFileAccess(true);

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Before the base teardown, this detaches from LoginState and the battery source and drops
        // anything still queued on mainHandler.
        LoginState.getInstance().stopObserving(this);
        QfqSystemManager.getInstance().unregisterBatteryCallback(batteryCallback);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        markCheckpoint();
    }

    /**
     * On becoming visible, the last stored reading is replayed. updateBattery sends it and clears
     * it. Becoming hidden only runs the base handling.
     */
    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        markCheckpoint();
        if (visible) {
            if (lastBatteryInfo != null) {
                updateBattery(lastBatteryInfo);
            }
        }
    }

    @Override
    public void setupWebView() {
        super.setupWebView();
        WebView webView = getWebView();
        // When the page reports its handler name, the name is stored first. Then the callback is
        // unregistered and registered again, so repeated reports do not add it twice.
        webView.addJavascriptInterface(new PhoneInfoBridge(selfRef.get(), new AdLifecycle() {
            @Override
            public void onCallbackName(String callbackName) {
                setBatteryCallbackName(BridgeWebFragment.this, callbackName);
                tag();
                QfqSystemManager.getInstance().unregisterBatteryCallback(batteryCallback);
                QfqSystemManager.getInstance().registerBatteryCallback(batteryCallback);
            }

            public static String tag() {
                return "tymv";
            }
        }), "QFQ_SYSTEM");
        markCheckpoint();
    }

    /**
     * Only the first call while a bind is in progress sets the flags. The observer is registered
     * only when the user is not logged in, with stopObserving first so this fragment has at most
     * one observer.
     */
    public void startBind(String callback) {
        if (!binding) {
            markCheckpoint();
            binding = true;
            bindPending = true;
            if (!LoginState.getInstance().isLoggedIn()) {
                LoginState.getInstance().stopObserving(this);
                LoginState.getInstance().observe(this, result -> onBindResult(callback, result));
            }
        }
        markCheckpoint();
    }

    /**
     * The container is rootView, and only when it is a ViewGroup. Otherwise nothing changes. For
     * "feed" or "banner", the old view of that type is removed, and unless closeAdvert is set, a
     * new one built on the host activity is given a listener and added. Other adType values only
     * reach the final call.
     */
    public void showAdView(AdInfo ad) {
        synchronized(lock) {
            ViewGroup containerView = null;
            if(rootView != null && rootView instanceof ViewGroup ) {
                containerView = (ViewGroup)rootView;
            }

            markCheckpoint();
            if (containerView == null) {
                return;
            }
            switch (ad.adType) {
                case "feed":
                    if (this.feedAd != null) {
                        containerView.removeView(this.feedAd);
                        this.feedAd = null;
                    }
                    trackEvent(false, false, 0.0755511157423665D);

                    if (!ad.closeAdvert) {
                        this.feedAd = new BannerAdView(getActivity(), ad);
                        this.feedAd.setListen(new InterstitialAd.InterstitialListener() {

                            @Override
                            public void onError(int erroCode, String message) {
                            }


                            @Override
                            public void onAdShow() {
                                // The feedAd field is read again inside the posted task, so a view
                                // replaced or removed before the task runs is skipped.
                                if (feedAd != null) {
                                    computeRatio(0.7586924112038991D,0.77543086F,"fcgok",1665155620);
                                    feedAd
                                            .post(
                                                    () -> {
                                                        BannerAdView shown = feedAd;
                                                        if (shown == null) {
                                                            return;
                                                        }
                                                        ad.setRealSize(
                                                                shown.getWidth(),
                                                                shown.getHeight()
                                                        );
                                                        // The measured size is stored in ad before
                                                        // ad.toString() is sent, so the page receives the
                                                        // real width and height.
                                                        evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", ad.toString()));
                                                        buildTag("rbthnejtd", false);
                                                    }
                                            );
                                }
                                buildTag("lvmw", true);
                            }

                            @Override
                            public void onAdClicked() {

                            }
                            public static String buildTag (String source, boolean useMix) { return "seby"; }
                            public static double computeRatio(double decay, float limit, String label, int offset) { return 0.8640753385740529D; }
                            public static void logTap(String screen) { }
                            public static String label(){ return "thhxeg"; }
                            public static long computeStamp(String tag, String suffix, double ratio) { return 6938343244213789027L; }
                        });
                        trackEvent(true, true, 0.9736787676167975D);
                        containerView.addView(this.feedAd);
                    }
                    break;
                case "banner":
                    markCheckpoint();

                    InterstitialAdView bannerAdView = this.bannerAd;
                    if (bannerAdView != null) {
                        containerView.removeView(bannerAdView);
                        this.bannerAd = null;
                    }
                    trackEvent(false, false, 0.6873064869744542D);

                    if (!ad.closeAdvert) {
                        this.bannerAd = new InterstitialAdView(getActivity(), ad);
                        this.bannerAd.setListen(new BannerAdapter.BannerListener() {
                            @Override
                            public void onError(int erroCode, String message) {
                            }


                            @Override
                            public void onAdShow() {
                                // Both reads use the bannerAd field rather than a captured view,
                                // so a banner swapped out in the meantime is never measured.
                                InterstitialAdView current = bannerAd;
                                if (current == null) {
                                    return;
                                }
                                current
                                        .post(
                                                () -> {
                                                    InterstitialAdView shown = bannerAd;
                                                    if (shown == null) {
                                                        return;
                                                    }
                                                    ad.setRealSize(
                                                            shown
                                                                    .getWidth(),
                                                            shown
                                                                    .getHeight()
                                                    );
                                                    evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", ad.toString()));
                                                    scaleRatio(0.8098068977397394D,-8533875240923551593L,0.961848F,0.21855956F);
                                                }
                                        );
                                computeId(true,6091948582223511137L,false);
                            }
                            public static float scaleRatio(double ratio, long guide, float bias, float limit) { return 0.08366579F; }
                            public static long computeId(boolean section, long guide, boolean label) { return 3466631757862012321L; }

                            @Override
                            public void onAdClose() {

                            }


                            @Override
                            public void onAdHidden() {
                            }

                            @Override
                            public void onAdClicked() {
                            }
                        });

                        markCheckpoint();
                        containerView.addView(this.bannerAd);
                    }
                    break;
            }
            markCheckpoint();
        }

    }

    public boolean isBackHooked(){
        return backHooked;
    }

    public void disableBackHook() {
        backHooked = false;
        trackEvent(false, false, 0.7301405456446882D);
        // Requires the fragment to be attached, because getActivity() is used directly. The flag
        // is cleared before the host's back handling runs.
        getActivity().onBackPressed();
    }

    /**
     * Ignores scripts that are empty or lack the "javascript:" prefix. Otherwise it posts loadUrl
     * to the WebView so the script runs on the view's thread.
     */
    public void evaluateJs(String script) {
        if (TextUtils.isEmpty(script) || !script.startsWith("javascript:")) {
            markCheckpoint();
            return;
        }

        WebView webView = getWebView();
        markCheckpoint();
        if (webView != null) {
            webView.post(() -> {
                webView.loadUrl(script);
            });
        }
    }

    /**
     * True when the fragment is detached, being removed, or not added, or when its activity is
     * missing, destroyed or finishing.
     */
    public boolean isGone(){
        if(isDetached() || isRemoving() || !isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()){
            return true;
        }else{
            return false;
        }
    }

    public void enableBack() {
        backHooked = true;
        markCheckpoint();
    }

}
