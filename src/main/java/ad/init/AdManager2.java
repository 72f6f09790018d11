/*
 * Holds the SDK's single process-wide state and gates start-up. init stores the context and
 * parameters, asks OaidHelper for the OAID, starts AdBootstrap, and hands the app name, id and
 * debug flag to one AdInitializer, which calls onStarted when done. Listeners registered before
 * that wait in a list and are told once in onStarted; later ones are told at once. The getters
 * derive ids, keys and channel from adConfig or the config model, and return null until init or
 * sign-in has supplied them.
 */
package ad.init;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

import ad.config.AdConfigResponse;
import ad.config.AdMediaInfo;
import ad.config.SplashChannelInfo;
import ad.config.UserInfoBean;
import ad.loader.AdBootstrap;
import ads.splash.InitCallback;
import ads.splash.SdkInitParams;
import app.util.AdDispatcher;
import app.util.OaidHelper;
import callback.AdListener;

/**
 * The SDK's state: the application context, the parameters it was started with (app id and key,
 * channel, names, debug flag), the ad config model, the signed-in account, the OAID and the
 * listeners waiting for the start to finish.
 */
public class AdManager2 {

    /**
     * Created eagerly, so getInstance never returns null and every caller shares this state.
     */
    private static final AdManager2 INSTANCE = new AdManager2();

    /**
     * The parameters of the last init; null until init runs.
     */
    public SdkInitParams adConfig;

    private Context context;
    /**
     * Set only by onStarted; it decides whether registerListener answers at once and whether
     * getTtAdManager returns the manager.
     */
    private boolean initialized;
    private AdConfigResponse.AdConfigModel configModel;
    private UserInfoBean accountInfo;
    private AdListener pendingCallback;
    /**
     * Listeners waiting for onStarted; registerListener keeps each listener in the list at most
     * once.
     */
    private final List<InitCallback> listeners = new ArrayList<>();
    private final OaidHelper oaidHelper = new OaidHelper();
    private AdInitializer adInitializer;

    private AdManager2() {
    }

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the context and parameters, starts the OAID lookup and the server clock, and starts the
     * ad SDK (from its local config when one ships, else with the given app id); every waiting
     * listener hears that the SDK has started once the ad SDK's start calls back.
     */
    public void init(Application application, SdkInitParams params) {
        this.context = application;
        this.adConfig = params;
        oaidHelper.requestOaid(application, null);
        AdBootstrap.init(application);
        // The initializer and its loadConfig run only on the first init; a repeated init reuses
        // them and only calls start again, with the new parameters.
        if (adInitializer == null) {
            adInitializer = new AdInitializer(application);
            adInitializer.loadConfig(params.getAppName(), params.isReady());
        }
        adInitializer.start(params.getAppName(), params.getAppId(), params.isReady(), this::onStarted);
    }

    private void onStarted() {
        initialized = true;
        // The list is copied and cleared before notifying, so each waiting listener hears
        // onSuccess once; a second callback from start finds the list empty.
        List<InitCallback> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (InitCallback listener : waiting) {
            listener.onSuccess();
        }
    }

    public void initWithListener(Application application, SdkInitParams params, InitCallback listener) {
        // Registers first, so the listener is already in the list if start calls back before init
        // returns.
        registerListener(listener);
        init(application, params);
    }

    /**
     * Once the SDK has started the listener hears it at once; before that it waits for init.
     */
    public void registerListener(InitCallback listener) {
        if (listener == null) {
            return;
        }
        // After start the listener is called synchronously on the caller's thread; before it, a
        // listener already in the list (by equals) is not added again.
        if (initialized) {
            listener.onSuccess();
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Context getContext() {
        return context;
    }

    public AdConfigResponse.AdConfigModel getConfigModel() {
        return configModel;
    }

    public AdMediaInfo getAdMediaInfo() {
        return adConfig != null ? adConfig.getAdConfig() : null;
    }

    public SplashChannelInfo getSplashChannelInfo() {
        AdMediaInfo mediaInfo = getAdMediaInfo();
        if (mediaInfo == null) {
            return null;
        }
        // Builds a new SplashChannelInfo on every call from the media info's channel and splash.
        return new SplashChannelInfo(mediaInfo.getChannel(), mediaInfo.getSplash());
    }

    public UserInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * The signed-in member's id, or null before sign-in.
     */
    public String getUserId() {
        if (accountInfo == null || accountInfo.getModel() == null) {
            return null;
        }
        return accountInfo.getModel().getId();
    }

    /**
     * The member id again: callers pass it to ad requests and reports as the user id.
     */
    public String getCachedChannel() {
        return getUserId();
    }

    /**
     * The token that came with the signed-in member's account, or null before sign-in.
     */
    public String getToken2() {
        if (accountInfo == null || accountInfo.getExt() == null) {
            return null;
        }
        return accountInfo.getExt().getToken();
    }

    public String getDefaultAppId() {
        return adConfig != null ? adConfig.getAppId() : null;
    }

    /**
     * The app id in the config model when one has come, else the one the SDK was started with.
     */
    public String getAppIdOrDefault() {
        // An app id of 0 counts as absent and falls back to the init app id; a model with app id
        // 5023 yields "5023".
        if (configModel != null && configModel.getAppId() != 0) {
            return String.valueOf(configModel.getAppId());
        }
        return getDefaultAppId();
    }

    public String getAppKey() {
        return adConfig != null ? adConfig.getAppKey() : null;
    }

    public String getChannel() {
        return adConfig != null ? adConfig.getAppChannel() : null;
    }

    /**
     * The channel in the config model, or null before one has come.
     */
    public String getConfigChannel() {
        return configModel != null ? configModel.getChannel() : null;
    }

    public String getSdkName() {
        return adConfig != null ? adConfig.getAppName() : null;
    }

    /**
     * Null until the SDK has been started.
     */
    public String getSdkVersion() {
        return adConfig != null ? adConfig.getSdkVersion() : null;
    }

    public boolean isDebugMode() {
        // False before init, since adConfig is null then.
        return adConfig != null && adConfig.isReady();
    }

    public String getOaid() {
        return oaidHelper.getOaid();
    }

    /**
     * The Pangle manager, or null before the SDK has been started.
     */
    public TTAdManager getTtAdManager() {
        // Gated on initialized, so callers get null until start has called back.
        return initialized ? TTAdSdk.getAdManager() : null;
    }

    /**
     * A click on an ad of platform and adType: the next load of that type from the platform takes
     * its next ad id.
     */
    public void reportAdResult(String platform, int adType) {
        AdDispatcher.incrementIndexSeed(platform, adType);
    }

    public void setPendingCallback(AdListener listener) {
        // Holds a single listener; a second call replaces the first.
        this.pendingCallback = listener;
    }

    public AdListener getPendingCallback() {
        return pendingCallback;
    }
}
