/*
 * Declares the callback through which a loaded JSON configuration is delivered.
 */
package app.config2;

import org.json.JSONObject;

public interface ConfigCallback {
    void onConfigLoaded(JSONObject config);
}
