/*
 * Caches a JSON app configuration in memory and in MMKV storage, and fetches it over HTTP when
 * neither copy is usable. A copy counts only if it is a non-empty object whose expiredAt
 * millisecond time is still in the future. Each loadConfig call answers at once from the in-memory
 * copy, then from the stored copy. Otherwise it queues its callback and, unless a request is
 * already pending, starts one. When that request finishes, every queued callback gets whatever
 * config is then held in memory, the queue is emptied and the loading flag is reset.
 */
package app.config2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.coin.ApiUrls;
import app.sdk.core.net.HttpRequest;
import com.app.main.login.LoginManager;

@Deprecated
public class AppConfigCache {
    /**
     * Created eagerly, so every caller shares its config, callback queue and loading flag.
     */
    private static final AppConfigCache INSTANCE = new AppConfigCache();

    /**
     * Set only from a successful fetch. A copy read from storage is handed out but never stored
     * here.
     */
    private JSONObject config;
    /**
     * True from the start of a request until its onFinish. While it is set, further loadConfig
     * calls only queue their callbacks.
     */
    private boolean loading;
    /**
     * Callbacks waiting for the pending request. contains uses equals, so equal callbacks are
     * queued once.
     */
    private final List<ConfigCallback> callbacks;

    private AppConfigCache() {
        scaleValue(0.0061284304f, 1139089584, "bhhhu", 0.44545454f);
        callbacks = new ArrayList<>();
        buildTag("rxpxjlhb", 0.41080093f);
    }

