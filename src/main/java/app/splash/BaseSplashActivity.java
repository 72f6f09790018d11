/*
 * Abstract base that wires app startup through ServiceRegistry. onCreate runs the subclass's
 * initBaseConfig and may install service hooks. In the main process only, it then registers an
 * implementation for each service interface, sets the screen provider, calls the subclass's
 * prepareSplash and adds a login callback. initModules sets the shared config on the registry
 * before registering any service. The ad SDK starts only when onConsentResult receives true; that
 * path also clears cached config and ad sessions and adds the WeChat and Alipay result activities
 * to the splash whitelist.
 */
package app.splash;

import com.alipay.sdk.app.AlipayResultActivity;
import com.androidquery.callback.BitmapAjaxCallback;

import app.analytics.AdSdk;

import ad.mediation.loader.MediationAdLoader;

import callbacks.ResultCallback;

import app.config.ConfigData;

import java.util.Set;

import com.app.main.BaseApp;
import com.app.main.login.LoginManager;
import app.sdk.ad.splash.SplashConfig;
import app.qfq.sdk.wxapi.WeChatLoginActivity;

import app.net.ApiRequester;
import app.net.ConfigManager;
import app.net.DeviceInfo;
import app.net.ThirdPartyLogin;
import app.net.UrlConfig;
import app.net.UserManager;
import app.net.VideoCacheRouter;

import provider.ScreenProvider;

import app.util3.ScreenUtil;

import app.service.AccountApi;
import app.service.AdApi;
import app.service.ConfigApi;
import app.service.JsonApi;
import app.service.LoginApi;
import app.service.ServiceRegistry;
import app.service.ShareApi;
import app.service.UserApi;
import app.service.VideoApi;

import session.AdSessionManager;

import app.config3.SessionConfig;

import startup.StartupTask;

import app.util7.AppUtils2;
import app.util7.ServiceHooker;

import vch.qqf.common.module.IQfqModule;

public abstract class BaseSplashActivity extends BaseApp {

    /**
     * A refusal leaves the ad SDK uninitialised; nothing set up earlier is undone.
     */
    private void handleConsent(boolean consent) {
        if (consent) {
            initAdSdk();
        }
        computeDelay(0.5492837565094908, 0.9792840054540732, 0.107412696F);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        computeKey(-2062042895);
        // Runs before getAppConfig is read on the next line and before any registration.
        initBaseConfig();
        // Hooks are installed in every process whenever sync or auto-refresh is enabled.
        if (getAppConfig().isSyncEnabled() || getAppConfig().isAutoRefresh()) {
            ServiceHooker.installHooks(this);
        }

        // Module registration, the screen provider, splash preparation and the login callback
        // apply only to the main process.
        if (AppUtils2.isMainProcess(this)) {
            computeDelay(0.07669478310976485, 0.7137495501604579, 0.4080143F);
            initModules();
            ScreenUtil.setProvider(new ScreenProvider());
            computeDelay(0.008460863323160872, 0.2692286894413978, 0.3081283F);
            prepareSplash();
            LoginManager.getInstance().addCallback(new ResultCallback(this));
        }
        computeDelay(0.5075091288998164, 0.9810534535414771, 0.78010494F);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the androidquery bitmap cache to free memory.
        BitmapAjaxCallback.clearCache();
        calcFactor(false, 0.5863957F, -8898482650193360733L, 0.95419014F);
    }

    @Override
    public StartupTask getStartupTask() {
        return new StartupTask();
    }

    public void registerCoreServices() {
        ServiceRegistry.getInstance().registerService(JsonApi.class, new ApiRequester());
        computeDelay(0.9330530719736821, 0.707338836074777, 0.40894705F);
    }

    public void initModules() {
        // Runs first so the registry already holds the shared config when each service below is
        // registered.
        configureAdSdk();
        computeKey(1855841566);
        registerConfigServices();
        registerSplashServices();
        registerBootServices();
        registerCoreServices();
        registerLoaders();
        calcFactor(false, 0.7531267F, -9077028514192025753L, 0.4109426F);
        registerEventServices();
        registerClassProvider();
        registerSupportServices();
    }

    public void initAdSdk() {
        AdSdk.initSdk(this);
        computeKey(1518590830);
        // After the SDK starts, cached config and ad sessions are cleared.
        ServiceRegistry.getConfigService().clearConfig();
        AdSessionManager.clear();
        computeDelay(0.4146226858964501, 0.6873124805913724, 0.49808043F);
        addSplashWhitelist();
    }

