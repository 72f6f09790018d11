/*
 * Implements AccountApi as a thin adapter with no state of its own. Each method returns whatever
 * one static source reports, from AdSdk, LoginManager, AdDispatcher, AdsFacade or AdManager2. The
 * values are taken as-is from the source each method calls: for example, getUserId returns
 * AdSdk.getSdkVersion() and getLevel returns AdSdk.getRegisterDays().
 */
package app.net;

import com.app.main.login.LoginManager;

import ad.init.AdManager2;

import app.analytics.AdSdk;
import app.service.AccountApi;
import app.service.AccountApiHelper;
import app.util.AdDispatcher;

import ads.splash.AdsFacade;

public class DeviceInfo implements AccountApi {


    @Override
    public String getName() {
        return AccountApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        // Returns null, unlike ApiRequester and ConfigManager, which report "1.0.0".
        return null;
    }

    @Override
    public String getOpenId() {
        return AdSdk.getAppKey();
    }

    @Override
    public String getUserId() {
        return AdSdk.getSdkVersion();
    }

    @Override
    public String getSdkVersion() {
        return AdSdk.getUserName();
    }

    @Override
    public int getLevel() {
        return AdSdk.getRegisterDays();
    }

    @Override
    public String getNonce() {
        return AdSdk.getDeviceId();
    }

    @Override
    public String getAccessId() {
        // Reads the token through LoginManager's SDK config on every call; nothing is cached here.
        return LoginManager.getInstance().getSdkConfig().resolveToken();
    }

    @Override
    public String getSignature(String signature) {
        return AdDispatcher.getPlatformId(signature);
    }

    @Override
    public String getToken(String bodyText) {
        return AdSdk.buildDeviceInfo(bodyText);
    }

    @Override
    public String getRegion(String bodyText) {
        return AdSdk.wrapJson(bodyText);
    }

    @Override
    public int getStatus(int tuid) {
        // tuid is passed to AdSdk.convertDp and the int result is returned unchanged.
        return AdSdk.convertDp(tuid);
    }

    @Override
    public boolean isLoggedIn() {
        return LoginManager.getInstance().getLoginResult();
    }

    @Override
    public boolean isSupported() {
        return AdsFacade.getDialogAds().isEnabled();
    }

    @Override
    public long getExpireTime() {
        // Returns 0 while AdManager2 has no config model yet; otherwise returns that model's
        // register time.
        if (AdManager2.getInstance().getConfigModel() != null) {
            getDeviceTag(true, 1067744383, "gmqbivald",true);
            return AdManager2.getInstance().getConfigModel().getRegister_time();
        }
        return 0L;
    }

    @Override
    public boolean isBound() {
        return AdSdk.isInitialized();
    }

    public static String getDeviceTag(boolean debug, int level, String model, boolean demand) {
        return "hpbpovd";
    }
}
