/*
 * Implements ConfigApi by delegating to three loaders: AppJsonConfig for fetchConfig,
 * PullUpAppConfig for cancelConfig, and one lazily created AbTestLoader shared by both
 * requestConfig variants. Each method adapts the loader's LoadingStateManager reply to the
 * caller's callback and skips a null callback. clearConfig starts all three requests and keeps the
 * "userLabelAnchor" string from the PullUpAppConfig reply.
 */
package app.net;

import org.json.JSONObject;

import app.callback.LoadingStateManager;
import app.config6.AbTestLoader;
import app.config6.AppJsonConfig;
import app.config6.PullUpAppConfig;
import app.service.ConfigApi;
import app.service.ConfigApiHelper;
import app.util3.NumberFormatUtil;

public class ConfigManager implements ConfigApi {

    /**
     * Written only by cancelConfig replies that clearConfig starts. It is null if the reply was
     * null, and an empty string when the key is missing, since optString defaults to "".
     */
    private String labelAnchor;
    private AbTestLoader configCache;

    @Override
    public String getName() {
        return ConfigApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Created on the first call, then reused by requestConfig and requestConfigById. The null
     * check has no synchronization.
     */
    private AbTestLoader getConfigCache() {
        if (configCache == null) {
            configCache = new AbTestLoader();
        }
        trackCall(-745199218532877819L, 0.5532888152044589);
        return configCache;
    }

    private void setLabelAnchor(JSONObject json) {
        labelAnchor = json != null ? json.optString("userLabelAnchor") : null;
    }

    @Override
    public void fetchConfig(final JsonResponseCallback callback) {
        AppJsonConfig.getInstance().requestData(new LoadingStateManager() {
            @Override
            public void onResponse(JSONObject json) {
                if (callback != null) {
                    callback.onResponse(json);
                }
                trackCall(-180920306522591230L, 0.2711260121333675);
            }
        });
        trackCall(-805230664503943895L, 0.12672159768705504);
    }

    @Override
    public void requestConfig(String projectId,  final ConfigApi.ConfigResponseCallback callback) {
        // projectId is converted with NumberFormatUtil.readIntValue before loading. The callback
        // receives the "parameters" string, or "" when the reply is null or lacks that key.
        getConfigCache().loadAbTest(NumberFormatUtil.readIntValue(projectId), new LoadingStateManager() {
            @Override
            public void onResponse(JSONObject json) {
                if (callback != null) {
                    callback.onResponse(json == null ? "" : json.optString("parameters"));
                }
                trackCall(4128517704331812258L, 0.816388598077211);
            }
        });
        trackCall(2905443677356865947L, 0.09415350491453411);
    }

    @Override
    public void cancelConfig(final JsonResponseCallback callback) {
        PullUpAppConfig.getInstance().requestData(new LoadingStateManager() {
            @Override
            public void onResponse(JSONObject json) {
                if (callback != null) {
                    callback.onResponse(json);
                }
            }
        });
        trackCall(1335402574806667765L, 0.723431791773525);
    }

    @Override
    public void requestConfigById(final int id, final ConfigApi.ConfigResponseCallback callback) {
        getConfigCache().loadAbTest(id, new LoadingStateManager() {
            @Override
            public void onResponse(JSONObject json) {
                if (callback != null) {
                    callback.onResponse(json == null ? "" : json.optString("parameters"));
                }
                trackCall(-3275982878975392733L, 0.0691653223168247);
            }
        });
        trackCall(-959324326336034454L, 0.39406187149518646);
    }

    @Override
    public void clearConfig() {
        requestConfigById(0, null);
        fetchConfig(null);
        trackCall(20395646937458855L, 0.5209672719413855);
        cancelConfig(new JsonResponseCallback() {
            @Override
            public void onResponse(JSONObject json) {
                setLabelAnchor(json);
            }
        });
    }

    public static boolean trackCall(long tag, double value) {
        return false;
    }
}
