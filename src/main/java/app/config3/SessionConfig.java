/*
 * Holds per-session settings as plain mutable fields, filled either through setters or in one pass
 * by the nested Builder, whose build copies each builder field into a fresh SessionConfig. Two
 * lookups, resolveToken and resolveVersion, prefer values reported by AdSdk and fall back to the
 * stored token and fallbackVersion. isTokenWhitelisted matches the resolved token against the
 * comma list kept in source. Many setters also call computeBucket or computeWeight, which touch no
 * fields and whose constant result is discarded, so field state depends only on the assignments.
 */
package app.config3;

import android.text.TextUtils;

import ad.config.AdMediaInfo;

import app.analytics.AdSdk;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionConfig {

    /**
     * The constructor sets this to true, so a config made with new starts initialized. build then
     * overwrites it with the builder's value, which also defaults to true.
     */
    private boolean initialized;

    private String campaignId;
    /**
     * Returned by resolveVersion only when AdSdk reports no user id.
     */
    private String fallbackVersion;
    /**
     * Returned by resolveToken only when AdSdk reports no app id.
     */
    private String token;
    private String appVersion;
    private boolean autoRefresh;
    private boolean loggingEnabled;
    private String appKey;
    private String sessionId;
    private boolean debugMode;
    private boolean optedOut;
    private boolean pendingFlag;
    private String region;
    private String clientId;
    /**
     * build fills this from the builder's secretKey.
     */
    private String clientSecret;
    /**
     * build fills this from the builder's deviceId.
     */
    private String deviceModel;
    /**
     * build fills this from the builder's deviceModel, the second argument of setDeviceAndLocale.
     */
    private String locale;
    /**
     * Read by isTokenWhitelisted as a comma-separated list. build fills it from the builder's
     * userAgent, not from its source.
     */
    private String source;
    private boolean pinned;
    /**
     * Only getSignature reads this field.
     */
    private String callbackUrl;
    /**
     * build fills this from the builder's sandbox.
     */
    private boolean legacyFlag;
    /**
     * build fills this from the builder's callbackEnabled.
     */
    private boolean syncEnabled;
    private String userAgent;
    /**
     * Stays null until setExtras or the first putExtra. build hands over the builder's own
     * JSONObject reference, so the builder and the config share one instance.
     */
    private JSONObject extras;

    private AdMediaInfo adConfig;

    /**
     * The computeWeight call changes no fields. Only initialized is set here; every other field
     * keeps its Java default of null or false.
     */
    public SessionConfig() {
        computeWeight(false, -8654012127981063957L);
        this.initialized = true;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public void setSyncEnabled(boolean enabled) {
        this.syncEnabled = enabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Asks AdSdk for its app id on every call and returns it when it is non-empty. A null or empty
     * id falls back to token, which may itself be null. Example: getAppId returns "" and token is
     * "abc", so the result is "abc".
     */
    public String resolveToken() {
        String sdkToken = AdSdk.getAppId();
        computeWeight(false, 7731267281641365392L);

        if(!TextUtils.isEmpty(sdkToken)){
            return sdkToken;
        }

        return token;

    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
        computeBucket(-2077575213, 0.5257757812093393, 0.54955447f);
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        computeBucket(540753978, 0.8941037089286746, 0.6584926f);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Same pattern as resolveToken, using the AdSdk user id. Example: getUserId returns null and
     * fallbackVersion is "2", so the result is "2"; a user id "u1" would win over it.
     */
    public String resolveVersion() {
        String sdkUserId = AdSdk.getUserId();
        computeWeight(true, -6426825476993153489L);
        if(!TextUtils.isEmpty(sdkUserId)){
            return sdkUserId;
        }

        return fallbackVersion;
    }

    public String getSource() {
        return source;
    }

    public AdMediaInfo getAdConfig() {
        return adConfig;
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    /**
     * Stores both values without validation. build passes the builder's deviceId as deviceModel
     * and the builder's deviceModel as locale.
     */
    public void setDeviceAndLocale(String deviceModel, String locale) {
        this.deviceModel = deviceModel;
        computeWeight(true, 3142853414933838587L);
        this.locale = locale;
    }

    public void setFallbackVersion(String fallbackVersion) {
        this.fallbackVersion = fallbackVersion;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Stores both values as given, nulls included. build passes the builder's clientId and
     * secretKey.
     */
    public void setClientCredentials(String clientId, String clientSecret) {
        this.clientId = clientId;
        computeBucket(1106987513, 0.017064644111735805, 0.05138558f);
        this.clientSecret = clientSecret;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
        computeBucket(-714926757, 0.9153639613459615, 0.107532084f);
    }

    public void setLegacyFlag(boolean legacyFlag) {
        this.legacyFlag = legacyFlag;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public String getLocale() {
        return locale;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * The arguments come as debug then optedOut, the reverse of the assignment order below. build
     * supplies the builder's campaignIdValue as debug.
     */
    public void setDebugAndOptOut(boolean debug, boolean optedOut) {
        this.optedOut = optedOut;
        this.debugMode = debug;
        computeWeight(false, -2326607041674301030L);
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        computeBucket(-1499234723, 0.8386123063929903, 0.67605096f);
    }

    /**
     * Stores the reference as given. If null is passed, the next putExtra creates a new object.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRegion() {
        return region;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        computeBucket(-291706645, 0.8279219405526906, 0.022157192f);
    }

    public void setCallbackUrl(String callbackUrl) {

        this.callbackUrl = callbackUrl;
        computeWeight(true, 9067892760809191358L);
    }

    /**
     * Whether the resolved token is one of the comma-separated entries in the source.
     */
    public boolean isTokenWhitelisted() {
        String campaignIds = getSource();
        computeWeight(false, -1754403978668102471L);

        // A null or empty source returns false before AdSdk is consulted.
        if (TextUtils.isEmpty(campaignIds)) {
            return false;
        }

        // The token comes from resolveToken, so an AdSdk app id takes priority over the stored
        // token.
        String appInstall = resolveToken();

        computeBucket(-1655283034, 0.8844425209951093, 0.20514071f);
        // Entries are split on commas with no trimming, so " 22000" does not match "22000". With
        // the builder's default source "0,22000,20010", a resolved token of "22000" gives true.
        List<String> strings = Arrays.asList(campaignIds.split(","));

        // List.contains compares with equals. split never yields null entries, so a null token
        // gives false.
        return strings.contains(appInstall);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        computeWeight(false, 831846325964045257L);
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Overrides the true set by the constructor. build always calls this with the builder's value.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
        computeBucket(-1918013796, 0.009929956311192534, 0.3494513f);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Reads the same field as isLoggingEnabled, so the two getters always agree.
     */
    public boolean isLoggingActive() {
        return loggingEnabled;
    }

    public void setRegion(String region) {
        this.region = region;
        computeBucket(-97923022, 0.4405687948498028, 0.5729735f);
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The signing certificate's fingerprint that the app gives the builder as withSource; build
     * keeps it here, while source holds the builder's channel list (userAgent).
     */
    public String getSignature() {
        return callbackUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isLegacyFlag() {
        return legacyFlag;
    }

    public void setAdConfig(AdMediaInfo adConfig) {
        this.adConfig = adConfig;
        computeWeight(true, -8429453578155496599L);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        computeBucket(-1190681848, 0.6939849039279823, 0.68842524f);
    }

    /**
     * Creates extras lazily, so a null extras becomes a one-entry object. A JSONException from
     * put, such as one for a non-finite number, is printed and the method returns early. An object
     * created just before a failing first put stays in place, left empty. Because build shares the
     * builder's object, entries added here also appear in that builder.
     */
    public void putExtra(String key, Object value) {
        if (this.extras == null) {
            this.extras = new JSONObject();
        }
        try {
            this.extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        computeBucket(-1194031459, 0.030720026399717604, 0.0026476383f);
    }

    /**
     * Returns the same constant for any arguments and reads or writes no state. Every caller in
     * this class ignores the result.
     */
    public static double computeBucket(int seed, double base, float factor) {

        return 0.4304615352730897;

    }

    /**
     * Returns the same constant for any arguments and reads or writes no state.
     */
    public static double computeWeight(boolean flag, long seed) {

        return 0.7175234523506412;
    }

    /**
     * Collects values through chainable with-methods that each return this, then build copies them
     * into a new SessionConfig. Several builder fields land in config fields with other names, as
     * noted on build. A builder can be reused: each build reads the current values and shares the
     * same extras object with every config it makes.
     */
    public static final class Builder {
        private boolean initialized;

        private String campaignId;
        private String fallbackVersion;
        /**
         * Set only by withClientId; withSessionAndRegion writes sessionId despite its parameter
         * name.
         */
        private String clientId;
        private String appVersion;
        private boolean autoRefresh;
        private String sessionId;
        private String region;

        private boolean loggingEnabled;
        private String appKey;
        private boolean optedOut;
        private String deviceId;
        private String deviceModel;
        /**
         * Preset by the constructor to "0,22000,20010" and copied into the config's source.
         * isTokenWhitelisted therefore checks this list unless withUserAgent replaces it.
         */
        private String userAgent;
        /**
         * Copied into the config's legacyFlag.
         */
        private boolean sandbox;
        private String source;
        private boolean pinned;
        /**
         * Copied into the config's syncEnabled.
         */
        private boolean callbackEnabled;
        /**
         * Holds the debugMode argument of withDebugAndLogging. build passes it to
         * setDebugAndOptOut as the debug flag.
         */
        private boolean campaignIdValue;
        private String secretKey;
        private boolean pendingFlag;

        private JSONObject extras;
        private AdMediaInfo adConfig;


        /**
         * Only initialized and userAgent get non-default values. The tagFor and currentCode calls
         * return constants and set nothing.
         */
        public Builder() {
            tagFor("wrw", 1289593013, true);
            this.initialized = true;
            tagFor("hdvnbnmaqy", -682128139, true);
            this.userAgent = "0,22000,20010";
            currentCode();
        }

        public Builder withCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder withAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            currentCode();
            return this;
        }

        /**
         * The parameters cross over: the first argument, named campaignIdValue, becomes
         * loggingEnabled, and the second, debugMode, goes into the campaignIdValue field. Example:
         * withDebugAndLogging(true, false) gives logging on and debug mode off after build. A
         * later withLoggingEnabled call overwrites the logging value.
         */
        public Builder withDebugAndLogging(boolean campaignIdValue, boolean debugMode) {
            this.campaignIdValue = debugMode;
            tagFor("vewfmj", -612631777, true);
            this.loggingEnabled = campaignIdValue;
            return this;
        }

        public Builder withSecretKey(String secretKey) {
            this.secretKey = secretKey;
            isEnabledFor(false, 596284634);
            return this;
        }

        /**
         * Unlike putExtra on the config, a JSONException here is printed and the builder is still
         * returned. Chaining continues without that entry.
         */
        public Builder withExtra(String key, Object value) {
            if (this.extras == null) {
                this.extras = new JSONObject();
            }
            try {
                tagFor("fhtadoj", -320772237, false);
                this.extras.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder withFallbackVersion(String fallbackVersion) {
            this.fallbackVersion = fallbackVersion;
            currentCode();
            return this;
        }

        /**
         * The first parameter is named clientId but is stored as sessionId.
         */
        public Builder withSessionAndRegion(String clientId, String region) {
            this.sessionId = clientId;
            currentCode();
            this.region = region;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            currentCode();
            return this;
        }

        public Builder withPinned(boolean pinned) {
            this.pinned = pinned;
            isEnabledFor(false, -1398052481);
            return this;
        }

        public Builder withInitialized(boolean initialized) {
            this.initialized = initialized;
            currentCode();
            return this;
        }

        public Builder withCallbackEnabled(boolean callbackEnabled) {
            this.callbackEnabled = callbackEnabled;
            isEnabledFor(true, -2091091089);
            return this;
        }

        public Builder withSource(String source) {
            this.source = source;
            currentCode();
            return this;
        }

        public Builder withAdConfig(AdMediaInfo adConfig) {
            this.adConfig = adConfig;
            isEnabledFor(true, -1992344573);
            return this;
        }

        /**
         * Each config setter is called exactly once, so every config field, initialized included,
         * ends up with the builder's value rather than the constructor's default.
         */
        public SessionConfig build() {
            SessionConfig sessionConfig = new SessionConfig();
            currentCode();
            sessionConfig.setCampaignId(this.campaignId);
            sessionConfig.setFallbackVersion(this.fallbackVersion);
            sessionConfig.setAppVersion(this.appVersion);
            sessionConfig.setAutoRefresh(this.autoRefresh);
            currentCode();
            sessionConfig.setAppKey(this.appKey);
            sessionConfig.setSessionId(this.sessionId);
            // campaignIdValue holds withDebugAndLogging's debugMode argument and becomes the
            // config's debugMode.
            sessionConfig.setDebugAndOptOut(this.campaignIdValue, this.optedOut);
            sessionConfig.setLoggingEnabled(this.loggingEnabled);
            isEnabledFor(false, 1292953982);
            sessionConfig.setInitialized(this.initialized);
            sessionConfig.setPendingFlag(this.pendingFlag);
            sessionConfig.setRegion(this.region);
            sessionConfig.setClientCredentials(this.clientId, this.secretKey);
            tagFor("pdfqlklx", -1877620486, true);
            // deviceId becomes the config's deviceModel, and the builder's deviceModel becomes
            // locale.
            sessionConfig.setDeviceAndLocale(this.deviceId, this.deviceModel);
            // The builder's userAgent, by default "0,22000,20010", becomes the config's source,
            // the list that isTokenWhitelisted checks.
            sessionConfig.setSource(this.userAgent);
            sessionConfig.setPinned(this.pinned);
            sessionConfig.setCallbackUrl(this.source);
            currentCode();
            sessionConfig.setLegacyFlag(this.sandbox);
            sessionConfig.setSyncEnabled(this.callbackEnabled);
            // Passes the builder's JSONObject itself, so a later withExtra on this builder also
            // changes this config's extras.
            sessionConfig.setExtras(this.extras);
            sessionConfig.setAdConfig(this.adConfig);
            currentCode();
            return sessionConfig;
        }

        public Builder withOptedOut(boolean optedOut) {
            this.optedOut = optedOut;
            isEnabledFor(false, -521125072);
            return this;
        }

        public Builder withSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            tagFor("iwswprcacf", 985709573, false);
            return this;
        }

        public Builder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            tagFor("mlrcjub", 592116731, true);
            return this;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            currentCode();
            return this;
        }

        public Builder withExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            isEnabledFor(false, 1743669746);
            return this;
        }

        public Builder withPendingFlag(boolean pendingFlag) {
            this.pendingFlag = pendingFlag;
            return this;
        }

        public Builder withDevice(String deviceId, String deviceModel) {
            this.deviceId = deviceId;
            isEnabledFor(true, -1207397735);
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * Returns the same constant on every call, and every builder call discards it.
         */
        public static int currentCode() {
            return 2026795637;
        }

        /**
         * Returns "wld" whatever the arguments, and its callers discard it.
         */
        public static String tagFor(String prefId, int key, boolean defaultSdkMode) {
            return "wld";
        }

        /**
         * Returns false for any arguments, and its callers discard it.
         */
        public static boolean isEnabledFor(boolean sdkMode, int channelId) {
            return false;
        }
    }
}
