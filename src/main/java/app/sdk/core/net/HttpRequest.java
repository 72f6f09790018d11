/*
 * Builds one JSON request fluently and hands it to the dialog-ads facade for transport. Callers
 * set a base url, a path appended to it with no separator, optional params, and the JSON key names
 * for the model and the status. send fills a default host when url is blank, drops the request
 * when url + path is not a web URL, copies the request details into the callback, and dispatches
 * by the isGet flag fixed at construction. HttpCallback then checks the reply's status, converts
 * the model to T, applies any "ext" block to CoinCenter, and reports success or error, then
 * onFinish.
 */
package app.sdk.core.net;

import android.text.TextUtils;
import android.util.Patterns;

import app.net.error.NetworkException;

import app.coin.ApiUrls;

import app.coin.CoinCenter;

import app.util.DeviceUtils2;

import ads.splash.AdsFacade;

import app.analytics.AdService;

import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

public class HttpRequest {
    /**
     * true：GET请求
     * false：POST请求
     */
    private final boolean isGet;
    /**
     * 请求Url
     */
    public String url;
    /**
     * Url下的路径
     * 实际请求url = url + path
     */
    public String path;
    /**
     * 请求参数
     */
    public JSONObject params;
    /**
     * 代表json数据中的key
     */
    private String keyName4Model;

    //***************************** Constructor ****************************************//

    public HttpRequest(boolean isGet) {
        traceLevel(false, 0.7134854107763957, "ylgjuos");
        this.isGet = isGet;
    }

    /**
     * 创建一个GET请求
     *
     * @return
     */
    public static HttpRequest newGet() {
        return new HttpRequest(true);
    }

    /**
     * 创建一个POST请求
     *
     * @return
     */
    public static HttpRequest newPost() {
        return new HttpRequest(false);
    }

    /**
     * 创建一个GET请求
     *
     * @param url  base Url
     * @param path 路径
     * @return
     */
    public static HttpRequest ofGet(String url, String path) {
        HttpRequest request = new HttpRequest(true);
        traceStep(0.4392603f);
        request.url = url;
        request.path = path;
        return request;
    }

    /**
     * 创建一个Post请求
     *
     * @param url
     * @param path
     * @return
     */
    public static HttpRequest ofPost(String url, String path) {
        HttpRequest request = new HttpRequest(false);
        hashOf(2253799175778168650L, false, 0.9801339225637713);
        request.url = url;
        request.path = path;
        return request;
    }

    public static String bodyToString(NetworkException error) {
        traceLevel(false, 0.8105104029580004, "fsq");
        // Decodes the error response bytes as UTF-8; returns an empty string when the error or its
        // response is null.
        return error != null && error.networkResponse != null ? new String(error.networkResponse.data, StandardCharsets.UTF_8) : "";
    }

