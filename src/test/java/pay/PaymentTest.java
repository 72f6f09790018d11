package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.service.LoginApi;
import app.service.ServiceRegistry;
import codec.StringDecoder;
import start.AppStart;

/**
 * A payment through the login service that the app's start registers: the Alipay platform's
 * orders go to the Alipay handler, whose answer comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Activity front;
    private final List<Object> answers = new ArrayList<>();
    private final LoginApi.LoginResultCallback callback =
            (paid, code, msg) -> answers.addAll(Arrays.asList(paid, code));

    @Before
    public void startApp() throws Exception {
        front = AppStart.run(System.out, 2);
    }

    /**
     * An Alipay order goes to Alipay off the main thread; Alipay's unpaid answer comes back as not
     * paid, with the status the handler reads from it.
     */
    @Test
    public void alipayOrderComesBackUnpaid() throws Exception {
        JSONObject order = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), "order");
        ServiceRegistry.getLoginService().loginWithJson(front, StringDecoder.decode(new byte[]{}, new byte[]{}),
                order, null, callback);
        assertTrue(AppStart.runUntil(() -> !answers.isEmpty()));
        String status = new PayTask(front).payV2("order", true).get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        assertEquals(Arrays.asList(false, status), answers);
    }

    /** With no order the Alipay handler does not ask Alipay: it answers not paid at once, with its own code. */
    @Test
    public void alipayWithNoOrderIsNotPaid() {
        ServiceRegistry.getLoginService().loginWithJson(front, StringDecoder.decode(new byte[]{}, new byte[]{}),
                null, null, callback);
        assertEquals(Arrays.asList(false, StringDecoder.decode(new byte[]{}, new byte[]{})), answers);
    }

    /**
     * A second Alipay authorisation, on another helper, goes to Alipay with its own request and
     * its cancelled answer comes back to its own caller.
     */
    @Test
    public void alipayAuthAnswersEachHelpersOwnCaller() throws Exception {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        vch.qqf.common.loader.QfqNetworkLoader server = new vch.qqf.common.loader.QfqNetworkLoader() {
            @Override
            public void getQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback) {
                main.post(() -> callback.onResponse(answer("aliPayId", "2021")));
            }

            @Override
            public void postQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback) {
                main.post(() -> callback.onResponse(answer("sign", "signed")));
            }
        };
        for (int i = 0; i < 2; i++) {
            vch.qqf.common.bean.QfqSdkInfo info = new vch.qqf.common.bean.QfqSdkInfo();
            info.setQfqNetworkLoader(server);
            pay.auth.AlipayAuthHelper helper = new pay.auth.AlipayAuthHelper();
            helper.setSdkInfo(info);
            List<Object> got = new ArrayList<>();
            helper.authAlipay(front, "app", 2, (ok, msg) -> got.addAll(Arrays.asList(ok, msg)));
            assertTrue("authorisation " + (i + 1), AppStart.runUntil(() -> !got.isEmpty()));
            assertEquals(Arrays.asList(false, "用户中途取消"), got);
        }
    }

    private static JSONObject answer(String key, String value) {
        try {
            return new JSONObject().put("status", 0).put("model", new JSONObject().put(key, value));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
