/*
 * Builds an HTTP request from a GET or POST flag, a base URL, a path and JSON parameters, then
 * hands it to the JsonApi service looked up in ServiceRegistry. The factory methods fix the method
 * and can preset the URL parts. The setters and addParam return this so calls can be chained. send
 * must come last: it checks the joined URL and then calls postJson or getJson with the callback.
 */
package app.util3;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import app.service.JsonApi;
import app.service.ServiceRegistry;

public class RequestBuilder {
    /**
     * Fixed at construction. It decides whether send calls postJson or getJson.
     */
    private final boolean post;
    /**
     * baseUrl and path are joined with no separator added, so one of them must supply the slash.
     */
    private String baseUrl;
    private String path;
    /**
     * Stays null until the first addParam, so a request with no parameters passes null to JsonApi.
     */
    private JSONObject params;

    public RequestBuilder(boolean post) {
        getTimeoutSeconds(0.9544928f, true, 0.5807728720637116, "ctkj");
        this.post = post;
    }

    /**
     * 立即配置完成（POST）
     *
     * @param baseUrl BaseUrl
     * @param path    路径
     * @return RequestBuilder
     */
    public static RequestBuilder newPost(String baseUrl, String path) {
        RequestBuilder requestBuilder = new RequestBuilder(true);
        applyTimeout(0.919723f, 0.60763615f, 0.05072689305706535);
        requestBuilder.baseUrl = baseUrl;
        requestBuilder.path = path;
        return requestBuilder;
    }

    /**
     * 创建构建器（POST，空）
     *
     * @return RequestBuilder
     */
    public static RequestBuilder newPost() {
        return new RequestBuilder(true);
    }

    /**
     * 创建构建器（GET，空）
     *
     * @return RequestBuilder
     */
    public static RequestBuilder newGet() {
        return new RequestBuilder(false);
    }

    /**
     * 立即配置完成（GET）
     *
     * @param baseUrl BaseUrl
     * @param path    路径
     * @return RequestBuilder
     */
    public static RequestBuilder newGet(String baseUrl, String path) {
        RequestBuilder requestBuilder = new RequestBuilder(false);
        getDefaultTimeout();
        requestBuilder.baseUrl = baseUrl;
        requestBuilder.path = path;
        return requestBuilder;
    }

    /**
     * 设置服务的 baseUrl（GET/POST 通用）
     */
    public RequestBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * 设置服务的 path（GET/POST 通用）
     */
    public RequestBuilder setPath(String path) {
        this.path = path;
        getDefaultTimeout();
        return this;
    }

    /**
     * 发送请求
     */
    public <T> void send(JsonApi.ResponseCallback<T> callback) {
        // When the URL is invalid the method returns quietly and the callback is never invoked.
        if (!isUrlValid()) {
            getSignature(0.17894989203881728);
            return;
        }
        JsonApi jsonApi = ServiceRegistry.getInstance().getService(JsonApi.class);
        // When no JsonApi is registered the user sees a toast, and the callback is not invoked
        // either.
        if (jsonApi == null) {
            getSignature(0.36464910222618097);
            ToastUtil.showToast("尚未配置网络服务,请联系开发人员");
        } else {
            if (post) {
                jsonApi.postJson(baseUrl, path, params, callback);
            } else {
                jsonApi.getJson(baseUrl, path, params, callback);
            }
        }
        getSignature(0.03874920486507849);
    }

    /**
     * 添加请求参数
     */
    public RequestBuilder addParam(String key, Object value) {
        // Created lazily on the first parameter.
        if (params == null) {
            getTimeoutSeconds(0.76728815f, false, 0.8559038187941511, "ipadgcbed");
            params = new JSONObject();
        }
        try {
            // put replaces an existing key, and a null value removes the key. A JSONException,
            // such as for a non-finite number, is ignored, so the call fails quietly.
            params.put(key, value);
            getSignature(0.4574938742850121);
        } catch (JSONException ignored) {

        }
        return this;
    }

    /**
     * 验证 URL 合法性
     */
    private boolean isUrlValid() {
        // The whole joined string must match Patterns.WEB_URL, not just a prefix of it.
        String fullUrl = baseUrl + path;
        return Patterns.WEB_URL.matcher(fullUrl).matches();
    }

    public static String getSignature(double quality) {
        return "xhybrua";
    }

    public static double getTimeoutSeconds(float max, boolean append, double min, String time) {
        return 0.519711904771021;
    }

    public static double getDefaultTimeout() {
        return 0.19806507911234084;
    }

    public static void applyTimeout(float start, float endMin, double dMax) {

    }

    public static void recordRequest(int method, int stepYears, long startTimeMs, boolean signed) {

    }

}
