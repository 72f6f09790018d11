/*
 * An account service that fetches the current member, logs in or logs out, and hands results to
 * UserCallback as the parsed MemberInfo plus the raw JSON; reportEvent forwards to the
 * LoadingStateManager set through setCallback.
 */
package ads.splash;

import ad.config.MemberInfo;

import org.json.JSONObject;

/**
 * 用户账号服务：拉取、登录、退出当前用户，并转交小程序跳转事件
 */
public interface AdServiceHolder {

    void logout();

    void fetchUser(UserCallback callback);

    void loginWith(String key, JSONObject params, UserCallback callback);

    /**
     * 交给 setCallback 注册的处理者
     */
    void reportEvent(String type, String event);

    void fetchUserByKey(String userId, UserCallback callback);

    void setCallback(LoadingStateManager callback);

    /**
     * 没有登录用户时返回 null
     */
    MemberInfo getCurrentUser();

    interface UserCallback {
        void onSuccess(MemberInfo user, String json);

        void onError(String message);
    }

    interface LoadingStateManager {
        void report(String type, String event);
    }
}
