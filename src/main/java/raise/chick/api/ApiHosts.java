/*
 * Returns base URLs for two services, choosing staging or production hosts by a flag from the
 * login SDK config; the config is reread on every call, so results follow its current state.
 */
package raise.chick.api;

import app.coin.ApiUrls;

import com.app.main.login.LoginManager;

public class ApiHosts extends ApiUrls {

    public static String getApiHost2() {
        if (isTestEnv()) {
            return "http://staging-one.example/";
        } else {
            return "https://prod-one.example/";
        }
    }

    /**
     * Unlike getApiHost2, both returned URLs include a v2 path segment.
     */
    public static String getWithdrawHost() {
        if (isTestEnv()) {
            return "http://staging-two.example/v2/";
        } else {
            return "https://prod-two.example/v2/";
        }
    }

    // The SDK config decides whether the test hosts are used.
    private static boolean isTestEnv() {
        return LoginManager.getInstance().getSdkConfig().isAutoRefresh();
    }
}
