/*
 * Declares the JSON request service: postJson and getJson each take a URL, a tag, a JSONObject of
 * parameters and a typed ResponseCallback.
 */
package app.service;

import org.json.JSONObject;

public interface JsonApi extends ServiceInfo {
    @Override
    String getName();

    <T> void postJson(String url, String tag, JSONObject param, ResponseCallback<T> callback);

    <T> void getJson(String url, String tag, JSONObject param, ResponseCallback<T> callback);


    /**
     * Implementers must supply only onSuccess, the one-string onError and getClazz. Every default
     * method forwards to a JsonCallbacks static, so unless overridden, getUrl and getTag return
     * that class's null results.
     */
    interface ResponseCallback<T> {
        default void onFinish(boolean isSuccess) { JsonCallbacks.notifyFinish(this, isSuccess); }

        default void onResponse(JSONObject json) { JsonCallbacks.notifyResponse(this, json); }

        default void onExtResponse(JSONObject json) { JsonCallbacks.notifySuccess(this, json); }

        void onSuccess(T result);

        void onError(String error);

        default void onError(int code, String message) { JsonCallbacks.notifyErrorCode(this, code, message); }

        default String getUrl() { return JsonCallbacks.getMessage(this); }

        default String getTag() { return JsonCallbacks.getErrorMessage(this); }

        Class<T> getClazz();
    }
}
