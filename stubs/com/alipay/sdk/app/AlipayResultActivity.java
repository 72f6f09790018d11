// Stand-in for the Alipay SDK's AlipayResultActivity (com.alipay.sdk.app.AlipayResultActivity):
// callers only read its class name.
package com.alipay.sdk.app;

import android.app.Activity;

public class AlipayResultActivity extends Activity {
}
