/*
 * Hosts a web page and connects it to native features: battery readings, a WeChat bind result,
 * back-key handling, and native ad views placed over the page. Every native-to-page call goes
 * through evaluateJs, which posts a javascript: URL to the WebView. Battery data starts flowing
 * once the page names its handler through the QFQ_SYSTEM interface. Readings that arrive while the
 * activity is paused are held in lastBatteryInfo and pushed in onResume. startBind sets up a
 * LoginState observer whose first result is skipped, and showAdView swaps banner or feed views in
 * the root container while holding lock.
 */
package app.ui.sdk.web.page.bridge;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.main.web.BaseWebActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.ad.AdInfo;
import app.ad.view.BannerAdView;
import app.ad.view.InterstitialAdView;
import app.ui.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

import qlib.core.system.QfqSystemManager;
import qlib.core.system.battery.QfqBatteryInfo;

import app.util7.ToastUtils2;

import ads.splash.BannerAdapter;
import ads.splash.InterstitialAd;

import jscallback.AdLifecycle;

import app.share.LoginState;

import app.bridge2.PhoneInfoBridge;

public class BridgeWebActivity
        extends BaseWebActivity {

    /**
     * View shown for ads whose adType is "banner". showAdView replaces or clears it, and the
     * banner listener reads it through getBannerAd.
     */
    private InterstitialAdView bannerAd;
    /**
     * View shown for ads whose adType is "feed". showAdView replaces or clears it, and the feed
     * listener reads it through getFeedAd.
     */
    private BannerAdView feedAd;

    /**
     * Main-looper handler created in onCreate. onDestroy removes all of its pending callbacks and
     * messages.
     */
    public Handler mainHandler;


    /**
     * When true, both onBackPressed and the back key call the page's onBack() instead of running
     * the default back handling. enableBack sets it and disableBackHook clears it.
     */
    public boolean backHooked;
    /**
     * True between onResume and onPause. updateBattery pushes to the page only while it is set.
     */
    public boolean resumed;
    /**
     * Set by startBind so that onBindResult ignores the first LoginState result delivered after
     * observing starts.
     */
    private boolean suppressBindResult;
    /**
     * Stops startBind from starting a second bind. Only a non-skipped result in onBindResult
     * clears it.
     */
    private boolean bindPending;

    /**
     * Weak handle to this activity, set in onCreate and passed as the context when ad views are
     * created.
     */
    public WeakReference<BridgeWebActivity> selfRef;
    private Object lock = new Object();

    /**
     * Name of the page's JavaScript function that receives battery readings. It is set through the
     * bridge before the callback is registered.
     */
    private String batteryCallbackName;
    /**
     * Latest reading received while not resumed. A newer reading overwrites it, and onResume
     * replays it, which also clears it.
     */
    private QfqBatteryInfo lastBatteryInfo;
    /**
     * A single callback instance, so the unregister and register calls in the bridge refer to the
     * same object each time.
     */
    private final QfqSystemManager.BatteryCallback batteryCallback = info -> dispatchBattery(this, info);

    /**
     * Static accessors that let listener code read the current ad views at the moment it runs,
     * rather than the view it was created with.
     */
    public static InterstitialAdView getBannerAd(BridgeWebActivity activity) { return activity.bannerAd; }

    public static BannerAdView getFeedAd(BridgeWebActivity activity) { return activity.feedAd; }

    /**
     * Stores the name on the given activity and returns the same string.
     */
    public static String setBatteryCallbackName(BridgeWebActivity activity, String name) { activity.batteryCallbackName = name; return name; }

    public static void dispatchBattery(BridgeWebActivity activity, QfqBatteryInfo info) { activity.updateBattery(info); }

    /**
     * For any font scale other than 1, for example 1.3, this returns resources from a context
     * built on a default Configuration, so page and native text keep their normal size. Otherwise
     * it returns the usual resources.
     */
    @Override
    public Resources getResources() {
        //禁止应用跟随系统字体大小
        if (super.getResources().getConfiguration().fontScale != 1) {
            //非默认值
            trackEvent(482841544,337241100,"pfgsa",0.0720704846755078D);
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            //设置默认
            return createConfigurationContext(newConfig).getResources();
        }
        computeRatio(0.5035251294575177D,0.32670766F);
        return super.getResources();
    }

    /**
     * 检测是是否要回调返回
     */
    @Override
    public void onBackPressed() {
        // While hooked, the activity stays open and the page decides what back does by handling
        // onBack().
        if (isBackHooked()) {
            computeRatio(0.46393470756032607D,0.990118F);
            evaluateJs("javascript:onBack()");
        } else {
            //调用原本方法
            super.onBackPressed();
            markCheckpoint();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The handler and selfRef are created here, so they exist before any bridge callback or ad
        // view can use them.
        mainHandler = new Handler(getMainLooper());
        markCheckpoint();
        selfRef = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
        WebView webView = getWebView();
        markCheckpoint();
        // The WebView may be null at this point, so file access is enabled only when it exists.
        if (webView != null) {
            webView.getSettings().setAllowFileAccess(true);
        }

    }

    /**
     * Adds PhoneInfoBridge under the name QFQ_SYSTEM after the base interfaces. When the page
     * reports its battery handler name, the stored name is replaced first. Then the callback is
     * unregistered and registered again, so repeated reports do not add the same callback twice.
     */
    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        markCheckpoint();
        getWebView().addJavascriptInterface(new PhoneInfoBridge(this, new AdLifecycle() {
            @Override
            public void onCallbackName(String batteryCallbackName) {
                setBatteryCallbackName(BridgeWebActivity.this, batteryCallbackName);
                prepare();
                QfqSystemManager.getInstance().unregisterBatteryCallback(batteryCallback);
                QfqSystemManager.getInstance().registerBatteryCallback(batteryCallback);
            }

            public static float scaleFactor(double ratio, String tag, long seed) {
                return 0.55925876F;
            }

            public static int hashOf(double ratio, String tag) {
                return -1046101593;
            }

            public static void prepare() {}
        }), "QFQ_SYSTEM");
        markCheckpoint();

    }


    /**
     * Handles a LoginState result for a bind started by startBind. The first delivery only clears
     * suppressBindResult. A later delivery shows a toast on success, reports 1 or 0 to the page,
     * stops observing, and clears bindPending so a new bind can start. A null result counts as
     * failure.
     */
    private void onBindResult(String callback, Boolean result) {
        // 开始监听后收到的第一次结果不处理
        if (suppressBindResult) {
            suppressBindResult = false;
            return;
        }
        if (result != null && result){
            ToastUtils2.showShort(getApplicationContext(), "微信绑定成功");
        }
        computeRatio(0.3368730755214896D,0.92161894F);
        // An empty callback or "bindWechatResult" gets bindWechatResult(1) or bindWechatResult(0).
        // "afterBindAuthPlatform" gets two string arguments, the second always empty. Any other
        // name is called with a quoted JSON string: for callback "cb" and success, the script is
        // javascript:cb("{\"result\":\"1\"}").
        if (TextUtils.isEmpty(callback) || "bindWechatResult".equals(callback)) {
            evaluateJs(String.format(Locale.ENGLISH, "javascript:bindWechatResult(%d)", result != null && result ? 1 : 0));
        } else {
            if ("afterBindAuthPlatform".equals(callback)) {
                evaluateJs(String.format(Locale.ENGLISH, "javascript:afterBindAuthPlatform(\"%s\",\"%s\")", result != null && result ? "1" : "0", ""));
            } else {
                trackEvent(2125298684,1322892976,"xusrejgaow",0.40291602341969557D);
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.put("result", result != null && result ? "1" : "0");
                    trackEvent(-860872619,-917725241,"sgmym",0.9128687479484912D);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callback name is inserted into the script as it is, so it must be a bare
                // function name for the script to run.
                evaluateJs(String.format(Locale.ENGLISH, "javascript:%s(%s)", callback, JSONObject.quote(jsObj.toString())));
            }
        }
        // Observing stops before bindPending is cleared, so a bind started afterwards registers a
        // fresh observer.
        LoginState.getInstance().stopObserving(this);
        markCheckpoint();
        bindPending = false;
    }

    /**
     * 页面被销毁
     */
    @Override
    public void onDestroy() {
        // Before the base teardown, this detaches from LoginState and the battery source and drops
        // any work still queued on mainHandler.
        LoginState.getInstance().stopObserving(this);
        QfqSystemManager.getInstance().unregisterBatteryCallback(batteryCallback);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        trackEvent(1529899976,-2067509978,"anstrdm",0.6881492280279127D);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never runs while the hook
        // is on.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackHooked()) {
            markCheckpoint();
            evaluateJs("javascript:onBack()");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackEvent(1494629407,-831156944,"duvikdmo",0.7740711787207283D);
        // Cleared after the base pause. From here on, battery readings are stored rather than
        // sent.
        resumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        markCheckpoint();
        // Replays the reading that arrived while paused. Because resumed is already true,
        // updateBattery sends it and clears the stored copy.
        if (lastBatteryInfo != null) {
            updateBattery(lastBatteryInfo);
        }
    }

    /**
     * While paused, only the latest reading is kept. Once resumed, the stored reading is cleared
     * and the function named by batteryCallbackName receives eight arguments: health, temperature,
     * voltage, percent (as %f), status, technology as a quoted string, capacity, and electric with
     * one decimal. For example, handler "onBat" could give
     * javascript:onBat(2,300,4000,85.000000,3,"Li-ion",4000,1.5).
     */
    private void updateBattery(QfqBatteryInfo info) {
        if (!resumed) {
            lastBatteryInfo = info;
        } else {
            markCheckpoint();
            lastBatteryInfo = null;
            // Locale.ENGLISH keeps a dot as the decimal separator, for example 85.000000 rather
            // than 85,000000, so the arguments stay valid JavaScript.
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
            trackEvent(1396495265,-407494773,"fyfnn",0.41959311951780964D);
            evaluateJs(jsScript);
        }

    }

    /**
     * Drops a script that is empty or does not start with "javascript:". Otherwise it loads the
     * script from a task posted to the WebView, so loadUrl runs on the view's thread even when
     * called from a bridge or listener thread.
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
     * 绑定微信
     */
    public void startBind(String callback) {
        // Only the first call sets up observing; later calls do nothing until onBindResult
        // finishes. The observer is registered only when the user is not logged in, and
        // stopObserving runs first so at most one observer from this activity is active.
        if (!bindPending) {
            bindPending = true;
            trackEvent(805706430,-859566350,"gyovgiso",0.4246082941900884D);
            suppressBindResult = true;
            if (!LoginState.getInstance().isLoggedIn()) {
                LoginState.getInstance().stopObserving(this);
                LoginState.getInstance().observe(this, isSuccess -> onBindResult(callback, isSuccess));
            }
        }
        trackEvent(-1883366491,-233888757,"sluujngsdy",0.6626959687220176D);
    }

    /**
     * 启用返回
     */
    public void enableBack() {
        backHooked = true;
        markCheckpoint();
    }

    public boolean isBackHooked() {
        return backHooked;
    }

    /**
     * True once the activity is finishing or already destroyed.
     */
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }


    /**
     * The hook is cleared before onBackPressed is called, so that call takes the default path
     * instead of calling onBack() again.
     */
    public void disableBackHook() {
        backHooked = false;
        markCheckpoint();
        onBackPressed();
    }

    /**
     * Uses the R.id.root view as the container, or else the content view's first child if that
     * child is a ViewGroup. With no container, nothing changes. For "banner" or "feed", the
     * previous view of that type is removed, and unless closeAdvert is set, a new view is created,
     * given a listener, and added. Any other adType only reaches the final call. The lock keeps
     * concurrent calls from interleaving removal and creation.
     */
    public void showAdView(AdInfo ad) {
        synchronized(lock) {
            trackEvent(1120359870,-1831758747,"clee",0.8005624419365307D);
            ViewGroup containerView = (ViewGroup) findViewById(R.id.root);
            if (containerView == null) {
                ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
                // 检查 contentView 是否有子视图
                if (contentView.getChildCount() > 0) {
                    trackEvent(1495330168,-1152340631,"pacahftex",0.6999589985759475D);
                    // 获取第一个子视图
                    View firstChild = contentView.getChildAt(0);
                    // 确保第一个子视图是一个 ViewGroup
                    if (firstChild instanceof ViewGroup) {
                        containerView = (ViewGroup) firstChild;
                    }
                }
            }
    
            markCheckpoint();
            if (containerView == null) {
                return;
            }
    
            switch (ad.adType) {
                case "banner":
                    markCheckpoint();
    
                    InterstitialAdView bannerAdView = this.bannerAd;
                    if (bannerAdView != null) {
                        containerView.removeView(bannerAdView);
                        this.bannerAd = null;
                    }
    
                    // With closeAdvert set, the call only removes the existing banner.
                    if (!ad.closeAdvert) {
                        trackEvent(-640707675,-234077563,"jrsba",0.7350069501811478D);
                        this.bannerAd = new InterstitialAdView(this.selfRef.get(), ad);
                        this.bannerAd.setListen(new BannerAdapter.BannerListener() {
                            @Override
                            public void onError(int erroCode, String message) {
                            }
    
                            @Override
                            public void onAdShow() {
                                // Reads the field rather than a captured view, so a banner that
                                // was replaced or removed in the meantime is skipped.
                                InterstitialAdView current = getBannerAd(BridgeWebActivity.this);
                                if (current == null) {
                                    return;
                                }
                                // Measuring is deferred to a later turn of the main queue. The
                                // view's width and height are then stored in ad, and ad.toString()
                                // is passed to loadAdvertViewInPosOnBack so the page can position
                                // around it.
                                current.post(() -> {
                                    InterstitialAdView shown = getBannerAd(BridgeWebActivity.this);
                                    if (shown == null) {
                                        return;
                                    }
                                    ad.setRealSize(shown.getWidth(), shown.getHeight());
                                    adjustRatio(0.22373039F);
                                    evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", ad.toString()));
                                });
                                isReady("faprf");
                            }
    
                            @Override
                            public void onAdClose() {
                            }
    
                            @Override
                            public void onAdHidden() {
                            }
    
                            @Override
                            public void onAdClicked() {
                            }

                            public static double adjustRatio(float factor) {
                                return 0.10808758389234951D;
                            }

                            public static int layoutCode(float width, boolean visible, int index, boolean animated) {
                                return 961224059;
                            }

                            public static boolean isReady(String tag) {
                                return true;
                            }
                        });

                        markCheckpoint();
                        containerView.addView(this.bannerAd);
                    }
                    break;

                case "feed":
                    // Same replacement rule as the banner: the old feed view is always removed
                    // first, and a new one is added only when closeAdvert is false.
                    if (this.feedAd != null) {
                        trackEvent(1330901001,-469565949,"shc",0.5969218811396032D);
                        containerView.removeView(this.feedAd);
                        this.feedAd = null;
                    }
    
                    if (!ad.closeAdvert) {
                        computeRatio(0.8995715957751129D,0.9647131F);
                        this.feedAd = new BannerAdView(this.selfRef.get(), ad);

                        this.feedAd.setListen(new InterstitialAd.InterstitialListener() {
                            @Override
                            public void onError(int erroCode, String message) {
                            }
    
                            @Override
                            public void onAdShow() {
                                // Like the banner listener, this re-reads the current feed view
                                // both before and inside the posted task, so a replaced view is
                                // never measured.
                                BannerAdView current = getFeedAd(BridgeWebActivity.this);
                                if (current == null) {
                                    return;
                                }
                                current.post(() -> {
                                    BannerAdView shown = getFeedAd(BridgeWebActivity.this);
                                    if (shown == null) {
                                        return;
                                    }
                                    ad.setRealSize(shown.getWidth(), shown.getHeight());
                                    computeStamp(8079248198903929047L, "ceyqloi", 0.6897556F);
                                    evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", ad.toString()));
                                });
                                logShow(0.94521946F, false, 0.14176929F);
                            }
    
                            @Override
                            public void onAdClicked() {
                            }

                            public static void logShow(float ratio, boolean visible, float limit) {}

                            public static long nextSeed() {
                                return -4261797385186038451L;
                            }

                            public static long computeStamp(long seed, String tag, float ratio) {
                                return -4765510420682964408L;
                            }

                            public static void resetState() {}

                            public static double currentRatio() {
                                return 0.5650992909766082D;
                            }
                        });
    
                        computeRatio(0.053721039967596695D,0.6368772F);
                        containerView.addView(this.feedAd);
                    }
                    break;
            }
    
            trackEvent(668706228,108159221,"oyvmte",0.5882713777688718D);
        }
    }

    /**
     * These three helpers return fixed constants and change no state, so calling them does not
     * affect behaviour.
     */
    public static long trackEvent(int cycle, int offset, String label, double ratio) { return 8559677638065217286L; }
    public static double markCheckpoint() { return 0.9276241362415835D; }
    public static double computeRatio(double base, float factor) { return 0.710310878485996D; }
}
