/*
 * Builds base URLs for the web, API, main, v2 and web3 servers, each picking a test or production
 * host. The choice is made on every call through isTestEnv, so a config change applies to the next
 * lookup.
 */
package app.coin;

import com.app.main.login.LoginManager;

public class ApiUrls {

    public static String getWebHost() {
        return isTestEnv() ? "https://web.test.app.example/" : "https://web.app.example/";
    }

    public static String getApiHost() {
        return isTestEnv() ? "http://api2.beta.app.example/api/" :
                "https://api2.app.example/api/";
    }

    public static String getNbHost() {
        return isTestEnv() ? "http://main.test.app.example/" :
                "https://main.app.example/";
    }

    public static String getApi2Host() {
        return isTestEnv() ? "http://api4.beta.app.example/api/" :
                "https://api4.app.example/api/";
    }

    public static String getV2Host() {
        return isTestEnv() ? "http://service.beta.app.example/v2/" :
                "https://main.app.example/v2/";
    }

    /**
     * Returns true, which selects every test host, when the login SDK config reports
     * isAutoRefresh.
     */
    private static boolean isTestEnv() {
        return LoginManager.getInstance().getSdkConfig().isAutoRefresh();
    }

    public static String getWeb3Host() {
        return isTestEnv() ? "https://web3.beta.app.example/" : "https://web3.app.example/";
    }
}
