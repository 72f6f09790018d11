/*
 * Declares the configuration service from ServiceRegistry.getConfigService. Requests by key or id
 * answer with a raw JSON string through ConfigResponseCallback. fetchConfig and cancelConfig use
 * JsonResponseCallback, which receives a parsed JSONObject.
 */
package app.service;

import org.json.JSONObject;

public interface ConfigApi extends ServiceInfo {
    @Override
    String getName();

    void requestConfig(String configKey, ConfigResponseCallback callback);

    void fetchConfig(JsonResponseCallback callback);

    void clearConfig();

    void requestConfigById(int id, ConfigResponseCallback callback);

    void cancelConfig(JsonResponseCallback callback);

    interface JsonResponseCallback {
        void onResponse(JSONObject json);
    }

    interface ConfigResponseCallback {
        void onResponse(String json);
    }
}
