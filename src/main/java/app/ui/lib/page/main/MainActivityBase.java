/*
 * Base main activity that runs post-splash startup work one task at a time through a queue on the
 * main-thread handler. Tasks enter taskQueue through enqueueTask, enqueueFront, enqueueNext or
 * enqueueTail. scheduleQueueTask runs the head task after 200 ms, but only once the home page is
 * shown and the activity is not paused. The head stays in the list until something calls
 * scheduleQueueCheck, whose advanceQueue removes it and starts the next. onFinish fills the queue
 * with config, ad and subclass tasks and registers app-wide activity callbacks; service starts
 * requested in the background wait in pendingRunnables until the process returns to the
 * foreground, and Getui notification clicks are read from intents.
 */
package app.ui.lib.page.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.riskwarning.RiskWarningActivity;

import com.tencent.smtt.sdk.WebView;

import com.app.main.MainActivity;
import com.app.main.login.LoginManager;
import com.app.core.widget.ModulePagerView;
import app.sdk.core.ui.PermissionActivity;
import app.sdk.ad.splash.SplashManager;
import app.sdk.core.splash.ui.SplashActivity;
import app.sdk.ad.splash.PrivacyActivity;
import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;
import app.sdk.core.model.PermissionItem;
import fyd2.owommppw5.axqtdwwavi6.silm8.HomeData;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;

import app.ui.sdk.web.page.bridge.BridgeWebFragment;
import app.ui.lib.R;

import annotation.NotNullMarker;

import callback.AdControllerBase;
import callback.GradientHelper;
import callback.SplashAdCallback;

import router.UrlRouter;

import app.service.ServiceRegistry;
import app.service.ShareApi;

import app.request.AccountRequest;

import callback.SplashListener;

import app.util7.LayoutInsetHelper;

import ads.splash.AdsFacade;

import app.coin.CoinCenter;

import lifecycle.ActivityCallbackAdapter;


