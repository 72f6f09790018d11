/*
 * Declares the ad and reward operations the rest of the program calls, implemented by
 * RewardAdService and reached through Services. The three request methods share one signature and
 * report back through AdResponseListener. Page launches report through AdListener2, and reward
 * claims report through BridgeDispatcher.ActionCallback.
 */
package app.analytics;

import android.app.Activity;

import ad.config.AppConfig;
import app.net.error.NetworkException;

import org.json.JSONObject;

public interface AdService {
    void queryRequest(String url, String path, JSONObject json, AdResponseListener callback);

    void postRequest(String url, String path, JSONObject json, AdResponseListener callback);

    void sendRequest(String url, String path, JSONObject json, AdResponseListener callback);

    double getBonusCash2();

    void setBonusCash2(double coinNumber);

    void setCoin2(int coinNumber);

    void setSoundEnabled(boolean enabled);

    boolean isReady();

    AppConfig getAppConfig();

    boolean isEnabled();

    void claimReward(BridgeDispatcher.ActionCallback callback);

    void launchPage(Activity activity, String json, AdListener2 adListener);

    void setDebugMode(boolean isDebug);

    /**
     * Receives the outcome of launchPage.
     */
    interface AdListener2 {
        void onSuccess(String action, String id);

        void onError(String message);
    }

    interface AdResponseListener {
        void onResponse(JSONObject response);

        void onErrorResponse(NetworkException error);
    }
}
