/*
 * Contract for starting a payment on one platform; handlers report back through
 * PayManager.notifyResult, not through a return value.
 */
package app.pay;

import android.app.Activity;

import java.util.Map;

import codec.StringDecoder;

public interface PayHandler {
	void pay(Activity activity, Map<String, String> paramMap);

	interface Keys {
		String PAY_CONST_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String PAY_CONST_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
