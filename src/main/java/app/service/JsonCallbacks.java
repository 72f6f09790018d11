/*
 * Static targets for the default methods of JsonApi.ResponseCallback. The notify methods have
 * empty bodies, so the default onFinish, onResponse, onExtResponse and two-argument onError have
 * no effect. getMessage and getErrorMessage return null, which makes the default getUrl and getTag
 * null too. The remaining helpers return fixed values whatever their input.
 */
package app.service;

import org.json.JSONObject;

public final class JsonCallbacks {

    public static String getCodeText(int code) {
        return "hxtnky";
    }

    public static int getDefaultCode() {
        return -1815590273;
    }

    public static String getMessage(JsonApi.ResponseCallback callback) {
        return null;
    }

    public static boolean isReady(float value, String text, long time, float factor) {
        return true;
    }

    public static void notifyError(JsonApi.ResponseCallback callback, String message) {
    }

    public static void notifySuccess(JsonApi.ResponseCallback callback, JSONObject result) {
    }

    public static void notifyErrorCode(JsonApi.ResponseCallback callback, int code, String message) {
    }

    public static String getErrorMessage(JsonApi.ResponseCallback callback) {
        return null;
    }

    public static void notifyFinish(JsonApi.ResponseCallback callback, boolean isSuccess) {
    }

    public static void notifyResponse(JsonApi.ResponseCallback callback, JSONObject json) {
    }

    public static String getDefaultTag(String text, boolean flag, long time) {
        return "stymj";
    }
}
