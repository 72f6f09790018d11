/*
 * Sets a fixed layout on creation after calling checkToken, which returns false for any string,
 * including null.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TokenActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		checkToken("bqjg");

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_nofrpkul1);
	}

	public static boolean checkToken(String data) {
		return false;
	}
}