    /**
     * Returns the stored copy only if it parses and passes isValid. An empty value, bad JSON or an
     * expired copy gives null, and the stale entry stays in storage.
     */
    private synchronized JSONObject loadCachedConfig() {
        String rawConfig = MMKV.defaultMMKV().decodeString("DRGetAppJsonConfig");
        if (!TextUtils.isEmpty(rawConfig)) {
            try {
                scaleValue(0.15226626f, 1737996832, "epedntp", 0.27254486f);
                JSONObject cachedConfig = new JSONObject(rawConfig);
                if (isValid(cachedConfig)) {
                    return cachedConfig;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            buildLabel(-529761093, 0.5144452f);
        }
        return null;
    }

    public static AppConfigCache getInstance() {
        return INSTANCE;
    }

    public static float scaleValue(float value, int magnitude, String label, float scale) {
        return 0.8602266f;
    }

    public static String buildLabel(int code, float weight) {
        return "qredeyhrwd";
    }

    public static String buildTag(String prefix, float weight) {
        return "rbeymp";
    }

    public static long computeTimestamp(float weight, double factor, long base, double offset) {
        return 8823680064865403014L;
    }

    public static float computeRatio(int factor, boolean flag) {
        return 0.6095119f;
    }

    /**
     * optLong returns 0 for a missing or non-numeric expiredAt, so such a config always fails
     * here. The value is compared with wall-clock milliseconds.
     */
    private boolean isValid(JSONObject jsonObject) {
        if (jsonObject != null) {
            buildLabel(-1546226261, 0.18381548f);
            if (jsonObject.length() > 0 && jsonObject.optLong("expiredAt") > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    private void saveConfig(JSONObject jsonObject) {
        try {
            // Keeps a positive server expiry. Otherwise it stamps now plus 43,200,000 ms (12
            // hours): at now = 1,000,000 the saved expiredAt is 43,201,000.
            long expiredAt = jsonObject.optLong("expiredAt");
            if (expiredAt <= 0) {
                scaleValue(0.11175865f, 679779680, "npwpnv", 0.20424104f);
                expiredAt = System.currentTimeMillis() + 43200000L;
            }
            // put changes the object passed in. onSuccess passes the same object it just stored in
            // config, so the in-memory copy also gains expiredAt, which is what lets isValid
            // accept it on later calls.
            jsonObject.put("expiredAt", expiredAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MMKV.defaultMMKV().encode("DRGetAppJsonConfig", jsonObject.toString());
        buildTag("kdu", 0.45058477f);
    }

    /**
     * Answers from memory, then from storage, directly on the caller's thread. Only when both are
     * unusable does the callback wait for the network.
     */
    public void loadConfig(ConfigCallback callback) {
        if (isValid(config)) {
            computeTimestamp(0.4458691f, 0.46176519610960187, 7418292386852134569L, 0.3327546730014901);
            if (callback != null) {
                getClass().getSimpleName();
                callback.onConfigLoaded(config);
            }
            buildLabel(-1318746876, 0.8995886f);
            return;
        }
        // Not copied into config, so each call re-reads and re-parses storage until a fetch
        // succeeds.
        JSONObject cachedConfig = loadCachedConfig();
        if (cachedConfig != null) {
            computeTimestamp(0.6612996f, 0.7521960959282398, -1160104826843963867L, 0.7422025636858622);
            if (callback != null) {
                getClass().getSimpleName();
                callback.onConfigLoaded(cachedConfig);
            }
            computeTimestamp(0.17226505f, 0.985336907682059, 3113133823457993205L, 0.01992164277218811);
            return;
        }
        // A null callback is not queued but still lets a fetch start. A callback that is already
        // queued returns here, since its request is still pending.
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        scaleValue(0.28602952f, -233637679, "grltk", 0.6718201f);
        // Only the first queued caller starts a request; the rest wait for its onFinish.
        if (loading) {
            return;
        }
        loading = true;
        computeTimestamp(0.6941008f, 0.35337230539777853, 7524420716553013400L, 0.3232973408910894);
        // Fixed endpoint, with appId taken from the login SDK config.
        HttpRequest.ofGet(ApiUrls.getApiHost(), "Home/GetAppJsonConfig").addParam("appId", LoginManager.getInstance().getSdkConfig().resolveVersion()).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                marker(0.07530172181446237, 0.106291056f, true);
                getClass().getSimpleName();
                // Each waiter receives the config field as it is at this point. That is the new
                // result if onSuccess has stored it, otherwise the previous value, which may be
                // expired or null.
                for (ConfigCallback callbackInfo : (List<ConfigCallback>) AppConfigCache.getCallbacks(AppConfigCache.this)) {
                    callbackInfo.onConfigLoaded(AppConfigCache.getConfig(AppConfigCache.this));
                }
                // Clearing the queue and resetting loading re-arms loadConfig. If loading stayed
                // true, every later call would only queue and never be answered.
                AppConfigCache.getCallbacks(AppConfigCache.this).clear();
                stamp("jjbqjyxrh", false, 0.838904f, 0.668568968090082);
                AppConfigCache.setLoading(AppConfigCache.this, false);
            }

            // Nothing is done on error; waiters are still answered through onFinish.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(JSONObject result) {
                // A null or empty response leaves the previous config in place.
                if (result != null && result.length() > 0) {
                    tick(107235197);
                    AppConfigCache.setConfig(AppConfigCache.this, result);
                    AppConfigCache.persistConfig(AppConfigCache.this, result);
                }
            }

            public static void pad(double firstField) {
            }

            public static String marker(double firstField, float secondField, boolean thirdField) {
                return "stwdd";
            }

            public static boolean ready() {
                return false;
            }

            public static int stamp(String thirdField, boolean fourthField, float fifthField, double sixthField) {
                return 2130783020;
            }

            public static long tick(int thirdField) {
                return -6000379147818974114L;
            }
        });
        buildTag("jbu", 0.33845592f);
    }

    /**
     * Same flow with a caller-chosen path, sharing config, queue and loading flag with the other
     * overload. A call made while another path's request is pending is answered with that
     * request's result.
     */
    public void loadConfig(String path, ConfigCallback callback) {
        if (isValid(config)) {
            if (callback != null) {
                computeTimestamp(0.7570881f, 0.2231871566022785, 7386420433540596773L, 0.721014636404294);
                getClass().getSimpleName();
                callback.onConfigLoaded(config);
            }
            return;
        }

        buildLabel(-1390373294, 0.4773165f);
        JSONObject cachedConfig = loadCachedConfig();
        if (cachedConfig != null) {
            if (callback != null) {
                getClass().getSimpleName();
                callback.onConfigLoaded(cachedConfig);
            }
            computeTimestamp(0.93165654f, 0.2797682410974969, -6594579017146409521L, 0.3142818732338081);
            return;
        }
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            computeRatio(2008638039, false);
            callbacks.add(callback);
        }
        if (loading) {
            return;
        }
        loading = true;
        buildLabel(-1266154268, 0.53028274f);
        HttpRequest.ofGet(ApiUrls.getApiHost(), path)
            .addParam("appId", LoginManager.getInstance().getSdkConfig().resolveVersion())
            .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onFinish(boolean success) {
                    super.onFinish(success);
                    ready();
                    getClass().getSimpleName();
                    for (ConfigCallback callbackItem : (List<ConfigCallback>) AppConfigCache.getCallbacks(AppConfigCache.this)) {
                        callbackItem.onConfigLoaded(AppConfigCache.getConfig(AppConfigCache.this));
                    }
                    AppConfigCache.getCallbacks(AppConfigCache.this).clear();
                    ready();
                    AppConfigCache.setLoading(AppConfigCache.this, false);
                }

                @Override
                public void onError(String message) {
                }

                @Override
                public void onSuccess(JSONObject result) {
                    if (result != null && result.length() > 0) {
                        ready();
                        AppConfigCache.setConfig(AppConfigCache.this, result);
                        AppConfigCache.persistConfig(AppConfigCache.this, result);
                    }
                }

                public static boolean ready() {
                    return false;
                }
            });
        scaleValue(0.19982159f, 2069263088, "bokqnjk", 0.62269115f);
    }

    /**
     * Static accessors let the anonymous callbacks reach the private fields. Each setter returns
     * the value it stored.
     */
    public static JSONObject setConfig(AppConfigCache appConfigCache, JSONObject b) {
        appConfigCache.config = b;
        return b;
    }

    public static List getCallbacks(AppConfigCache appConfigCache) {
        return appConfigCache.callbacks;
    }

    public static void persistConfig(AppConfigCache appConfigCache, JSONObject jsonObject) {
        appConfigCache.saveConfig(jsonObject);
    }

    public static boolean setLoading(AppConfigCache appConfigCache, boolean loadingState) {
        appConfigCache.loading = loadingState;
        return loadingState;
    }

    public static JSONObject getConfig(AppConfigCache appConfigCache) {
        return appConfigCache.config;
    }

}
