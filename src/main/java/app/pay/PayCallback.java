/*
 * Receives the result of a payment started through PayManager, and holds twelve string constants
 * that are decoded once when the interface is initialized.
 */
package app.pay;

import codec.StringDecoder;

public interface PayCallback {
    String PAY_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAY_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * PayManager drops its reference right after calling this, so any later result for the same
     * request never reaches this callback. success is true only when a handler reports a matching
     * status.
     */
    void onResult(boolean success, String msg, String tradeNo);
}
