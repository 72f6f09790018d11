/*
 * Holds the options for showing a splash screen as a mutable bean with one getter and one setter
 * per field. The two constructors differ only in whether the three tip strings are filled. Every
 * other field keeps its declared default until a setter changes it: caching off, protocol
 * agreement required, timeout-started support on, a maximum timeout of 30000, and zero, false or
 * null elsewhere. The only derived value is the activity class, which falls back to
 * PortraitSplashActivity while none has been set. No setter validates its input, so negative
 * counts or timeouts are stored as given.
 */
package app.sdk.ad.splash;

import android.app.Activity;

import callback.SplashFilter;

/**
 * 开屏配置选项
 *
 */
public class SplashConfig {

    /**
     * 加载开屏的提示
     */
    private String loadSplashTips;
    /**
     * These tip strings stay null unless the three-argument constructor or their setters supply
     * them.
     */
    private String reloadSplashTips;
    private String loadSplashErrorTips;
    /**
     * No constructor sets this timeout, so it reads 0 until setLoadSplashTimeout is called.
     */
    private long loadSplashTimeout;
    /**
     * 开屏自动重新加载次数
     */
    private int autoRetryTimes;

    /**
     * Caching is opt-in and must be enabled through setShouldCache.
     */
    private boolean shouldCache = false;

    /**
     * Protocol agreement is required by default and must be switched off explicitly.
     */
    private boolean mustAgreeProtocol = true;

    private boolean isOriginalLogicLoadSplash;

    private boolean showAppNameInSplashBottom;
    /**
     * 开屏拦截
     */
    private SplashFilter intercept;

    /**
     * Null means "use the default", which getSplashActivity resolves to PortraitSplashActivity.
     */
    private Class<? extends Activity> splashActivity;

    private String phonePermissionTips;
    private String storagePermissionTips;

    private boolean supportTimeoutStarted  = true;

    /**
     * This limit starts at 30000 and changes only through setMaxTimeout; nothing here compares it
     * with loadSplashTimeout.
     */
    private long maxTimeout = 30000;

    public SplashConfig() {
    }

    /**
     * The retry count reads 0 unless set, and negative values are returned as stored.
     */
    public int getAutoRetryTimes() {
        return autoRetryTimes;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public String getPhonePermissionTips() {
        return phonePermissionTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public Class<? extends Activity> getSplashActivity() {
        // For example, a fresh config returns PortraitSplashActivity.class, and after
        // setSplashActivity(X.class) it returns X.class.
        return splashActivity == null ? PortraitSplashActivity.class : splashActivity;
    }

    public String getStoragePermissionTips() {
        return storagePermissionTips;
    }

    public boolean isShowAppNameInSplashBottom() {
        return showAppNameInSplashBottom;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public SplashFilter getIntercept() {
        return intercept;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public boolean isOriginalLogicLoadSplash() {
        return isOriginalLogicLoadSplash;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setAutoRetryTimes(int _autoRetryTimes) {
        autoRetryTimes = _autoRetryTimes;
    }

    public void setIntercept(SplashFilter _intercept) {
        intercept = _intercept;
    }


    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public void setLoadSplashTimeout(long _loadSplashTimeout) {
        loadSplashTimeout = _loadSplashTimeout;
    }

    public void setLoadSplashTips(String _loadSplashTips) {
        loadSplashTips = _loadSplashTips;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMustAgreeProtocol(boolean _mustAgreeProtocol) {
        mustAgreeProtocol = _mustAgreeProtocol;
    }

    public void setOriginalLogicLoadSplash(boolean _isOriginalLogicLoadSplash) {
        isOriginalLogicLoadSplash = _isOriginalLogicLoadSplash;
    }

    public void setPhonePermissionTips(String phonePermissionTips) {
        this.phonePermissionTips = phonePermissionTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;

    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setShowAppNameInSplashBottom(boolean showAppNameInSplashBottom) {
        this.showAppNameInSplashBottom = showAppNameInSplashBottom;
    }

    /**
     * Passing null here restores the PortraitSplashActivity fallback.
     */
    public void setSplashActivity(Class<? extends Activity> _splashActivity) {
        splashActivity = _splashActivity;
    }

    public void setStoragePermissionTips(String storagePermissionTips) {
        this.storagePermissionTips = storagePermissionTips;
    }


    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }

    /**
     * Only the three tip strings are set here, and every other option keeps its field default.
     */
    public SplashConfig(String _loadSplashTips, String _reloadSplashTips, String _loadSplashErrorTips) {
        loadSplashTips = _loadSplashTips;
        reloadSplashTips = _reloadSplashTips;
        loadSplashErrorTips = _loadSplashErrorTips;
    }


}
