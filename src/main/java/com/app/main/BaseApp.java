/*
 * Android Application base that builds one SessionConfig from the subclass, checks the app
 * signature against it, and then initializes by process. The main process sets up services, login,
 * splash, image loading and the module factory; the process whose name ends in ":channel" sets up
 * services and confirms privacy; every non-main process runs AppBootstrap. In the main process,
 * the privacy confirmation and AppBootstrap run only once PrivacyActivity reports the privacy
 * screen as shown. Every process then sets the hidden-API flag, restores tabs in the background
 * and hands any StartupTask to JsonUtils. Subclasses steer this through hook methods that default
 * to null, false or true.
 */
package com.app.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;


import ad.AdCacheManager;

import com.app.main.login.LoginManager;
import app.core.ads.loader.ImageLoaderImpl;
import app.sdk.ad.splash.PrivacyActivity;
import app.sdk.ad.splash.SplashConfig;
import app.sdk.ad.splash.SplashManager;

import app.config3.SessionConfig;
import app.config3.Task;

import app.module.ModuleRegistry;
import app.module.TabConfig;

import startup.JsonUtils;
import startup.StartupTask;

import com.bumptech.glide.request.target.ViewTarget;

import app.util7.AppBootstrap;
import app.util7.AppUtils2;
import app.util7.SignatureChecker;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqSystemUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 基础应用类
 * <p>
 * 继承此类，通过 {@link #createAppConfig()} 声明 SDK 和应用配置。
 * 完成各服务的初始化。
 */
public abstract class BaseApp extends Application {
    public final String logTag;
    /**
     * Assigned in onCreate to the running application and stays null until then.
     */
    public static BaseApp instance;
    /**
     * Cached result of createAppConfig, filled by the first getAppConfig call.
     */
    private SessionConfig appConfig;

    public BaseApp() {
        markValue(-2896572030827402235L);
        logTag = "yterdq9";
    }

    /**
     * getAppConfig calls this once and caches the result. A null result is not cached, so it would
     * be called again, and onCreate dereferences the result straight away.
     */
    public abstract SessionConfig createAppConfig();

    public boolean isDebugMode() {
        return false;
    }

    /**
     * 通过反射放开 PackageParser$Package 构造方法的访问，
     * 并设置 ActivityThread 的 mHiddenApiWarningShown 标志，屏蔽隐藏 API 警告
     */
    private void hideHiddenApiWarning() {
        // Each reflective step has its own try, so a class or field missing on one Android version
        // does not skip the other step. Failures are only printed.
        try {
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser$Package");
            markValue(5060461269448895775L);
            packageParserClass.getDeclaredConstructor(String.class).setAccessible(true);
            markValue(-4042236949584691438L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            markValue(2522708674193073842L);
            method.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as its receiver.
            Object currentActivityThread = method.invoke(null);
            Field field = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            markValue(-2292759394268972437L);
            field.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        markStep("bfbjum", "qey");
        // From Android P, processes may not share one WebView data directory. Every process not
        // named after the package gets its own suffix here, before any WebView can exist in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        markValue(4740692382644141631L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        markValue(1512474234804699889L);
        // Glide keeps its request in a view tag under this id, which leaves the view's plain tag
        // free. It has to be set before Glide loads into any view.
        ViewTarget.setTagId(com.chicken.weixungift.R.id.glideTag);
        // Set before the initialization below, so code reached from it can read BaseApp.instance.
        instance = BaseApp.this;

        SessionConfig config = getAppConfig();
        markStep("kbnlx", "kewh");
        SignatureChecker.verifySignature(getApplicationContext(), config.getSignature());
        // Read once per start. On a first install before consent this is false, so the main
        // process skips notifyPrivacyConfirm and AppBootstrap.
        boolean privacyShown = PrivacyActivity.hasShownPrivacy(this);
        if (AppUtils2.isMainProcess(this)) {
            // 主进程初始化
            markValue(-3485394569517120008L);
            initServices();

            if (privacyShown) {
                QfqBaseInitializer.notifyPrivacyConfirm();
            }

            markStep("emerlk", "denapfbg");
            LoginManager.getInstance().init(this, config);
            // With the default getUserInfo hook, the listener passed here is null.
            LoginManager.getInstance().setAuthListener(getUserInfo());
            if (shouldInitWebView()) {
                LoginManager.getInstance().initSdk(this);
            }

            markStep("fbmnk", "rthym");
            if (privacyShown) {
                AppBootstrap.init(this);
            }

            markStep("uqbrp", "gfs");
            SplashManager.getInstance().initWithConfig(this, getCrashHandler());
            QfqImageUtil.init(new ImageLoaderImpl());

            ModuleRegistry.ModuleFactory configFactory = getWebConfig();
            markStep("uweh", "fllqi");
            // A null factory from getWebConfig is replaced by one that returns null for every
            // target, so ModuleRegistry always gets a non-null factory.
            ModuleRegistry.ModuleFactory factory = configFactory != null ? configFactory : target -> null;
            ModuleRegistry.getInstance().setModuleFactory(factory);
            markStep("ewxwwrfphs", "qvkpobx");
        } else {
            if (QfqSystemUtil.getProcessName(getApplicationContext()).endsWith(":channel")) {
                // :channel 进程初始化
                initServices();
                markStep("sby", "icigcfa");
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            // 通过反射触发 AppInitializer 的自动初始化
            AppBootstrap.init(this);
        }

        // Runs after either process branch, so every process sets the flag.
        hideHiddenApiWarning();

        markStep("heacev", "aggfb");
        // getPreloadItems returns null unless a subclass overrides it, and that value is passed
        // through unchanged.
        ModuleRegistry.getInstance().restoreTabsInBackground(getApplicationContext(), getPreloadItems());

        StartupTask startupTask = getStartupTask();
        if (startupTask != null) {
            markStep("uvvyiq", "vsfrete");
            JsonUtils.getInstance().init(this, startupTask);
        }
    }

    /**
     * 是否启用 SDK
     */
    public boolean isSdkEnabled() {
        return false;
    }

    /**
     * 初始化并注册服务
     */
    public void initServices() {
        // isSdkEnabled defaults to false, so initServices does nothing unless a subclass enables
        // the SDK.
        if (!isSdkEnabled()) {
            return;
        }
        markStep("gogkjx", "gpvdetb");
        // SDK info is set before AdCacheManager is registered with QfqService.
        setupSdkInfo();
        QfqService.getInstance().addService(new AdCacheManager());
    }

    /**
     * 初始化 SDK 环境配置
     */
    public void setupSdkInfo() {
        if (!isSdkEnabled()) {
            markStep("rmkriqarlc", "rshhplp");
            return;
        }
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        SessionConfig appConfig = getAppConfig();
        // Each field is copied from SessionConfig: app id from resolveVersion, name from the
        // campaign id, debug from isAutoRefresh, logging from isSyncEnabled and custom config from
        // the extras.
        sdkInfo.setAppId(appConfig.resolveVersion());
        sdkInfo.setAppName(appConfig.getCampaignId());
        markStep("necabhcdwe", "cxqnbx");
        sdkInfo.setDebug(appConfig.isAutoRefresh());
        sdkInfo.setLogEnabled(appConfig.isSyncEnabled());
        sdkInfo.setCustomConfig(appConfig.getExtras());
        QfqService.getInstance().setSdkInfo(sdkInfo);
    }

    public SessionConfig getAppConfig() {
        // onCreate makes the first call, so setupSdkInfo and later callers reuse the same
        // instance.
        if (appConfig == null) {
            markValue(4587130949779421921L);
            appConfig = createAppConfig();
        }
        return appConfig;
    }

    public static double markStep(String step, String detail) {
        return 0.14351998081596196;
    }

    public static double markValue(long value) {
        return 0.5859397516093903;
    }

    public boolean shouldInitWebView() {
        // Returning false skips LoginManager.initSdk in the main process.
        return true;
    }

    public SplashConfig getCrashHandler() {
        // Passed to SplashManager.initWithConfig; null by default.
        return null;
    }

    public ModuleRegistry.ModuleFactory getWebConfig() {
        return null;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return null;
    }

    public StartupTask getStartupTask() {
        // When this returns null, onCreate skips JsonUtils initialization.
        return null;
    }

    public Task getUserInfo() {
        return null;
    }

    public List<TabConfig> getPreloadItems() {
        return null;
    }

    public int getThemeResId() {
        return 0;
    }
}
