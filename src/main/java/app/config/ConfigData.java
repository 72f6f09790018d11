/*
 * Mutable holder filled through chained setters and read through three getters. The names on the
 * two sides do not match: setVersion stores into appId, and isRestricted reads autoRefresh, so a
 * change to either side must keep those pairs together.
 */
package app.config;

import org.json.JSONObject;

/**
 * The session config as the service registry keeps it: app id, app version, campaign id, the
 * debug and log flags, the extras and the channel token. Setters return this for chaining.
 */
public class ConfigData {

    private String appId;
    private String appVersion;
    private String campaignId;
    private boolean autoRefresh;
    private boolean syncEnabled;
    /**
     * Held by reference: getExtraJson returns the same JSONObject that setExtras received, so a
     * change made through either holder is seen by the other.
     */
    private JSONObject extras;
    private String token;

    /**
     * Takes the session config's resolved version, which is the app id.
     */
    public ConfigData setVersion(String appId) {
        // Goes into appId, which getAppId returns; there is no separate version field.
        this.appId = appId;
        return this;
    }

    public ConfigData setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ConfigData setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public ConfigData setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public ConfigData setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        return this;
    }

    public ConfigData setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public ConfigData setToken(String token) {
        this.token = token;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public JSONObject getExtraJson() {
        return extras;
    }

    /**
     * The debug flag (autoRefresh of the session config).
     */
    public boolean isRestricted() {
        // Returns the flag that setAutoRefresh stored.
        return autoRefresh;
    }
}
