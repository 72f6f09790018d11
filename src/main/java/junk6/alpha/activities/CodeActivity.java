/*
 * Shows one fixed layout when the activity is created, after calling computeCode, which returns
 * the same int whatever argument it is given.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CodeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeCode(0.8372148354069913);

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_jqtlxb4);
	}

	public static int computeCode(double id) {
		return -753431768;
	}
}
