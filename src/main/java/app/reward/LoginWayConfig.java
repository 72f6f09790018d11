/*
 * Keeps one login-way string that loadLoginConfig fills from a config response. getLoginWay
 * returns null until that callback has run.
 */
package app.reward;

import org.json.JSONObject;

import app.service.ConfigApi;
import app.service.ServiceRegistry;

public class LoginWayConfig {
    private String loginWay;

    public static LoginWayConfig getInstance() {
        return LoginWayConfigHolder.get();
    }

    private LoginWayConfig() {
    }

    public void loadLoginConfig() {
        if (ServiceRegistry.getConfigService() != null) {
            // The callback goes to cancelConfig rather than fetchConfig. Any non-null response
            // replaces loginWay, and a missing key stores an empty string.
            ServiceRegistry.getConfigService().cancelConfig(new ConfigApi.JsonResponseCallback() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        loginWay = response.optString("loginWay");
                    }
                }
            });
        }
    }

    public String getLoginWay() {
        return loginWay;
    }

    public static class LoginWayConfigHolder {
        /**
         * The single instance is built on the first access to the holder.
         */
        private static LoginWayConfig instance = new LoginWayConfig();

        private LoginWayConfigHolder() {
        }

        public static LoginWayConfig get() {
            return instance;
        }
    }
}
