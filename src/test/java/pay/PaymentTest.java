/*
 * Sends a payment through the login service that AppStart.run leaves registered, and checks the
 * answer that the shared callback records. The app starts before each test, so the registry and
 * the front activity exist when a test runs. The callback adds the paid flag and the code to one
 * list, and the assertions compare that whole list, so a second answer would not match.
 */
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
    /**
     * Filled only by the callback; JUnit makes a new test object for each method, so each test
     * starts with an empty list.
     */
    private final List<Object> answers = new ArrayList<>();
    private final LoginApi.LoginResultCallback callback =
            (paid, code, msg) -> answers.addAll(Arrays.asList(paid, code));

    @Before
    public void startApp() throws Exception {
        // Keeps the activity that AppStart.run returns; both tests pass it to the payment as its
        // host.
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
        // The order goes to Alipay off the main thread, so the test waits for an answer; runUntil
        // returns false if none came.
        assertTrue(AppStart.runUntil(() -> !answers.isEmpty()));
        // Asks PayTask directly with the same order, so the expected status is whatever this
        // environment returns rather than a fixed value.
        String status = new PayTask(front).payV2("order", true).get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        assertEquals(Arrays.asList(false, status), answers);
    }

    /** With no order the Alipay handler does not ask Alipay: it answers not paid at once, with its own code. */
    @Test
    public void alipayWithNoOrderIsNotPaid() {
        ServiceRegistry.getLoginService().loginWithJson(front, StringDecoder.decode(new byte[]{}, new byte[]{}),
                null, null, callback);
        // There is no wait here because, with a null order, the answer is recorded during
        // loginWithJson itself.
        assertEquals(Arrays.asList(false, StringDecoder.decode(new byte[]{}, new byte[]{})), answers);
    }
}
