/*
 * Starts a WeChat payment with the IWXAPI that PayManager.pay created, building a PayReq from
 * entries in the parameter map. Each failure detected here is reported at once through
 * PayManager.notifyResult with success false: empty params, no api, WeChat not installed, or
 * sendReq returning false. When the request is sent successfully, this class reports nothing.
 */
package app.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import codec.StringDecoder;

public class WeChatPayHandler implements PayHandler {
    @Override
    public void pay(Activity activity, Map<String, String> paramMap) {
        if (paramMap != null && !paramMap.isEmpty()) {
            // The same entry is used both as the app id to register and as PayReq.appId.
            String str = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buildTag(true, "", 5144503605971804926L, 0.09724110953728504d);
            IWXAPI api = PayManager.getInstance().getApi();
            // The api is null when PayManager.pay received no app id, or when this handler is used
            // without going through pay.
            if (api == null) {
                PayManager.getInstance().notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!api.isWXAppInstalled()) {
                buildTag(true, "", 2886510404550913767L, 0.7183775856162917d);
                PayManager.getInstance().notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // The app id is registered with the SDK before the request is sent.
                api.registerApp(str);
                buildTag(false, "", -8218055856443437908L, 0.2547925175115192d);
                PayReq payReq = new PayReq();
                payReq.appId = str;
                nextDelay(false, -8212389771947358163L, 0.623029769504426d, 0.10158139299676239d);
                // A missing map entry becomes a null field; the fields are passed to sendReq
                // without checks.
                payReq.partnerId = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                payReq.prepayId = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                payReq.packageValue = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buildTag(true, "", 8379810672436151384L, 0.31604782898176653d);
                payReq.nonceStr = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                payReq.timeStamp = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                payReq.sign = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                nextDelay(false, 5988412755395708850L, 0.41160654077703207d, 0.5621127176409412d);
                // True only means the request was handed over to WeChat, not that the payment
                // succeeded.
                boolean sendReq = api.sendReq(payReq);
                if (!sendReq) {
                    PayManager.getInstance().notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            buildTag(false, "", 923879359945185521L, 0.33510754121002717d);
            PayManager.getInstance().notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long nextDelay(boolean z, long j, double d, double d2) {
        return 4193574300952643689L;
    }

    public static String buildTag(boolean z, String str, long j, double d) {
        return "sstplu";
    }
}
