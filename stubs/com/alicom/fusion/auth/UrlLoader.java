// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): its sign-in session,
// under the name its callers use. The SDK is not here, so a session answers as a device without
// it: start reports a failure to the callback at once.
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;

public class UrlLoader {
    private AlicomFusionAuthCallBack callBack;

    public void init(Context context, String schemeCode, AdCacheManager token) {
    }

    public void start(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
        fail();
    }

    public void retry(Activity activity, String templateId, LoadingStateManager uiCallBack) {
        fail();
    }

    public void finish(String templateId) {
    }

    public void setLoading(String templateId, boolean loading) {
    }

    public void applyConfig(AdCacheManager token) {
    }

    private void fail() {
        if (callBack != null) {
            callBack.ɿ(new AdInfo(), AdInfo.UNAVAILABLE);
        }
    }
}
