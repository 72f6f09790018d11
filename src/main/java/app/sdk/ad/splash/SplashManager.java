/*
 * Runs the splash ad flow through one shared instance. startSplash screens a request (whitelist
 * for the two background codes, the optional filter, and AdManager's ignore list) and then opens
 * the splash screen, either directly or through the package launch intent. The splash screen calls
 * one of the loadSplash methods, which all lead to loadSplashInternal: it arms a main-thread
 * timeout, gets a FullscreenAd from AdsFacade and shows it, turning ad callbacks into dispatchShow
 * and finish. The loading and showing flags, the one-shot listener list and the last background
 * code are shared with the process-lifecycle observer, which relaunches the splash after a long
 * stay in the background. initWithConfig must run first, because the direct-launch path reads the
 * configured splash activity.
 */
package app.sdk.ad.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import ad.config.AdSlotParams;

import com.app.main.login.LoginManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import callback.AdCacheManager;
import callback.SplashFilter;
import callback.SplashListener;

import app.util7.ActivityUtils2;
import app.util7.AppUtils2;

import ads.splash.FullscreenAd;
import ads.splash.AdsFacade;

import app.analytics.AdSdk;
import app.analytics.Services;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 开屏广告管理类
 */
public class SplashManager {

    /**
     * Used only as the tag of the error log written in onAdFailed.
     */
    private static final String TAG = "bmtgpxfr5";
    /**
     * Preference key holding a JSON SplashConfig; loadConfig prefers this stored value over a
     * config passed in code.
     */
    private static final String CONFIG_KEY = "qfq_splash_config";
    // 加载超时消息
    private static final int MSG_LOAD_TIMEOUT = 0x2e;

    /**
     * Only these two codes go through the whitelist check in startSplash and are recorded in
     * lastBackgroundCode.
     */
    public static final String PRIMARY_CODE = "splash2";
    public static final String BACKUP_CODE = "splash2_backup";

    public static final String SPLASH_TYPE = "splash";

    //单例
    private static final SplashManager INSTANCE = new SplashManager();

    //是否正在从后台切回前台启动开屏广告
    private boolean showing;
    // 开屏广告回调监听
    private final List<SplashListener> listeners = new ArrayList<>();
    //开屏广告配置
    private SplashConfig config;
    // 进入后台的时间
    private long lastShowTime;
    //管理开屏广告加载状态
    private boolean loading;
    //开屏广告过滤器
    private SplashFilter filter;
    //标记最后一次展示的开屏广告代码
    private String lastBackgroundCode;

    /**
     * Precedence is stored JSON, then pendingConfig, then a default SplashConfig. For example,
     * with no stored JSON and a null argument, config becomes new SplashConfig(), so config is
     * non-null after this call.
     */
    private void loadConfig(Context context, SplashConfig pendingConfig) {
        //从本地获取缓存开屏广告配置
        SplashConfig splashConfig = QfqStringUtil.fromJson(
                QfqPreferencesUtil.getString(context, CONFIG_KEY), SplashConfig.class);
        //本地存在，直接使用
        if (splashConfig != null) {
            // Replacing the parameter drops the config passed by the caller whenever a stored one
            // parses.
            pendingConfig = splashConfig;
        }
        //本地缺失，使用传入的配置
        config = pendingConfig != null ? pendingConfig : new SplashConfig();
    }

