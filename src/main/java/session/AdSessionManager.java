/*
 * Keeps the last RemoteConfig parsed with Gson from the PullUpAppConfig JSON in one static field.
 * start triggers a load that fills the field. addListener answers at once from the field, or
 * requests again and passes on whatever the update leaves there. clear empties the field, so the
 * next listener causes a new request. getScene reads the field and falls back to a default.
 */
package session;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.config6.PullUpAppConfig;
import fyd2.owommppw5.axqtdwwavi6.rgquodxqmg3.RemoteConfig;

/**
 * 功能开关配置（PullUpAppConfig）的会话：加载后解析为 RemoteConfig 交给等待的监听，
 * 并给出上报会员标记的场景（userLabelAnchor）。
 */
public class AdSessionManager {

    /**
     * Static and unsynchronized; it is null before the first non-null response and after clear.
     */
    private static RemoteConfig config;

    public interface ConfigListener {
        void onConfig(RemoteConfig config);
    }

    /**
     * Loads the function config; PullUpAppConfig runs one request at a time and answers every
     * caller waiting on it.
     */
    public static void start() {
        PullUpAppConfig.getInstance().requestData(AdSessionManager::update);
    }

    public static void clear() {
        config = null;
    }

    /**
     * Hears the loaded config at once, or once the load finishes; null when none came.
     */
    public static void addListener(ConfigListener listener) {
        if (config != null) {
            listener.onConfig(config);
            return;
        }
        // The listener receives the field as update leaves it, so a null response gives null
        // unless another load has filled the field in the meantime.
        PullUpAppConfig.getInstance().requestData(json -> listener.onConfig(update(json)));
    }

    private static RemoteConfig update(JSONObject json) {
        if (json != null) {
            // A non-null response replaces the whole config, and a null one keeps the previous
            // value.
            config = new Gson().fromJson(json.toString(), RemoteConfig.class);
        }
        return config;
    }

    /**
     * The scene at which the member flag is reported; as in UserManager, no anchor means "npVideo".
     */
    public static String getScene() {
        String anchor = config != null ? config.getUserLabelAnchor() : null;
        // Null or empty both fall back: an anchor of "" gives "npVideo", and "feed" gives "feed".
        return TextUtils.isEmpty(anchor) ? "npVideo" : anchor;
    }
}
