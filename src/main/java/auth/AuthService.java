/*
 * Declares the authorisation steps a caller runs against an activity. Each of the four activity
 * steps takes an action number, and the three that take a callback report their outcome through
 * AuthCallback.
 */
package auth;

import android.app.Activity;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * A third-party account authorisation (Alipay for action 2): AuthRouter forwards each call to the
 * adapter that AdapterCache holds for the action value.
 */
public interface AuthService {

    void authOpenAuth(Activity cxt, String authCode, int zfbAct, AuthCallback callback);

    void fetchThirdAppId(Activity cxt, String from, int zfbAct, AuthCallback callback);

    void authAlipay(Activity cxt, String from, int zfbAction, AuthCallback callback);

    void setSdkInfo(QfqSdkInfo sdkInfo);

    /**
     * Unlike the other activity steps, this one takes no callback, so its outcome is not reported
     * to the caller.
     */
    void authenticate(Activity cxt, String authCode, int zfbAct);

    /**
     * Answers once per call: true with the app id or auth code, or false with the failure text.
     */
    interface AuthCallback {
        void onResult(boolean success, String msg);
    }
}