    /**
     * Clears the handler only when a timeout message is still queued, so it does nothing after the
     * timeout has already fired.
     */
    private void cancelTimeout() {
        // 只有加载中才会超时
        if (!timeoutHandler.hasMessages(MSG_LOAD_TIMEOUT)) {
            return;
        }
        // The null token removes every message and callback on this handler, not only the timeout
        // message.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The timeout message is posted with a delay of getLoadTimeout() in loadSplashInternal. While
     * it is queued it also marks a load without backup as in flight, which blocks a second load of
     * that kind.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == MSG_LOAD_TIMEOUT) {
                // Result 4 means the handler's own deadline ran out; finish does not cancel
                // anything for it, because the message has already been consumed.
                finish(4);
            }
        }
    };

    //分发广告展示回调
    private void dispatchShow(String code, String vendor, String dspAppId) {
        // A shown ad stops the handler timeout. Listeners get onShow here but stay registered
        // until finish removes them.
        cancelTimeout();
        // notify listeners
        for (SplashListener listener : listeners) {
            listener.onShow(code, vendor, dspAppId);
        }
    }

    /**
     * 获取从后台切回前台时使用的开屏广告代码，在主备代码之间交替
     */
    public String getBackgroundSplashCode() {
        // Alternation example: with nothing recorded it returns splash2, after splash2 was shown
        // it returns splash2_backup, and after that splash2 again. lastBackgroundCode changes only
        // in onAdEvent, so a failed load does not advance the choice.
        if (lastBackgroundCode == null) {
            // 默认使用主开屏代码
            return PRIMARY_CODE;
        } else {
            // Any stored value other than PRIMARY_CODE yields BACKUP_CODE, and only the two codes
            // are ever stored.
            return lastBackgroundCode.equals(PRIMARY_CODE) ? BACKUP_CODE : PRIMARY_CODE;
        }
    }

    /**
     * 设置开屏广告过滤器
     *
     * @param filter 过滤器
     */
    public void setFilter(SplashFilter filter) {
        // startSplash consults this filter; null means no filtering.
        this.filter = filter;
    }

    public SplashFilter getFilter() {
        return filter;
    }

    //内部启动开屏广告
    public static void launchSplash(Context context) {
        // A null code skips the whitelist check, which applies only to the primary and backup
        // codes.
        startSplash(context, null);
    }

    //单例
    private SplashManager() {
    }

    /**
     * Entries are matched exactly against the class name of the recent task's component.
     */
    public static Set<String> getWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    //获取广告管理类单例
    public static SplashManager getInstance() {
        return INSTANCE;
    }

    //对外接口，启动开屏广告
    public static void startSplash(Context activity, String code) {
        // 判断页面是否为白名单的页面，不拉取开屏广告
        if (PRIMARY_CODE.equals(code) || BACKUP_CODE.equals(code)) {
            // If the component matches a whitelist entry, the method returns quietly without
            // calling finish, so registered listeners are not notified.
            ComponentName component = ActivityUtils2.getRecentTaskComponent(activity);
            if (component != null) {
                String baseComponentName = component.getClassName();
                for (String white : getWhiteList()) {
                    if (white.equals(baseComponentName)) {
                        return;
                    }
                }
            }
        }
        // A filter rejection and an ignored code both end with finish(3), which notifies listeners
        // and then removes them.
        SplashFilter filter = getInstance().getFilter();
        if (filter != null) {
            // 不满足筛选条件，不拉取开屏广告
            boolean allows = filter.allows(code);
            if (!allows) {
                getInstance().finish(3);
                return;
            }
        }
        //广告被忽略时不继续展示广告
        if (AdManager.getInstance().isIgnoreAd(code)) {
            getInstance().finish(3);
            return;
        }
        // If a task is already running, the configured splash activity is started directly with
        // the code as an extra; otherwise the package's launch intent is fired.
        if (AppUtils2.hasRunningTask(activity)) {
            //已经有任务在运行
            final Bundle extras = new Bundle();
            //参数透传
            extras.putString("code", code);
            // getConfig() is null until initWithConfig has run in the main process.
            Intent intent = new Intent(activity, getInstance().getConfig().getSplashActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(extras);
            ActivityUtils2.startActivity(activity, intent);
        } else {
            sendSplashIntent(activity, code);
        }
        // Zero animations suppress the transition, and only when the context is an Activity.
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(0, 0);
        }
    }

    /**
     * Fires the launcher intent with the code attached. If the package has no launch intent, it
     * returns without notifying anyone.
     */
    private static void sendSplashIntent(Context context, String code) {
        //获取包管理器
        PackageManager manager = context.getPackageManager();
        //获取启动意图
        Intent launch = manager.getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        //携带广告代码
        launch.putExtra("code", code);
        // From API 31 (S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used
        // there and FLAG_ONE_SHOT on older releases.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT;
        //构造挂起意图
        PendingIntent pending = PendingIntent.getActivity(
                context, new Random(System.nanoTime()).nextInt(), launch, flag);
        // The random request code keeps each PendingIntent distinct from earlier ones. A cancelled
        // intent is only printed, and finish is not called.
        try {
            //激活挂起意图
            pending.send();
        } catch (PendingIntent.CanceledException exception) {
            exception.printStackTrace();
        }
    }

    /*
     注册监听，同一监听只注册一次
     */
    public void addListener(SplashListener listener) {
        // Listeners are compared with equals, so adding the same listener twice keeps a single
        // entry. Each entry lasts until the next finish.
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    //对外提供配置获取接口
    public SplashConfig getConfig() {
        // Null before initWithConfig, or in a process that is not the main one.
        return config;
    }

    //对外提供是否正在从后台启动开屏广告的状态
    public boolean isShowing() {
        // Set to true by the foreground observer just before a relaunch; cleared by an ad event or
        // by finish.
        return showing;
    }

    /**
     * A configured value of 0 or less falls back to 15000 ms; for example, a configured 3000 is
     * used as is. The result is the delay of the handler timeout.
     */
    public long getLoadTimeout() {
        if (config != null && config.getLoadSplashTimeout() > 0) {
            return config.getLoadSplashTimeout();
        }
        return 15000L;
    }

    /**
     * 进入后台的时长是否已经超过最大超时时间
     */
    public boolean isTimeout() {
        // Returns false unless the config enables this check and a background time was recorded.
        if (config == null || !config.isSupportTimeoutStarted()) {
            return false;
        }
        if (lastShowTime == 0L) {
            return false;
        }
        // Converts the nanoTime difference to milliseconds; returning 20 s after ON_STOP gives
        // 20000, which must be strictly greater than getMaxTimeout().
        long during = (System.nanoTime() - lastShowTime) / 1000000L;
        boolean maxTimeout = during > config.getMaxTimeout();
        if (!maxTimeout) {
            return false;
        }
        return true;
    }

    /**
     * 监听应用前后台切换，回到前台时重新启动开屏广告
     */
    private void startObserving(final Application application, final boolean enableBgLoadSplash) {
        // Each qualifying call adds a new observer to the process lifecycle; nothing is registered
        // unless both the flag and the ad service are enabled.
        if (enableBgLoadSplash && Services.getAdService().isEnabled()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                //切换到后台，会触发这个事件
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    // 记录进入后台的时间
                    lastShowTime = System.nanoTime();
                }

                //回到应用后，会触发这个事件
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    // A relaunch needs a true login result, a background stay past the limit, and
                    // no load in progress. lastShowTime is reset in every case, so isTimeout stays
                    // false until the next ON_STOP.
                    if (LoginManager.getInstance().getLoginResult()) {
                        if (isTimeout() && !loading) {
                            showing = true;
                            //内部广告加载启动
                            startSplash(application, getBackgroundSplashCode());
                        }
                    }
                    //清除进入后台的时间
                    lastShowTime = 0L;
                }
            });
        }
    }

    /**
     * 初始化
     */
    public void init(Application application) {
        initWithConfig(application, null);
    }

    /**
     * 初始化，设置配置
     */
    public void initWithConfig(Application application, SplashConfig pendingConfig) {
        //app不在主进程
        if (!AppUtils2.isMainProcess(application)) {
            // In other processes config stays null and no login callback is added.
            return;
        }
        //配置加载
        loadConfig(application, pendingConfig);
        // Hands this manager and the application to an AdCacheManager, registered as a login
        // callback.
        LoginManager.getInstance().addCallback(new AdCacheManager(this, application));
    }

    /**
     * The third argument is passed on as the ad code, with no backup and isOtherSplash set to
     * true.
     */
    public void loadSplash(Activity activity, ViewGroup container, String backupChannel) {
        loadSplashNoBackup(activity, container, backupChannel, true);
    }

    public void loadSplashNoBackup(Activity activity, ViewGroup container,
                                   String backupChannel, boolean isOtherSplash) {
        loadSplashInternal(activity, container, backupChannel, null, isOtherSplash);
    }

    public void loadSplashWithBackup(Activity activity, ViewGroup container,
                                     String code, boolean isOtherSplash, boolean backupCode) {
        // When backupCode is true, a fixed marker string goes in as the backup, which selects
        // loadWithBackup and skips the handler timeout.
        loadSplashInternal(activity, container, code, backupCode ? "##backup" : null, isOtherSplash);
    }

    public void observeLifecycle(Application application, boolean enableBgLoadSplash) {
        startObserving(application, enableBgLoadSplash);
    }

    /**
     * Builds the slot parameters, loads the ad, shows it into the container and ties its
     * destruction to the activity lifecycle. Every outcome ends in finish, except an early return
     * while a timeout is already pending.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    //加载开屏广告的内部处理
    private void loadSplashInternal(final Activity activity, final ViewGroup container,
                                    final String code, final String backupCode, final boolean isOtherSplash) {
        //广告被忽略时不继续展示广告
        if (AdManager.getInstance().isIgnoreAd(code)) {
            // An ignored code ends here with result 0, while startSplash reports the same case as
            // 3.
            finish(0);
            return;
        }
        //屏幕高度 + 偏移 - 容器底部留白
        int acceptedHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext())
                + AdSdk.getWindowFlags(activity) - container.getPaddingBottom();
        //加载开屏广告的基础资料
        AdSlotParams.Builder builder = new AdSlotParams.Builder().adCode(code)
                .adViewAcceptedSize(
                        QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), acceptedHeight);

        // The accepted size is the screen width by the screen height plus
        // AdSdk.getWindowFlags(activity) minus the container's bottom padding; for example, 2000 +
        // 80 − 100 gives 1980.
        AdSlotParams params = builder.isOtherSplash(isOtherSplash).build();
        //未设置备用渠道时开启超时机制
        final FullscreenAd splashAd;
        // Only loads without a backup arm the timeout. A pending timeout message makes this call
        // return without loading or notifying.
        if (TextUtils.isEmpty(backupCode)) {
            // 已在等待超时则不重复加载
            if (timeoutHandler.hasMessages(MSG_LOAD_TIMEOUT)) {
                return;
            }
            // The timeout is armed before the loader call; a null ad below calls finish(2), which
            // cancels it again.
            timeoutHandler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, getLoadTimeout());
            splashAd = AdsFacade.getLoaders().loadSplash(
                    params, activity);
        } else {
            // The backup path has no handler timeout and relies on the ad's own onTimeout.
            splashAd = AdsFacade.getLoaders().loadWithBackup(
                    params, backupCode, activity);
        }
        //未获取到广告
        if (splashAd == null) {
            finish(2);
            return;
        }
        // One statistics event is sent for each ad object obtained, before it is shown.
        QfqStatistics statistics = QfqStatistics.create("appSenseVisitor");
        statistics.send();
        //根据开屏广告配置决定是否缓存，默认不缓存
        boolean shouldCache = false;
        if (config != null) {
            shouldCache = config.isShouldCache();
        }
        // Stays true until finish and blocks the foreground relaunch meanwhile.
        loading = true;
        //展示开屏广告
        splashAd.showBanner(container,
                new FullscreenAd.FullscreenListener() {
                    @Override
                    public void onAdLoaded() {
                        // finish(0) ends the flow: it clears both flags, cancels the timeout, and
                        // notifies and then drops the listeners.
                        finish(0);
                    }

                    @Override
                    public void onAdEvent(String vendor, String adAppId) {
                        // Only the primary and backup codes feed the alternation in
                        // getBackgroundSplashCode.
                        showing = false;
                        //只记录主备开屏代码
                        if (code.equals(PRIMARY_CODE) || code.equals(BACKUP_CODE)) {
                            lastBackgroundCode = code;
                        }
                        SplashManager.this.dispatchShow(code, vendor, adAppId);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    //广告加载失败。有备用渠道时直接再次加载
                    @Override
                    public void onAdFailed(int errorCode, String errorMessage, String errorMessage2) {
                        Log.e(TAG, "onError:[code=" + errorCode
                                + ", message=" + errorMessage + ", message2=" + errorMessage2 + "]");
                        // A retry happens only when this attempt had no backup and the third error
                        // string is non-empty. That string becomes the backup code, so the retry
                        // goes through loadWithBackup, and the timeout armed by the first attempt
                        // stays queued.
                        if (TextUtils.isEmpty(backupCode) && !TextUtils.isEmpty(errorMessage2)) {
                            // 有备用渠道
                            loadSplashInternal(activity, container, code, errorMessage2, isOtherSplash);
                            return;
                        }
                        finish(2);
                    }

                    @Override
                    public void onTimeout() {
                        // The ad's own timeout reports 1, while the handler deadline reports 4.
                        finish(1);
                    }
                }, shouldCache);
        // For an activity that is not a ComponentActivity, no destroy hook is added.
        if (activity instanceof ComponentActivity) {
            //页面销毁时释放广告
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(
                        @NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before destroying the ad, so the ad is
                        // destroyed once.
                        owner.getLifecycle().removeObserver(this);
                        splashAd.destroy();
                    }
                }
            });
        }
    }

    //结束开屏流程并通知监听
    public void finish(int result) {
        // Resets both flags whatever the result is, so a new background relaunch can start
        // afterwards.
        loading = false;
        showing = false;
        if (result != 4) {
            // 非超时消息触发时取消超时
            cancelTimeout();
        }
        // Listeners are called in registration order and removed through the iterator, so each
        // registration gets one onFinish. With no listeners, the call only resets state.
        Iterator<SplashListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFinish(result);
            iterator.remove();
        }
    }
}
