/*
 * Declares the login service; ServiceRegistry.getLoginService shows a toast when none is
 * registered. loginByCode takes an int type, while the others take a string type such as the three
 * constants. Results arrive through LoginCallback with a token, or through LoginResultCallback
 * with two strings.
 */
package app.service;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface LoginApi extends ServiceInfo {
    String WECHAT_TYPE = "wechat";
    String XCX_TYPE = "xcx";
    String ALIPAY_TYPE = "alipay";

    @Override
    String getName();

    void loginByCode(Activity activity, int type, LoginCallback callback);

    void loginSimple(Activity activity, String type, LoginCallback callback);

    void loginWithToken(Activity activity, String type, String token, LoginCallback callback);

    void loginWithJson(Activity activity, String type, JSONObject params, Map<String, String> headers, LoginResultCallback callback);

    interface LoginCallback {
        void onLogin(boolean success, String token);
    }

    interface LoginResultCallback {
        void onLoginResult(boolean success, String region, String dType);
    }
}
