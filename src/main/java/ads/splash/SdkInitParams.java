/*
 * Holds the start-up parameters. Only the nested builder writes the fields, and it writes straight
 * into the one instance that build returns. AdManager2 keeps that object and reads the ids, names,
 * channel, version, key, media info and the two flags through these getters.
 */
package ads.splash;

import java.util.Map;
import java.util.Set;

import ad.config.AdMediaInfo;

/**
 * SDK 初始化参数
 * 由 {@link SdkInitParamsBuilder} 组装，初始化后保存在 ad.init.AdManager2.adConfig
 */
public class SdkInitParams {

    private String appId;
    private String appName;
    private String appChannel;
    private String sdkVersion;
    private String packageName;
    private String versionName;
    /**
     * Read through isReady and used as the debug flag.
     */
    private boolean autoRefresh;
    /**
     * Read through isUseFallback.
     */
    private boolean pendingFlag;
    /**
     * AdManager2 reads channel and splash from here; a null value leaves getSplashChannelInfo
     * null.
     */
    private AdMediaInfo adConfig;
    private Map<String, Object> extras;
    private Set<String> whitelist;
    /**
     * Returned by AdManager2.getAppKey.
     */
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public AdMediaInfo getAdConfig() {
        return adConfig;
    }

    /**
     * The debug flag (the session config's autoRefresh): true selects the test hosts.
     */
    public boolean isReady() {
        return autoRefresh;
    }

    /**
     * The session config's pendingFlag: true makes the web tab start from the fallback page.
     */
    public boolean isUseFallback() {
        return pendingFlag;
    }

    public static class SdkInitParamsBuilder {
        /**
         * One instance per builder, and build returns it without copying, so setters called after
         * build still change it and a second build returns the same object.
         */
        private final SdkInitParams params = new SdkInitParams();

        public SdkInitParamsBuilder appId(String appId) {
            params.appId = appId;
            return this;
        }

        public SdkInitParamsBuilder appName(String appName) {
            params.appName = appName;
            return this;
        }

        public SdkInitParamsBuilder appChannel(String appChannel) {
            params.appChannel = appChannel;
            return this;
        }

        public SdkInitParamsBuilder sdkVersion(String sdkVersion) {
            params.sdkVersion = sdkVersion;
            return this;
        }

        public SdkInitParamsBuilder packageName(String packageName) {
            params.packageName = packageName;
            return this;
        }

        public SdkInitParamsBuilder versionName(String versionName) {
            params.versionName = versionName;
            return this;
        }

        public SdkInitParamsBuilder autoRefresh(boolean autoRefresh) {
            params.autoRefresh = autoRefresh;
            return this;
        }

        public SdkInitParamsBuilder pendingFlag(boolean pendingFlag) {
            params.pendingFlag = pendingFlag;
            return this;
        }

        public SdkInitParamsBuilder adConfig(AdMediaInfo adConfig) {
            params.adConfig = adConfig;
            return this;
        }

        public SdkInitParamsBuilder extras(Map<String, Object> extras) {
            params.extras = extras;
            return this;
        }

        public SdkInitParamsBuilder whitelist(Set<String> whitelist) {
            params.whitelist = whitelist;
            return this;
        }

        public SdkInitParamsBuilder appKey(String appKey) {
            params.appKey = appKey;
            return this;
        }

        /**
         * Nothing is checked, so an unset field stays null or false; an unset appId makes
         * AdManager2.getDefaultAppId return null.
         */
        public SdkInitParams build() {
            return params;
        }
    }
}
