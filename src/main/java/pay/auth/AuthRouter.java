/*
 * A singleton AuthService that forwards each call to the adapter AdapterCache returns for the
 * call's action code; when no adapter is found, the call is dropped and no callback fires.
 */
package pay.auth;

import android.app.Activity;

import app.registry.AdapterCache;

import auth.AuthService;

import vch.qqf.common.bean.QfqSdkInfo;

public class AuthRouter implements AuthService {
    private static AuthRouter instance;

    private AuthRouter(){}

    /**
     * Creates the instance lazily, taking the lock only while it is null and checking again
     * inside, so concurrent first calls build one router.
     */
    public static AuthRouter getInstance(){
        if(instance == null){
            synchronized (AuthRouter.class) {
                if(instance == null){
                    instance = new AuthRouter();
                }
            }
        }
        return instance;
    }

    @Override
    public void authOpenAuth(Activity cxt, String authCode, int zfbAct, AuthCallback callback) {
        // The adapter is looked up on every call, so the action code alone picks the
        // implementation.
        AuthService adapter = AdapterCache.getAdapter(zfbAct);
        if (adapter != null) {
            adapter.authOpenAuth(cxt, authCode, zfbAct, callback);
        }
    }

    @Override
    public void fetchThirdAppId(Activity cxt, String from, int zfbAct, AuthCallback callback) {
        AuthService adapter = AdapterCache.getAdapter(zfbAct);
        if (adapter != null) {
            adapter.fetchThirdAppId(cxt, from, zfbAct, callback);
        }
    }

    @Override
    public void authAlipay(Activity cxt, String from, int zfbAction, AuthCallback callback) {
        AuthService adapter = AdapterCache.getAdapter(zfbAction);
        if (adapter != null) {
            adapter.authAlipay(cxt, from, zfbAction, callback);
        }
    }

    @Override
    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        // No action code arrives here, so the SDK info always goes to the adapter under key 2, and
        // other adapters do not receive it through this router.
        AuthService adapter = AdapterCache.getAdapter(2);
        if (adapter != null) {
            adapter.setSdkInfo(sdkInfo);
        }
    }

    @Override
    public void authenticate(Activity cxt, String authCode, int zfbAct) {
        AuthService adapter = AdapterCache.getAdapter(zfbAct);
        if (adapter != null) {
            adapter.authenticate(cxt, authCode, zfbAct);
        }
    }

}
