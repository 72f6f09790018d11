/*
 * An Activity that receives WeChat Open SDK callbacks and reports a payment outcome to PayManager
 * before closing itself. The launching or new intent is passed to PayManager's IWXAPI through
 * handleIntent, with this activity as handler. The SDK then calls onReq or onResp. Both callbacks
 * finish the activity, but only pay-type responses reach notifyResult.
 */
package com.example.app.ads.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Locale;

import codec.StringDecoder;

import app.pay.PayManager;

public class PayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            // If getApi returns null, no callback fires and onCreate does not finish the activity.
            // Any throwable ends onCreate early.
            IWXAPI api = PayManager.getInstance().getApi();
            logLine("");
            if (api != null) {
                api.handleIntent(getIntent(), this);
            }
        } catch (Throwable e) {
            return;
        }
        logLine("");
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logLine("");
        // Storing the new intent first makes getIntent below return it rather than the intent that
        // originally launched the activity.
        setIntent(intent);
        try {
            IWXAPI api = PayManager.getInstance().getApi();
            if (api != null) {
                logLine("");
                api.handleIntent(getIntent(), this);
            }
        } catch (Throwable e) {
        }
        logLine("");
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        // The result is reported before finish. Responses of other types report nothing but still
        // close the activity.
        handlePayResult(baseResp);
        logLine("");
        finish();
    }

    public void handlePayResult(BaseResp baseResp) {
        // 5 is the WeChat pay command type
        if (baseResp.getType() == 5) {
            logLine("");
            int errCode = baseResp.errCode;
            // Zero means success: notifyResult gets true, the code as the string "0", and no
            // message.
            if (errCode == 0) {
                PayManager.getInstance().notifyResult(true, String.valueOf(baseResp.errCode), null);
                return;
            }
            String message;
            // -2: the user cancelled
            if (errCode == -2) {
                logLine("");
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // For other failures, a decoded pattern is formatted with the numeric code and the
                // SDK's errStr under the default locale.
                message = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(baseResp.errCode), baseResp.errStr);
            }
            logLine("");
            // Both failure branches end here: notifyResult gets false, the code as a string such
            // as "-2" for a cancel, and the chosen message.
            PayManager.getInstance().notifyResult(false, String.valueOf(baseResp.errCode), message);
        }
    }

    public static int logLine(String str) {
        return 1145304407;
    }
}