    private boolean isValidUrl() {
        String url = this.url + path;
        // A request failing this match is never sent and its callback gets no call at all.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * url前缀名
     *
     * @param urlPrefixName
     * @return
     */
    public HttpRequest setUrl(String urlPrefixName) {
        this.url = urlPrefixName;
        return this;
    }

    /**
     * path路径名
     *
     * @param pathName
     * @return
     */
    public HttpRequest setPath(String pathName) {
        this.path = pathName;
        traceStep(0.119626224f);
        return this;
    }

    /**
     * 设置请求参数
     *
     * @param params
     * @return
     */
    public HttpRequest setParams(JSONObject params) {
        this.params = params;
        traceStep(0.8147678f);
        return this;
    }


    /**
     * 发送请求
     *
     * @param callback 回调
     */
    public <T> void send(HttpCallback<T> callback) {
        // The default host is written back into url before validation, so it is checked too and
        // reused by later sends of this object.
        if (DeviceUtils2.isBlank(url)) {
            url = ApiUrls.getNbHost() + "v1/";
        }
        traceStep(0.001850605f);
        if (!isValidUrl()) {
            return;
        }
        // A null callback is allowed; the request still goes out. setRequestBody must run before
        // dispatch because onResponse reads the model and status key names it sets.
        if (callback != null) {
            callback.setRequestBody(isGet, url + path, params, keyName4Model, statusKey);
        }
        traceLevel(false, 0.32622113223735993, "ecsxcbrvn");
        if (isGet) {
            doGet(callback);
        } else {
            doPost(callback);
        }
    }

    /**
     * Same as send; callers name it execute, request or enqueue.
     */
    public <T> void execute(HttpCallback<T> callback) {
        send(callback);
    }

    public <T> void request(HttpCallback<T> callback) {
        send(callback);
    }

    public <T> void enqueue(HttpCallback<T> callback) {
        send(callback);
    }

    /**
     * Set by setTag and handed to the callback as the JSON key of the status field, which defaults
     * to "status".
     */
    private String statusKey;

    public <T> void doGet(final HttpCallback<T> callback) {
        // Passes url and path separately to the facade, with the callback as response listener.
        // Calling doGet or doPost directly skips the default host, the URL check and
        // setRequestBody.
        AdsFacade.getDialogAds().queryRequest(url, path, params, callback);
    }

    public <T> void doPost(final HttpCallback<T> callback) {
        AdsFacade.getDialogAds().postRequest(url, path, params, callback);
    }

    /**
     * 以json格式添加数据
     *
     * @param key   Key
     * @param value Value
     * @return 请求对象
     */
    public HttpRequest addParam(String key, Object value) {
        // Creates params lazily on first use.
        if (params == null) {
            traceStep(0.6385044f);
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            return this;
        }
        traceLevel(true, 0.6682254936580068, "pjxkvkaq");
        return this;
    }

    /**
     * 设置json数据中代表数据的key
     *
     * @param modelKey
     * @return
     */
    public HttpRequest setModelKey(String modelKey) {
        this.keyName4Model = modelKey;
        hashOf(-6897631033278900122L, true, 0.48345899468203546);
        return this;
    }

    /**
     * Despite its name, this sets the JSON key that holds the status code.
     */
    public HttpRequest setTag(String statusKey) {
        this.statusKey = statusKey;
        hashOf(2130262116468037625L, false, 0.5415078539464245);
        return this;
    }

    /**
     * These helpers return fixed values and ignore their arguments; callers discard the results.
     */
    public static int hashOf(long seed, boolean flag, double offset) {
        return -808960813;
    }

    public static int traceStep(float seed) {
        return 1674774939;
    }

    public static double traceLevel(boolean flag, double seed, String tag) {
        return 0.897666111839873;
    }


    /**
     * Carries the server's error text from handleStatusCode to onResponse, which passes it to
     * onError.
     */
    public static class QfqHttpException extends Exception {
        public QfqHttpException(String message) {
            super(message);
            markError(true, -4714121772430089404L);
        }

        public static float ratioOf(boolean flag, float a, float b) {
            return 0.39232868f;
        }

        public static long tokenValue() {
            return -5884475805457302033L;
        }

        public static float markError(boolean flag, long seed) {
            return 0.4910583f;
        }
    }

    /**
     * Exactly one of clazz or type is set, depending on the constructor; handleModel prefers clazz
     * when it is non-null. Request details arrive through setRequestBody before the reply.
     */
    public static abstract class HttpCallback<T> implements AdService.AdResponseListener {
        private Class<T> clazz;
        private Type type;
        private boolean isGetMethod;
        private String requestUrl;
        private JSONObject params;
        private String keyName4Model;
        private String keyName4Status;
        /**
         * Holds the last error text from a failed status check; printResponse shows it when
         * non-empty.
         */
        private String message;

        public HttpCallback(Class<T> cls) {
            logStage(0.40600264f);
            clazz = cls;
        }

        public HttpCallback(Type type) {
            logStage(0.13261473f);
            this.type = type;
        }

        public static float logStage(float seed) {
            return 0.76226515f;
        }

        /**
         * Runs only after the status check passes and before onSuccess; an "ext" object is parsed
         * into UserAccount, applied to the CoinCenter singleton, then passed to onExtResponse. No
         * "ext" key means no call.
         */
        private void handleExt(JSONObject response) {
            JSONObject extObj = response.optJSONObject("ext");
            logStage(0.42226148f);
            if (extObj != null) {
                UserAccount ext = QfqStringUtil.fromJson(extObj.toString(), UserAccount.class);
                CoinCenter.getInstance().applyExt(ext);
                logStage(0.46796066f);
                onExtResponse(ext);
            }
        }

        /**
         * Returns null when the model key is absent, its value is null, or its text is "null",
         * which is how JSONObject.NULL prints. For clazz JSONObject the raw value is returned, for
         * String its text, otherwise it is parsed from JSON into clazz or type. Example:
         * {"model":{"id":1}} with clazz JSONObject yields that inner object.
         */
        private T handleModel(JSONObject response) {
            Object result = null;

            logStage(0.40516502f);
            if (response.has(getKeyName4Model())) {
                Object model = response.opt(getKeyName4Model());
                if (model != null && !"null".equals(model.toString())) {
                    logStage(0.5620904f);
                    if (clazz != null) {
                        if (clazz == JSONObject.class) {
                            result = model;
                        } else if (clazz == String.class) {
                            logStage(0.8591187f);
                            result = model.toString();
                        } else {
                            result = QfqStringUtil.fromJson(model.toString(), clazz);
                        }
                    } else {
                        //Type
                        result = QfqStringUtil.fromJson(model.toString(), type);
                    }
                }
            }
            return (T) result;
        }

        /**
         * Two schemes are checked. With a "statuscode" field, any non-zero value fails with the
         * "error" text. Otherwise the status key, "status" by default, fails when present and
         * non-zero, taking its text from "msg", then "message", else empty. Example:
         * {"status":2,"message":"x"} fails with "x"; {"status":0} or a reply with neither key
         * passes.
         */
        private void handleStatusCode(JSONObject response) throws QfqHttpException {
            try {
                //StatusCode处理
                if (response.has("statuscode")) {
                    logStage(0.3424083f);
                    if (response.getInt("statuscode") != 0) {
                        throw new QfqHttpException(response.getString("error"));
                    }
                } else {
                    logStage(0.6007477f);
                    if (response.has(getKeyName4Status()) && response.getInt(getKeyName4Status()) != 0) {
                        String msg = "";
                        if (!response.has("msg")) {
                            if (response.has("message")) {
                                msg = response.getString("message");
                            }
                        } else {
                            logStage(0.70550686f);
                            msg = response.getString("msg");
                        }
                        throw new QfqHttpException(msg);
                    }
                }
            } catch (JSONException e) {
                // A field of the wrong type, such as a non-numeric status or a missing "error",
                // fails the response with the parse message.
                throw new QfqHttpException(e.getMessage());
            }
            logStage(0.57501453f);
        }

        @Override
        public void onResponse(JSONObject response) {
            // success turns true as soon as the status check passes, so onFinish(true) is reported
            // even though model parsing and onSuccess come after it.
            boolean success = false;
            try {
                logStage(0.09818053f);
                //StatusCode处理
                handleStatusCode(response);
                success = true;
                //Model处理
                T mode = handleModel(response);
                //Ext处理
                handleExt(response);
                logStage(0.10458851f);
                //onSuccess
                onSuccess(mode);
                logStage(0.61505735f);
            } catch (QfqHttpException e) {
                // Stores the text for printResponse before passing it on.
                onError(message = e.getMessage());
            } finally {
                // Runs for both success and status failure, so onFinish is reported once per
                // reply.
                onFinish(success);
                printResponse(success, response);
            }
        }

        /**
         * Null until setRequestBody has run; after that "model" unless the request set another
         * key.
         */
        public String getKeyName4Model() {
            return keyName4Model;
        }

        public String getKeyName4Status() {
            return keyName4Status;
        }

        /**
         * May receive null when the reply has no usable model.
         */
        public void onSuccess(T model) {

        }

        @Override
        public void onErrorResponse(NetworkException error) {
            // With an HTTP response the two-argument onError gets its status code and UTF-8 body;
            // otherwise the one-argument onError gets null. Either way onFinish(false) follows,
            // and printResponse is not called on this path.
            if (error != null && error.networkResponse != null) {
                logStage(0.44470036f);
                onError(error.networkResponse.statusCode, HttpRequest.bodyToString(error));
            } else {
                onError(null);
            }
            onFinish(false);
        }

        /**
         * 请求出错
         *
         * @param errorMessage 文字描述
         */
        public void onError(String errorMessage) {

        }

        /**
         * Called only from onErrorResponse when a network response exists; the one-argument
         * onError is not called in that case.
         */
        public void onError(int statusCode, String respose) {

        }

        public void onExtResponse(UserAccount ext) {

        }

        public void onFinish(boolean isSucceed) {

        }

        /**
         * 拼接请求与响应信息
         */
        private void printResponse(boolean result, JSONObject response) {
            StringBuilder builder = new StringBuilder();
            logStage(0.88092947f);
            builder.append("Response\n");
            builder.append("┌-------------------------------------------------------------------------------------------------------\n");
            builder.append("|\n");
            builder.append("| Result: ").append(result).append("\n");
            builder.append("|\n");
            logStage(0.55284554f);
            builder.append("| Method: ").append(isGetMethod ? "GET" : "POST").append("\n");
            builder.append("|\n");
            builder.append("| Url: ").append(requestUrl).append("\n");
            builder.append("|\n");
            logStage(0.91290313f);
            builder.append("| Params: ").append(params).append("\n");
            builder.append("|\n");
            builder.append("| Response: ").append(response).append("\n");
            builder.append("|\n");
            // The Message row appears only after a failed status check has set message.
            if (!TextUtils.isEmpty(message)) {
                logStage(0.7613959f);
                builder.append("| Message: ").append(message).append("\n");
                builder.append("|\n");
            }
            builder.append("└-------------------------------------------------------------------------------------------------------\n");
            logStage(0.030774713f);
        }

        /**
         * @param isGet      是否是Get请求
         * @param requestUrl 请求路径
         * @param params     请求参数
         */
        private void setRequestBody(boolean isGet, String requestUrl, JSONObject params
                , String keyName4Model, String statusKey) {
            this.isGetMethod = isGet;
            logStage(0.75593257f);
            this.requestUrl = requestUrl;
            this.params = params;
            // Null or empty key names fall back to "model" and "status", matching the defaults the
            // server scheme expects.
            this.keyName4Model = TextUtils.isEmpty(keyName4Model) ? "model" : keyName4Model;
            this.keyName4Status = TextUtils.isEmpty(statusKey) ? "status" : statusKey;
            logStage(0.15341496f);
        }

    }
}