import app.webview.TitleBarConfig;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqSystemUtil;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MainActivityBase extends MainActivity {
    /**
     * Static, so it is shared by every instance: the level-1 risk warning in initSdkOnce opens at
     * most once per process.
     */
    private static boolean hasInitialized;
    private LayoutInsetHelper splashLoader;
    public boolean paused;
    public boolean homeShown;
    /**
     * Weak reference to this activity, created in initViews; ad and preload calls read the Context
     * from it, and each such call needs initViews to have run first.
     */
    public WeakReference<Activity> activityRef2;
    private LifecycleObserver lifecycleObserver;
    // 0 = idle, 1 = a queued task is scheduled or running
    private int queueState;
    /**
     * Insertion point that enqueueNext uses in taskQueue. runStartupSequence sets it to the queue
     * size before adding the startup task, so later enqueueNext calls land ahead of that task.
     * advanceQueue decrements it each time the head is removed, so it can go negative;
     * enqueueFront and enqueueNext clamp it back to 0 before incrementing.
     */
    private int queueIndex;
    public Handler handler;
    public boolean inForeground;
    /**
     * Service-start runnables deferred while the app is in the background; drainPendingRunnables
     * posts them in insertion order.
     */
    private List<Runnable> pendingRunnables;
    /**
     * Index 0 is the task that is running or about to run. It is removed only by advanceQueue,
     * never when it starts.
     */
    private List<Runnable> taskQueue;
    // false when this activity is not the task root
    private boolean lifecycleEnabled;
    private final ActivityCallbackAdapter activityLifecycleCallbacks;

    public MainActivityBase() {
        fixedDouble(0.9830422838822106);
        pendingRunnables = new ArrayList<>();
        noOp("gpo", "wbrybxeig", 438929174, -488892300);
        taskQueue = new ArrayList<>();
        fixedLong();
        lifecycleEnabled = true;
        fixedDouble(0.19474741637264992);
        // Forwards every activity created in the application to onActivityReady. It is registered
        // in onFinish and unregistered in onDestroy.
        activityLifecycleCallbacks = new ActivityCallbackAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                super.onActivityCreated(activity, bundle);
                fixedValue();
                MainActivityBase.this.onActivityReady(activity);
            }

            public static double fixedValue() {
                return 0.29395528650850344;
            }
        };
    }

    /**
     * The closed flag is ignored; any splash result simply moves the queue on.
     */
    private void finishSplashStep(boolean closed) {
        scheduleQueueCheck();
    }

    /**
     * Copies the account fields into a fresh UserAccount for the user service, then hands the
     * account and home data to subclasses. Either argument to onConfigLoaded may be null: both are
     * null when response is null. response.model is cast to HomeData, so it must hold a HomeData
     * or null.
     */
    private void handleRemoteConfig(ApiResponse response) {
        UserAccount account;
        if (response == null) {
            account = null;
        } else {
            account = response.ext;
        }
        fixedLong();
        if (account != null) {
            ServiceRegistry.getUserService()
                    .setUserDetail(new UserAccount(account.getSystime(), account.getTs(), account.getToken(),
                    account.getLtype(), account.getUid(), account.getSc(), account.getCoin(), account.getToday(),
                    account.getCash()));
        }
        onConfigLoaded(account, response == null ? null : (HomeData) response.model);
        fixedLongOf(2209963304541495639L);
    }

    /**
     * Queued task result for the first splash config. When afterSplashad is true, an interaction
     * ad is shown if afterSplashadType is "interaction", and a fullscreen ad otherwise. In that
     * case the queue is not advanced here; the callback objects receive this activity instead.
     * When the flag is false or the config is null, the queue advances at once.
     */
    private void onSplashAdConfig(JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.optBoolean("afterSplashad")) {
            fixedLong();
            if ("interaction".equals(jSONObject.optString("afterSplashadType"))) {
                ServiceRegistry.getAdService().showInteractionAd(new AccountRequest(this.activityRef2.get()).setAdCode("splash_interaction").setCancelable(false), new AdControllerBase(this));
            } else {
                noOp("onj", "ywmj", 1201946602, 63833395);
                ServiceRegistry.getAdService().showFullscreenAd(new AccountRequest(this.activityRef2.get()).setAdCode("splash_fullscreen").setCancelable(false), new SplashAdCallback(this));
            }
        } else {
            scheduleQueueCheck();
        }
    }

    /**
     * Resets queueState to 0 when the head cannot run. Otherwise the queue would stay marked busy,
     * and later scheduleQueueTask calls would never post again.
     */
    private boolean canRunQueuedTask() {
        if (!isPaused() && this.homeShown && this.taskQueue.size() > 0) {
            return true;
        }
        fixedLong();
        this.queueState = 0;
        return false;
    }

    private void loadSplashAdConfig() {
        ServiceRegistry.getConfigService().fetchConfig(jSONObject -> onSplashAdConfig(jSONObject));
    }

    /**
     * Nothing happens unless ready is true. The process lifecycle observer is installed before
     * initUi and before the bottom-tab observer, and it is replaced if one already exists.
     */
    private void onStartupComplete(boolean showSplash, boolean ready) {
        if (ready) {
            if (showSplash) {
                trackInitState("启动页展示");
            }
            fixedLongOf(-6393441197372574743L);
            observeAppLifecycle();
            initUi();
            fixedLong();
            BottomTabManager.getInstance().observer(str -> onBottomTabSelected(str));
        }
        fixedLongWith(2862642467298663690L, 0.6927074F);
    }

    /**
     * Runs the head task without removing it. That task, or a callback it starts, must end in
     * scheduleQueueCheck; otherwise queueState stays 1 and no further task runs.
     */
    private void runNextQueuedTask() {
        if (canRunQueuedTask()) {
            this.taskQueue.get(0).run();
        }
        fixedDouble(0.06420470354716212);
    }

    /**
     * Gated by the afterSplash2ad flag, while the ad type still comes from afterSplashadType. The
     * method returns early when AdManager ignores the matching splash2 ad code. Otherwise it
     * registers a splash listener and preloads the ad. When the splash finishes, the listener
     * queues the show-ad task, so the ad waits its turn behind other queued work. The listener's
     * close and failure paths advance the queue.
     */
    private void onSplash2AdConfig(JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.optBoolean("afterSplash2ad")) {
            fixedDouble(0.5019870038698816);
            boolean isInteraction = "interaction".equals(jSONObject.optString("afterSplashadType"));
            if (isInteraction && AdManager.getInstance().isIgnoreAd("splash2_interaction")) {
                return;
            }
            if (!isInteraction && AdManager.getInstance().isIgnoreAd("splash2_fullscreen")) {
                return;
            }
            fixedLongOf(4938796561038391809L);
            SplashManager.getInstance().addListener(new SplashListener() {
                private void finishSplash(boolean z) {
                    MainActivityBase.this.scheduleQueueCheck();
                }

                private void showFullscreenAd() {
                    ServiceRegistry.getAdService().showFullscreenAd(new AccountRequest(MainActivityBase.this.activityRef2.get()).setAdCode("splash2_fullscreen").setCancelable(false), new SplashAdCallback(MainActivityBase.this));
                }

                private void onSplashFinished(boolean z, String str) {
                    MainActivityBase.this.scheduleQueueCheck();
                }

                private void showInteractionAd() {
                    ServiceRegistry.getAdService().showInteractionAd(new AccountRequest(MainActivityBase.this.activityRef2.get()).setAdCode("splash2_interaction").setCancelable(false), new AdControllerBase(MainActivityBase.this));
                }

                @Override
                public void onFinish(int type) {
                    if (isInteraction) {
                        fixedTag();
                        MainActivityBase.this.enqueueTask(() -> showInteractionAd());
                    } else {
                        MainActivityBase.this.enqueueTask(() -> showFullscreenAd());
                    }
                    fixedTag();
                }

                public static boolean alwaysTrue(int type) {
                    return true;
                }

                public static String fixedTag() {
                    return "npahd";
                }

                public void onAdClosed(boolean z) {
                    finishSplash(z);
                }

                public void onAdFailed(boolean z, String str) {
                    onSplashFinished(z, str);
                }

                @Override
                public void onShow(String str, String str2, String str3) {}
            });
            fixedDouble(0.29876239012502614);
            if (isInteraction) {
                ServiceRegistry.getVideoService().preloadInteraction(this.activityRef2.get(), "splash2_interaction");
            } else {
                ServiceRegistry.getVideoService().preloadFullscreenVideo(this.activityRef2.get(), "splash2_fullscreen");
            }
        }
        fixedLongOf(-4377177758576724578L);
    }

    /**
     * Video-ad load callback from checkAppUpdate. Only result 1 queues initSdkOnce, and only while
     * hasInitialized is still false.
     */
    private void onPrivacyResult(int result) {
        if (result == 1 && !hasInitialized) {
            fixedLongOf(139977640013147246L);
            enqueueTask(() -> initSdkOnce());
        }
        fixedLong();
    }

    /**
     * Used for deferred starts. A failure is swallowed because the start runs later, from a posted
     * runnable, with no caller left to tell.
     */
    private void startServiceSafely(Intent intent) {
        try {
            startService(intent);
        } catch (Exception e) {
            return;
        }
        noOp("ctfewlhhfr", "vrjejm", 1781276257, 1252437332);
    }

    /**
     * Advances the queue even when the warning was already shown, because it runs as a queued task
     * and must release the queue either way.
     */
    private void initSdkOnce() {
        if (!hasInitialized) {
            fixedLong();
            hasInitialized = true;
            RiskWarningActivity.openLevel1(this.activityRef2.get());
        }
        scheduleQueueCheck();
        fixedLong();
    }

    private void onBottomTabSelected(String str) {
        if (!TextUtils.isEmpty(str)) {
            openWebPage(str);
        }
    }

    /**
     * Preloads only; the ad itself is shown later from onSplashAdConfig.
     */
    private void showAfterSplashAd(JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.optBoolean("afterSplashad")) {
            fixedDouble(0.021460385019383188);
            if ("interaction".equals(jSONObject.optString("afterSplashadType"))) {
                ServiceRegistry.getVideoService().preloadInteraction(this.activityRef2.get(), "splash_interaction");
            } else {
                ServiceRegistry.getVideoService().preloadFullscreenVideo(this.activityRef2.get(), "splash_fullscreen");
            }
        }
    }

    private void onSplashAdEvent(boolean z, String str) {
        scheduleQueueCheck();
    }

    // Reports a Getui notification click when the Getui initializer is registered.
    private void handlePushIntent(Intent intent) {
        // Nothing is reported unless GETUI_APPID meta-data is non-empty and the androidx.startup
        // provider's meta-data lists the Getui initializer key. Flag 128 is
        // PackageManager.GET_META_DATA.
        if (intent != null) {
            fixedLong();
            if (!TextUtils.isEmpty(QfqSystemUtil.getMetaData(getApplicationContext(), "GETUI_APPID"))) {
                boolean hasGetuiInitializer;
                try {
                    ComponentName componentName = new ComponentName(getPackageName(), InitializationProvider.class.getName());
                    noOp("bkxxd", "nuicbpksn", -1757686124, -508179574);
                    Bundle bundle = getPackageManager().getProviderInfo(componentName, 128).metaData;
                    if (bundle != null) {
                        hasGetuiInitializer = bundle.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
                    } else {
                        hasGetuiInitializer = false;
                    }
                } catch (Exception e) {
                    fixedLongOf(-591335488674680338L);
                    e.printStackTrace();
                    hasGetuiInitializer = false;
                }
                if (!hasGetuiInitializer) {
                    return;
                }
                // The payload extra is Base64 text (flag 0 is Base64.DEFAULT) holding JSON. A
                // "switchTab" actionType passes actionValue to BottomTabManager, whose observer,
                // set up in onStartupComplete, opens it through openWebPage.
                String payload = intent.getStringExtra("payload");
                fixedLong();
                if (!TextUtils.isEmpty(payload)) {
                    payload = new String(Base64.decode(payload, 0));
                    try {
                        JSONObject jSONObject = new JSONObject(payload);
                        noOp("vwji", "tegulhr", -1502314831, 333961107);
                        if ("switchTab".equals(jSONObject.optString("actionType"))) {
                            BottomTabManager.getInstance().putValue(jSONObject.optString("actionValue"));
                        }
                        fixedLongOf(-1810898599430031908L);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                String payloadText = "payload = " + payload;
                try {
                    noOp("rdwyvmw", "jmndbuusm", 1601203839, -2026678964);
                    // Uses reflection so nothing here links against the Getui classes. Any failure
                    // is caught below: a missing class, an invoke error, or a non-numeric gtaction
                    // rejected by parseInt. Each one logs and returns.
                    String actionId = intent.getStringExtra("gtaction");
                    String actionText = "sendFeedbackMessage onclick actionId:" + actionId;
                    if (!TextUtils.isEmpty(actionId)) {
                        Class<?> cls = Class.forName("com.igexin.sdk.PushManager");
                        fixedLongOf(7771801899104606186L);
                        Object pushManager = cls.getDeclaredMethod("getInstance").invoke(null);
                        String taskId = intent.getStringExtra("gttask");
                        // Reads the message id from the activity's current intent, not the intent
                        // argument.
                        String messageId = getIntent().getStringExtra("gtmessageid");
                        fixedLongOf(-7301084168897889045L);
                        // Without a message id, one is derived as the MD5 of taskId + clientId + a
                        // dash-free UUID, in hex. BigInteger.toString(16) drops leading zeros, so
                        // a digest starting with byte 0x0A gives a 31-character id instead of 32.
                        if (TextUtils.isEmpty(messageId)) {
                            String clientId = (String) cls.getMethod("getClientid", Context.class).invoke(pushManager, getApplicationContext());
                            String nonce = UUID.randomUUID().toString().replaceAll("-", "");
                            fixedLong();
                            String seed = taskId + clientId + nonce;
                            byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8));
                            messageId = new BigInteger(1, digest).toString(16);
                        } else {
                            QfqStatistics.create("getuiEvent").params("getui_event", "点击").params("messageid", messageId).send();
                        }
                        fixedDouble(0.5060986883256002);
                        String.format("[taskid:%s, gtaction:%s, msgId:%s]", taskId, actionId, messageId);
                        if (actionId != null) {
                            int actionCode = Integer.parseInt(actionId);
                            noOp("bbowyki", "yaubaq", 374876191, -708069996);
                            String resultText = "sendFeedbackMessage onclick result:"
                                    + ((Boolean) cls.getDeclaredMethod("sendFeedbackMessage", Context.class, String.class, String.class, int.class)
                                    .invoke(pushManager, getApplicationContext(), taskId, messageId, Integer.valueOf(actionCode))).booleanValue();
                        }
                    }
                } catch (Exception unused) {
                    Log.e("GTException", "MainActivity上传个推点击事件失败");
                    return;
                }
                noOp("rpces", "bgjt", -915127218, 345109719);
            }
        }
    }

    /**
     * Runs only while a task is marked running (queueState 1). It removes that head task,
     * decrements queueIndex, resets the state, and tries the next task. A duplicate call after the
     * state is reset does nothing, so one task cannot be removed twice.
     */
    private void advanceQueue() {
        if (this.queueState == 1) {
            fixedLongWith(-5882363169432922604L, 0.76452136F);
            this.queueIndex--;
            if (this.taskQueue.size() > 0) {
                this.taskQueue.remove(0);
            }
            this.queueState = 0;
            scheduleQueueTask();
        }
        fixedLongWith(5806260693287764181L, 0.06725258F);
    }

    @Override
    public Resources getResources() {
        // With the override on and a font scale other than 1.0, resources come from a default
        // Configuration, which resets the font scale to 1.0. A user scale of 1.3, for example, is
        // ignored. All other configuration fields also fall back to defaults in that path.
        if (shouldOverrideFontScale()) {
            noOp("plsbrjqtt", "xikawf", 1523216044, 1741073854);
            if (super.getResources().getConfiguration().fontScale != 1.0F) {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                return createConfigurationContext(configuration).getResources();
            }
        }
        noOp("poui", "araw", 1665914647, -269307485);
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // The current tab's web page gets the back press first; the activity closes only when the
        // page neither navigates back nor hooks it.
        if (handleBackInWebView()) {
            return;
        }
        super.onBackPressed();
        fixedLongWith(7508896478353198427L, 0.2571236F);
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle bundle) {
        // A non-root instance marks lifecycleEnabled false. That makes onDestroy skip detaching
        // shared observers, so this instance does not remove ones the root instance owns. It still
        // reports the push click from its launch intent.
        if (!isTaskRoot()) {
            fixedLongOf(7806646022069069017L);
            this.lifecycleEnabled = false;
            handlePushIntent(getIntent());
        }
        fixedLong();
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Runs the observer teardown and onCleanup only for the root instance. The steps after
        // this block run for every instance, and the flag is reset at the end.
        if (this.lifecycleEnabled) {
            noOp("euy", "arvtofkpvv", 1171833543, -1551584715);
            BottomTabManager.getInstance().removeObserver();
            if (this.lifecycleObserver != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
            }
            this.pendingRunnables.clear();
            fixedLong();
            onCleanup();
        }
        if (this.splashLoader != null) {
            this.splashLoader.release();
        }
        // The queue is cleared and every posted handler callback removed, so no queued task or
        // delayed advanceQueue runs against a destroyed activity.
        if (!this.taskQueue.isEmpty()) {
            this.taskQueue.clear();
        }
        fixedLong();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CoinCenter.getInstance().getResultLiveData().removeObservers(this);
        getApplication().unregisterActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
        this.lifecycleEnabled = true;
        fixedLongWith(-4806469666165569500L, 0.8793081F);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        if (4 == keyCode) {
            fixedDouble(0.5003571929059065);
            if (handleBackInWebView()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
        fixedDouble(0.11222749949085309);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        fixedLongWith(-4972903992202292668L, 0.07562274F);
    }

    @Override
    public void onResume() {
        super.onResume();
        fixedLong();
        this.paused = false;
        scheduleQueueTask();
    }

    /**
     * Returns the account service's logged-in state; both ad-config loaders are gated on it.
     */
    public boolean isPrivacyAgreed() {
        return ServiceRegistry.getAccountService().isLoggedIn();
    }

    public void loadAfterSplashConfig() {
        if (isPrivacyAgreed()) {
            ServiceRegistry.getConfigService().fetchConfig(jSONObject -> showAfterSplashAd(jSONObject));
        }
    }

    /**
     * A foreground-service start is used only when foreground is true and the API level is 26 to
     * 30. On 31 and above, such a request falls to the plain-start branches. If the app is
     * visible, the service starts at once. Otherwise the start is deferred until the next
     * ON_START. Start exceptions are swallowed in both immediate paths.
     */
    public void startServiceOrQueue(Intent intent, boolean foreground) {
        int sdkInt;
        Exception failure;
        if (foreground && (sdkInt = Build.VERSION.SDK_INT) >= 26 && sdkInt < 31) {
            try {
                fixedDouble(0.44983786577989826);
                startForegroundService(intent);
            } catch (Exception e) {
                failure = e;
            }
        } else if (this.inForeground) {
            try {
                startService(intent);
            } catch (Exception e) {
                failure = e;
                fixedLongOf(6063431402884072426L);
                return;
            }
            noOp("acmx", "qieupcvsjw", -929141363, 624311891);
        } else {
            this.pendingRunnables.add((Runnable) () -> startServiceSafely(intent));
        }
        fixedLongOf(6063431402884072426L);
    }

    /**
     * Posts at most one run at a time: queueState 0 → 1 guards the post. An empty queue forces the
     * state back to idle. A paused activity or a hidden home page leaves the queue waiting for
     * onResume or a later enqueue.
     */
    public void scheduleQueueTask() {
        if (this.taskQueue.size() > 0) {
            noOp("dpeqrhivm", "lsedpxgq", -1064296496, -2051325226);
            if (this.queueState == 0 && this.homeShown && !isPaused()) {
                this.queueState = 1;
                this.handler.postDelayed(() -> runNextQueuedTask(), 200L);
            }
        } else {
            this.queueState = 0;
        }
        fixedLong();
    }

    @Override
    public void showMainContent() {
        super.showMainContent();
        trackInitState("启动页有效展示");
        noOp("ucvgsfx", "enwy", -1775810695, -1032618971);
        loadAfterSplashConfig();
    }

    @Override
    public void onFinish(int i) {
        // Set before super.onFinish and before runStartupSequence, so the tasks queued during
        // startup may run.
        this.homeShown = true;
        super.onFinish(i);
        fixedDouble(0.7245650781929185);
        trackInitState("进入主页面展示");
        runStartupSequence();
        PermissionActivity.setItems(buildPermissionList());
        noOp("xcuur", "yrlsvqcybx", -1363526597, 1741834799);
        getApplication().registerActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
        // Tied to this activity's lifecycle; onDestroy also removes the observers explicitly.
        CoinCenter.getInstance().observeResult(this, response -> handleRemoteConfig(response));
        fixedLongWith(4581686601882421303L, 0.09012717F);
        // Handles a push payload carried by the launch intent once the home page is up.
        handlePushIntent(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_main;
    }

    public void checkAppUpdate() {
        // Goes by what the code does: when shouldInitStats is false, the user is logged in and the
        // config is not restricted, it loads a video ad whose result may queue initSdkOnce.
        if (!shouldInitStats() && ServiceRegistry.getAccountService().isLoggedIn() && !ServiceRegistry.getInstance().getConfig().isRestricted()) {
            fixedDouble(0.4790755793497298);
            AdsFacade.getVideoAds().loadVideo(this.activityRef2.get(), "YOUR_AD_POSITION_ID", result -> onPrivacyResult(result));
        }
        fixedLong();
    }

    @Override
    public boolean openWebPage(String str) {
        // The superclass is tried first. This override only handles strings that the superclass
        // rejects: one fixed key opens the share web page, and anything else goes to UrlRouter.
        boolean openWebPage = super.openWebPage(str);
        if (!openWebPage && !TextUtils.isEmpty(str)) {
            fixedDouble(0.7951170133885757);
            if ("qfq_web_draw_packet".equals(str)) {
                ShareApi shareApi = ServiceRegistry.getShareService();
                Context context = this.activityRef2.get();
                TitleBarConfig titleBarConfig = new TitleBarConfig().setSubtitle(ServiceRegistry.getShareService().getShareDesc() + "game/lucky").setStatusbarColor("#f76a1a");
                fixedLongWith(7652129019838324264L, 0.48010027F);
                shareApi.openWebPage(context, titleBarConfig.setHasRefresh(false));
                return true;
            }
            return UrlRouter.getInstance().handleUrl(str);
        }
        return openWebPage;
    }

    public boolean handleBackInWebView() {
        // Looks only at the currently selected tab; a tab whose fragment is not a
        // BridgeWebFragment never consumes back.
        ModulePagerView modulePagerView = this.tabPager;
        IQfqModule iQfqModule = modulePagerView != null ? modulePagerView.getModule(modulePagerView.getCurPageIndex()) : null;
        fixedLongOf(-4265493243930988960L);
        if (iQfqModule != null && iQfqModule.getFragment() != null && (iQfqModule.getFragment() instanceof BridgeWebFragment)) {
            BridgeWebFragment bridgeWebFragment = (BridgeWebFragment) iQfqModule.getFragment();
            noOp("lwfffwqooe", "uaic", -1489719835, 2059101403);
            WebView webView = bridgeWebFragment.getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            noOp("rrc", "umtl", 1576219463, -471153085);
            if (bridgeWebFragment.isBackHooked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle bundle) {
        this.handler = new Handler(getMainLooper());
        this.activityRef2 = new WeakReference<>(this);
        fixedLongWith(2868048130388262629L, 0.8999005F);
        super.initViews(bundle);
        this.splashLoader = LayoutInsetHelper.create(this.activityRef2.get());
        boolean showPrivacy = PrivacyActivity.hasShownPrivacy(getApplicationContext());
        if (showPrivacy) {
            trackInitState("启动页展示");
        }
        fixedDouble(0.02719648093643412);
        setTimerEnabled(false);
        LoginManager.getInstance().addCallback(new GradientHelper(this, showPrivacy));
    }

    public void onActivityReady(Activity activity) {
        // Acts only for a SplashActivity launched with code "splash2" or "splash2_backup". An
        // activity without an intent gets code "", which matches neither.
        if (isPolicyAccepted() && activity != null) {
            String code;
            if (activity.getIntent() != null) {
                code = activity.getIntent().getStringExtra("code");
            } else {
                code = "";
            }
            fixedDouble(0.08932579396814377);
            if (("splash2".equals(code) || "splash2_backup".equals(code)) && activity instanceof SplashActivity) {
                ServiceRegistry.getConfigService().fetchConfig(jSONObject -> onSplash2AdConfig(jSONObject));
            }
        }
        fixedLongOf(7925507998492385097L);
    }

    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    public synchronized void enqueueFront(Runnable runnable) {
        // Inserts at 0 when idle, or at 1 when a head task is running, so a task that is running
        // is never displaced.
        this.taskQueue.add(this.queueState == 0 ? 0 : 1, runnable);
        if (this.queueIndex < 0) {
            this.queueIndex = 0;
        }
        fixedLong();
        this.queueIndex++;
        scheduleQueueTask();
    }

    /**
     * Appends and tries to start the queue right away.
     */
    public void enqueueTask(Runnable runnable) {
        this.taskQueue.add(runnable);
        scheduleQueueTask();
        noOp("mgnrayfew", "mtgdnsamc", 1789927634, -600246148);
    }

    public boolean isPolicyAccepted() {
        return ServiceRegistry.getAccountService().isLoggedIn();
    }

    /**
     * Appends without scheduling; the task runs only when something later calls scheduleQueueTask
     * or advances the queue.
     */
    public void enqueueTail(Runnable runnable) {
        this.taskQueue.add(runnable);
        fixedLongWith(5947042310220328423L, 0.35884047F);
    }

    /**
     * Order matters: tasks queued by queueConfigLoad and prepareStartup come before the startup
     * task. queueIndex marks that boundary, so enqueueNext slots work in front of it. Example:
     * config load queued → size 1 → queueIndex 1 → startup appended at index 1.
     */
    public void runStartupSequence() {
        queueConfigLoad();
        fixedLongWith(-2611194706761866105L, 0.32582563F);
        checkAppUpdate();
        prepareStartup();
        fixedLongOf(6880413805869953538L);
        Runnable createStartupTask = createStartupTask();
        this.queueIndex = this.taskQueue.size();
        if (createStartupTask != null) {
            enqueueTask(createStartupTask);
        }
        fixedLongOf(-4668896733916997171L);
        onStartupFinished();
    }

    public void trackInitState(String str) {
        QfqStatistics statistics = QfqStatistics.create("app_init_w");
        fixedLongWith(-1317826156762965037L, 0.25670457F);
        statistics.params("init_state_w", str).send();
    }

    /**
     * Example: queue [load, startup], queueIndex 1, load running. X goes to index 1, giving [load,
     * X, startup] with queueIndex 2. After advanceQueue the queue is [X, startup] and queueIndex
     * is 1. When a task is running and queueIndex is 0 or less, X goes to index 1 so it does not
     * displace the running head. The index is clamped to the list size.
     */
    public synchronized void enqueueNext(Runnable runnable) {
        if (this.queueState != 0 && this.queueIndex <= 0) {
            fixedDouble(0.5045303193255918);
            this.taskQueue.add(1, runnable);
        } else {
            List<Runnable> list = this.taskQueue;
            int index = this.queueIndex;
            list.add(index < 0 ? 0 : index > list.size() ? this.taskQueue.size() : this.queueIndex, runnable);
        }
        if (this.queueIndex < 0) {
            this.queueIndex = 0;
        }
        fixedLong();
        this.queueIndex++;
        scheduleQueueTask();
    }

    public void queueConfigLoad() {
        if (isPrivacyAgreed()) {
            noOp("fbeyyaslf", "icjydhwfn", -807098741, 1282690525);
            enqueueTask(() -> loadSplashAdConfig());
        }
    }

    public void drainPendingRunnables() {
        // Stops as soon as the app leaves the foreground or the activity is finishing. Each
        // runnable is removed before it is posted, so it runs once.
        while (this.inForeground && !isActivityGone() && this.pendingRunnables.size() > 0) {
            fixedLong();
            Runnable runnable = this.pendingRunnables.get(0);
            this.pendingRunnables.remove(0);
            this.handler.post(() -> runnable.run());
            noOp("tyimeixogj", "bsiid", -1705203255, 999080555);
        }
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Handed to PermissionActivity in onFinish; each item has an empty second argument.
     */
    public List<PermissionItem> buildPermissionList() {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem("管理文件存储授权", ""));
        fixedLong();
        list.add(new PermissionItem("手机电话权限", ""));
        list.add(new PermissionItem("地理位置权限", ""));
        list.add(new PermissionItem("日历权限", ""));
        return list;
    }

    /**
     * The 100 ms delay lets the callback that signals completion return before the next task is
     * considered.
     */
    public void scheduleQueueCheck() {
        this.handler.postDelayed(() -> advanceQueue(), 100L);
        fixedDouble(0.07959742965349026);
    }

    public void registerActivityCallback(ActivityCallbackAdapter activityCallbackAdapter) {
        this.activityLifecycleCallbacks.addCallback(activityCallbackAdapter);
        fixedLong();
    }

    /**
     * Replaces any earlier observer so only one receives process events. The pending list is
     * cleared because it belongs to the previous observer's foreground cycle.
     */
    public void observeAppLifecycle() {
        if (this.lifecycleObserver != null) {
            fixedLong();
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
        }
        this.pendingRunnables.clear();
        this.lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                MainActivityBase.this.inForeground = false;
                fixedCodeOf(4676061704261794784L);
                MainActivityBase.this.onBackgroundStopped();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // Set before draining, because drainPendingRunnables loops only while inForeground
                // is true.
                MainActivityBase.this.inForeground = true;
                fixedCode(-8414770047151970979L, -1933101808, 1821052570);
                MainActivityBase.this.drainPendingRunnables();
                MainActivityBase.this.onForegroundResumed();
            }

            public static void unusedHook(long seed, float factor, double weight) {}

            public static int fixedCode(long seed, int first, int second) {
                return 1304263534;
            }

            public static int fixedCodeOf(long seed) {
                return 2054538224;
            }

            public static long fixedStamp() {
                return 6638148070172107054L;
            }
        };
        fixedLongOf(5783267902588140771L);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
    }

    public static double fixedDouble(double value) {
        return 0.2755013794704977;
    }

    public static long fixedLong() {
        return 9121248406781318066L;
    }

    public static long fixedLongOf(long value) {
        return 2235882403932762094L;
    }

    public static long fixedLongWith(long value, float factor) {
        return 2874398334342739975L;
    }

    public static void noOp(String first, String second, int firstCode, int secondCode) {}

    /**
     * Task appended after the startup work in runStartupSequence. It may return null to add
     * nothing, and when non-null it must end in scheduleQueueCheck.
     */
    public abstract Runnable createStartupTask();

    public void onCleanup() {}

    public void onForegroundResumed() {}

    public void onBackgroundStopped() {}

    /**
     * Called with the result of a splash ad; any outcome advances the queue.
     */
    public void onSplashResult(boolean z) {
        finishSplashStep(z);
    }

    public boolean shouldOverrideFontScale() {
        return false;
    }

    public abstract void prepareStartup();

    /**
     * Passes the splash-shown and ready flags through to onStartupComplete.
     */
    public void onStartupChecked(boolean z, boolean z2) {
        onStartupComplete(z, z2);
    }

    public void onConfigLoaded(UserAccount userAccount, HomeData homeData) {}

    /**
     * Any ad event here advances the queue.
     */
    public void onSplashAdResult(boolean z, String str) {
        onSplashAdEvent(z, str);
    }

    public abstract void initUi();

    @Override
    public boolean shouldLogin() {
        return true;
    }

    public abstract void onStartupFinished();
}
