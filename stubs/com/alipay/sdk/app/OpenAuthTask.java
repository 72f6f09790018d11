// Stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk.app.OpenAuthTask). Alipay is not here:
// the callback answers 4001, the code its callers read as "Alipay not installed".
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        if (callback != null) {
            // Calls back at once; the real task opens Alipay first.
            callback.onResult(4001, "", new Bundle());
        }
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
