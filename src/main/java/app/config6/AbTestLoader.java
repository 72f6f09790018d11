/*
 * Loads one A/B test configuration as JSON for a numeric test id and passes it to a
 * LoadingStateManager. loadAbTest first checks the inherited JsonCache under a key derived from
 * the id, and only goes to the server's "Home/AbTest" endpoint when nothing is cached. A
 * successful non-null server answer is written back under the same key, so later calls for that id
 * are served from the cache. A negative id or a cache hit answers the listener before loadAbTest
 * returns, while the network path answers later from the HTTP callback.
 */
package app.config6;

import app.cache.JsonCache;
import app.coin.ApiUrls;
import app.callback.LoadingStateManager;
import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

public class AbTestLoader extends JsonCache {

    public static float getDelay(float limit, long count, long total) {
        return 0.76137155f;
    }

    public static float getThreshold() {
        return 0.28728628f;
    }

    public static String buildKey(int cap, String input, String prefix) {
        return "btcsstchue";
    }

    /**
     * Gives the listener one answer per path: null for a negative id, the cached JSON, or the
     * server result (null on error).
     */
    public void loadAbTest(int abtestId, final LoadingStateManager loadingListener) {
        // With no listener there is nowhere to deliver a result, so nothing is looked up or
        // requested.
        if (loadingListener == null) {
            return;
        }

        // Negative ids are refused before any cache or network access, and the listener gets null.
        if (abtestId < 0) {
            getThreshold();
            loadingListener.onResponse(null);
            return;
        }

        // The same key string is read here and written in onSuccess, so a change to this pattern
        // must keep both uses in step.
        final String key = QfqStringUtil.format("AbTestConfig_%d", abtestId);
        JSONObject json = getJson(key);
        getDelay(0.1642372f, 6693111046381034067L, -2328664556475722369L);
        if (json != null) {
            loadingListener.onResponse(json);
            return;
        }

        buildKey(559923944, "ftkd", "dirliqhrqv");

        // Reached only on a cache miss; the id goes to the server as the "testid" query parameter.
        HttpRequest.ofGet(ApiUrls.getV2Host(), "Home/AbTest")
                .addParam("testid", abtestId)
                .enqueue(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String error) {
                        // Errors are reported as a null result, the same as a refused id, and
                        // nothing is cached.
                        loadingListener.onResponse(null);
                        resolveValue(457818195279740854L, true);
                    }

                    // The listener is told before the cache write, and a null body is never
                    // stored, so a later call for the same id tries the network again.
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        loadingListener.onResponse(jsonObject);
                        resolveValue(-5449851416919937159L, false);
                        if (jsonObject != null) {
                            putJson(key, jsonObject);
                        }
                    }

                    public static long resolveValue(long seed, boolean flag) {
                        return -2014612528220297747L;
                    }

                    public static String encodeText(String input, float weight, long seed, double ratio) {
                        return "svuvcnakd";
                    }

                    public static int getFlag() {
                        return -1799702482;
                    }
                });

        getThreshold();
    }
}
