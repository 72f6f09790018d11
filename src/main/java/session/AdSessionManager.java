package session;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.callback.LoadingStateManager;
import app.config6.PullUpAppConfig;
import fyd2.owommppw5.axqtdwwavi6.rgquodxqmg3.RemoteConfig;

/**
 * 功能开关配置（PullUpAppConfig）的会话：加载后解析为 RemoteConfig 交给等待的监听，
 * 并给出上报会员标记的场景（userLabelAnchor）。
 */
public class AdSessionManager {

    private static RemoteConfig config;
    private static boolean loading;
    private static final List<ConfigListener> listeners = new ArrayList<>();

    public interface ConfigListener {
        void onConfig(RemoteConfig config);
    }

    /**
     * Loads the function config; listeners waiting for it hear the result, null when none came.
     */
    public static void start() {
        if (loading) {
            return;
        }
        loading = true;
        PullUpAppConfig.getInstance().requestData(new LoadingStateManager() {
            @Override
            public void onResponse(JSONObject json) {
                loading = false;
                if (json != null) {
                    config = new Gson().fromJson(json.toString(), RemoteConfig.class);
                }
                List<ConfigListener> waiting = new ArrayList<>(listeners);
                listeners.clear();
                for (ConfigListener listener : waiting) {
                    listener.onConfig(config);
                }
            }
        });
    }

    public static void clear() {
        config = null;
    }

    /**
     * Hears the loaded config at once, or once the load started here finishes.
     */
    public static void addListener(ConfigListener listener) {
        if (config != null) {
            listener.onConfig(config);
            return;
        }
        listeners.add(listener);
        start();
    }

    /**
     * The scene at which the member flag is reported; as in UserManager, no anchor means "npVideo".
     */
    public static String getScene() {
        String anchor = config != null ? config.getUserLabelAnchor() : null;
        return TextUtils.isEmpty(anchor) ? "npVideo" : anchor;
    }
}
