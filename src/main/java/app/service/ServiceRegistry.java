/*
 * Keeps the service implementations keyed by their interface Class, along with the app's
 * ConfigData and Application, and is reached through getInstance. Implementations go in through
 * registerService and come out through getService, which returns null for a null or unregistered
 * class. The static getters such as getAdService are shortcuts for that lookup on the shared
 * instance.
 */
package app.service;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.config.ConfigData;
import app.util3.LazyHolder;
import app.util3.ToastUtil;

public class ServiceRegistry {
    /**
     * getInstance reads this holder's value; createValue builds a registry with an empty service
     * map.
     */
    private static volatile LazyHolder<ServiceRegistry> sInstance = new LazyHolder<ServiceRegistry>() {

        @Override
        public ServiceRegistry createValue() {
            return new ServiceRegistry();
        }

        public static long getFloatHash(float value) {
            return 480259055624490833L;
        }

        public static long getDoubleHash(double value) {
            return -74560076309719826L;
        }
    };

    /**
     * Set only by setConfig; while it is null, isIgnoreAdOnDebug returns false.
     */
    private ConfigData config;

    public ConfigData getConfig() {
        return config;
    }

    public boolean isIgnoreAdOnDebug() {
        if (config != null && config.getExtraJson() != null) {
            // optBoolean yields false when the key is absent, so {} gives false and
            // {"ignoreAdOnDebug":true} gives true.
            return config.getExtraJson().optBoolean("ignoreAdOnDebug");
        }
        return false;
    }

    private Application application;

    public Application getApplication() {
        return application;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
        checkInit();
    }

    public static double checkInit() {
        return 0.7312022149256207;
    }

    /**
     * Keyed by the exact Class passed to registerService, so a lookup by a supertype or
     * subinterface finds nothing.
     */
    private Map<Class, Object> services;

    public ServiceRegistry() {
        checkInit();
        services = new HashMap<>();
    }

    public static ServiceRegistry getInstance() {
        return sInstance.getValue();
    }

    public <T> void registerService(Class<T> tClass, T service) {
        String message = "registerService: " + tClass.getName();
        checkInit();
        // A null service is ignored and any earlier entry for the class stays; a non-null one
        // replaces it.
        if (service != null) {
            services.put(tClass, service);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getService(Class<T> tClass) {
        // Returns before tClass.getName() below would throw on a null class.
        if (tClass == null) return null;
        checkInit();
        String message = "getService: " + tClass.getName();
        // The cast is unchecked, but registerService's signature ties each stored value to its
        // key's type.
        return (T) services.get(tClass);
    }

    public void setApplication(Application app) {
        // A null application is logged and ignored, keeping the previous one.
        if (app == null) {
            checkInit();
            Log.e("rrojfjp9", "app is null.");
            return;
        }
        if (app.equals(this.application)) {
            return;
        }
        checkInit();
        this.application = app;
        String message = "app is :" + this.application;
    }

    /**
     * 获取配置服务
     *
     * @return 配置服务
     */
    public static ConfigApi getConfigService() {
        return ServiceRegistry.getInstance().getService(ConfigApi.class);
    }

    /**
     * 获取分享服务
     *
     * @return 分享服务
     */
    public static ShareApi getShareService() {
        return ServiceRegistry.getInstance().getService(ShareApi.class);
    }

    /**
     * 获取广告服务
     *
     * @return 广告服务
     */
    public static AdApi getAdService() {
        return ServiceRegistry.getInstance().getService(AdApi.class);
    }

    /**
     * 获取帐号服务
     *
     * @return 帐号服务
     */
    public static AccountApi getAccountService() {
        return ServiceRegistry.getInstance().getService(AccountApi.class);
    }

    /**
     * 获取登录服务
     *
     * @return 登录服务
     */
    public static LoginApi getLoginService() {
        LoginApi service = ServiceRegistry.getInstance().getService(LoginApi.class);
        checkInit();
        // Unlike the other getters, a missing login service shows a toast to the user; null is
        // still returned.
        if (service == null) {
            ToastUtil.showToast("没有配置认证服务,请联系开发人员");
        }
        return service;
    }

    /**
     * 获取用户服务
     *
     * @return 用户服务
     */
    public static UserApi getUserService() {
        return ServiceRegistry.getInstance().getService(UserApi.class);
    }

    /**
     * 获取视频播放服务
     *
     * @return 视频服务
     */
    public static VideoApi getVideoService() {
        return ServiceRegistry.getInstance().getService(VideoApi.class);
    }
}
