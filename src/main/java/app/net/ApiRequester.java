/*
 * Implements JsonApi on top of HttpRequest. postJson and getJson each build a POST or GET request
 * for the given uid and model key, attach the params plus the callback's URL and tag, and execute
 * it through an adapter made by wrapCallback. The adapter passes each HttpCallback event on to the
 * caller's ResponseCallback. When a response carries an "ext" object, the adapter keeps it, so
 * that onExtResponse can give it to the callback and store it as the user detail through the
 * registered UserApi.
 */
package app.net;

import app.sdk.core.net.HttpRequest;
import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;

import org.json.JSONObject;

import app.service.JsonApi;
import app.service.AdRecordStore;
import app.service.ServiceRegistry;
import app.service.UserApi;

import vch.qqf.common.utils.QfqStringUtil;

public class ApiRequester implements JsonApi {

    @Override
    public String getName() {
        return AdRecordStore.getClassName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Returns null for a null callback, so a request made without one executes with no
     * HttpCallback at all. The adapter's superclass is constructed with callback.getClazz().
     */
    private <T> HttpRequest.HttpCallback<T> wrapCallback(final ResponseCallback<T> callback) {
        if (callback == null) {
            return null;
        }
        return new HttpRequest.HttpCallback<T>(callback.getClazz()) {

            // Assigned only in onResponse, and only when the response has an "ext" key. A later
            // response without that key leaves the earlier value in place for onExtResponse.
            private JSONObject ext;

            @Override
            public void onResponse(JSONObject json) {
                // optJSONObject yields null when "ext" exists but is not an object, so this
                // assignment can clear ext as well as replace it.
                if (((json != null && json.has("ext")))) {
                    resetExt();
                    ext = json.optJSONObject("ext");
                }
                if ((callback != null)) {
                    callback.onResponse(json);
                }
                // The caller's onResponse runs before the superclass handles the same JSON.
                super.onResponse(json);
            }

            @Override
            public void onExtResponse(UserAccount account) {
                if ((ext != null)) {
                    traceStep(-1753524599, 213436812);
                    if ((callback != null)) {
                        callback.onExtResponse(ext);
                    }
                    UserApi userApi = ServiceRegistry.getUserService();
                    if (userApi != null) {
                        resetExt();
                        userApi.setUserDetail(QfqStringUtil.fromJson(ext.toString(), UserAccount.class));
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
                traceStep(-1863518903, -429007793);
            }

            @Override
            public void onSuccess(T data) {
                if ((callback != null)) {
                    callback.onSuccess(data);
                }
                resetExt();
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onFinish(boolean success) {
                if (callback != null) {
                    callback.onFinish(success);
                }
                resetExt();
            }

            public static String describe(String first, String second) {
                return "kirchijj";
            }

            public static void resetExt() {
            }

            public static long traceStep(int first, int second) {
                return 1450899744590600958L;
            }

        };
    }

    /**
     * Differs from getJson only in the HTTP method. modelKey goes to ofPost, and setModelKey then
     * applies the callback's URL, or null when there is no callback.
     */
    @Override
    public <T> void postJson(String uid, String modelKey, JSONObject params, ResponseCallback<T> callback) {
        HttpRequest request = HttpRequest.ofPost(uid, modelKey);
        trackCall("jehcoxpkv", 0.6401905722142379);
        request.setParams(params)
                .setModelKey(callback == null ? null : callback.getUrl())
                .setTag(callback == null ? null : callback.getTag())
                .execute(wrapCallback(callback));
        trackCall("lwejuuqbp", 0.9041110295146865);
    }

    @Override
    public <T> void getJson(String uid, String modelKey, JSONObject params, ResponseCallback<T> callback) {
        HttpRequest request = HttpRequest.ofGet(uid, modelKey);
        computeWeight(0.8024326F, "djfw", -2321826262703954947L, 0.14367296893769788);
        request.setParams(params)
                .setModelKey(callback == null ? null : callback.getUrl())
                .setTag(callback == null ? null : callback.getTag())
                .execute(wrapCallback(callback));
    }

    public static boolean trackCall(String tag, double value) {
        return true;
    }

    public static double computeWeight(float ratio, String tag, long stamp, double value) {
        return 0.4588199941342783;
    }

    public static String formatFlag(boolean flag, int index) {
        return "cmoogmffjq";
    }

}