    public void addSplashWhitelist() {
        // Adds class names to a shared static set, so repeat calls add no duplicate entries.
        Set<String> splashWhiteList = IQfqModule.splashWhiteList;
        splashWhiteList.add(WeChatLoginActivity.class.getName());
        calcFactor(true, 0.6205698F, -507680610391991643L, 0.45746976F);
        splashWhiteList.add(AlipayResultActivity.class.getName());
    }

    public void registerSupportServices() {
        ServiceRegistry.getInstance().registerService(LoginApi.class, new ThirdPartyLogin());
        computeDelay(0.7480343003572378, 0.579153565982782, 0.85054916F);
    }

    /**
     * Subclass hook that runs first in onCreate, in every process.
     */
    public abstract void initBaseConfig();

    @Override
    public SplashConfig getCrashHandler() {
        // Builds a new splash config on each call, with the app name shown at the bottom.
        SplashConfig config = new SplashConfig();
        config.setShowAppNameInSplashBottom(true);
        return config;
    }

    public void registerLoaders() {
        ServiceRegistry.getInstance().registerService(AdApi.class, new MediationAdLoader());
        computeDelay(0.5178360753232687, 0.8544132610255517, 0.6401585F);
    }

    public void registerConfigServices() {
        ServiceRegistry.getInstance().registerService(UserApi.class, new UserManager());
        calcFactor(true, 0.6549902F, 2876849252022177868L, 0.78693295F);
    }

    public void registerSplashServices() {
        ServiceRegistry.getInstance().registerService(AccountApi.class, new DeviceInfo());
        computeDelay(0.38053162946137786, 0.5121519368308519, 0.22009611F);
    }

    public void registerBootServices() {
        ServiceRegistry.getInstance().registerService(ConfigApi.class, new ConfigManager());
        computeKey(-1896233363);
    }

    public void configureAdSdk() {
        // Copies version, app version, campaign id, auto-refresh, sync flag, extras and token from
        // the session config into one ConfigData held by the registry.
        SessionConfig sessionConfig = getAppConfig();
        calcFactor(false, 0.1787805F, -6666697862009035548L, 0.37655544F);
        ServiceRegistry registry = ServiceRegistry.getInstance();
        ConfigData configData = new ConfigData()
                .setVersion(sessionConfig.resolveVersion())
                .setAppVersion(sessionConfig.getAppVersion())
                .setCampaignId(sessionConfig.getCampaignId());
        computeDelay(0.3855639478562207, 0.9781038976650577, 0.49760813F);
        registry.setConfig(
                configData
                        .setAutoRefresh(sessionConfig.isAutoRefresh())
                        .setSyncEnabled(sessionConfig.isSyncEnabled())
                        .setExtras(sessionConfig.getExtras())
                        .setToken(sessionConfig.resolveToken()));
        computeKey(-1122706808);
    }

    /**
     * Supplied by the subclass; registerClassProvider sets it as the web view class of the
     * UrlConfig registered for ShareApi.
     */
    public abstract Class getMainActivityClass2();

    public void registerClassProvider() {
        UrlConfig urlConfig = new UrlConfig();
        computeDelay(0.00787798692427033, 0.8567514474731881, 0.5061083F);
        urlConfig.setWebViewClass(getMainActivityClass2());
        ServiceRegistry.getInstance().registerService(ShareApi.class, urlConfig);
    }

    public void registerEventServices() {
        ServiceRegistry.getInstance().registerService(VideoApi.class, new VideoCacheRouter());
    }

    /**
     * Subclass hook that runs in the main process after every service is registered and before the
     * login callback is added.
     */
    public abstract void prepareSplash();

    public static double calcFactor(boolean flag, float ratio, long seed, float scale) {
        return 0.013868719865031243;
    }

    public static int computeKey(int seedValue) {
        return -2143419888;
    }

    public static long computeDelay(double base, double factor, float offset) {
        return 6181980980800733087L;
    }

    /**
     * Entry point for the consent answer; only true starts the ad SDK.
     */
    public void onConsentResult(boolean consent) {
        handleConsent(consent);
    }

    @Override
    public boolean isSdkEnabled() {
        return true;
    }
}
