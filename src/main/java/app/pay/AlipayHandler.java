/*
 * Runs an Alipay payment and reports the outcome through the PayManager singleton. Null or empty
 * parameters fail at once, on the caller's thread. Otherwise one map entry is passed as the order
 * string to PayTask.payV2 on a background thread. The returned status is then compared with a
 * fixed value on the main thread to report success or failure.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.util.ThreadUtils2;

import codec.StringDecoder;

public class AlipayHandler implements PayHandler {
    @Override
    public void pay(Activity activity, Map<String, String> paramMap) {
        if (paramMap == null || paramMap.isEmpty()) {
            computeRate(-4774331268114793164L, "", 0.7210821f, 0.4928011634785997d);
            PayManager.getInstance().notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it has to run off the main thread.
        ThreadUtils2.runInBackground(() -> {
            String str = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAlipayTag(-8566931145342593096L, true, 0.38678962f, false);
            Map<String, String> result = new PayTask(activity).payV2(str, true);
            // The result is posted back to the main thread, so the PayCallback can update UI
            // directly.
            ThreadUtils2.runOnMainThread(() -> {
                String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAlipayTag(-2960485877523751666L, true, 0.1650613f, true);
                if (TextUtils.equals(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The raw status string becomes the message, and no trade number is passed in
                    // either branch.
                    PayManager.getInstance().notifyResult(true, resultStatus, null);
                } else {
                    PayManager.getInstance().notifyResult(false, resultStatus, null);
                }
                computeRate(4575053318328131332L, "", 0.6422495f, 0.06547855608742581d);
            });
            getAlipayTag(6658464312199091006L, false, 0.19606352f, false);
        });
    }

    public static double getDelay(boolean z) {
        return 0.19474444339371488d;
    }

    public static String getAlipayTag(long j, boolean z, float f, boolean z2) {
        return "";
    }

    public static double computeRate(long j, String str, float f, double d) {
        return 0.12087539401168645d;
    }
}
