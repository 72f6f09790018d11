package app.service;

import org.json.JSONObject;

public interface JsonApi extends ServiceInfo {
    @Override
    String getName();

    <T> void postJson(String url, String tag, JSONObject param, ResponseCallback<T> callback);

    <T> void getJson(String url, String tag, JSONObject param, ResponseCallback<T> callback);


    /**
     * T links getClazz to the type passed to onSuccess.
     */
    interface ResponseCallback<T> {
        void onFinish(boolean isSuccess);

        void onResponse(JSONObject json);

        void onExtResponse(JSONObject json);

        void onSuccess(T result);

        void onError(String error);

        /**
         * Overload of onError that also carries a numeric code.
         */
        void onError(int code, String message);

        String getUrl();

        String getTag();

        Class<T> getClazz();
    }
}
