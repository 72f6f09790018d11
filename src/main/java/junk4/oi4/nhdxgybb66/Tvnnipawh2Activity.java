/*
 * Calls isTermsAccepted, which always returns false and whose result is ignored, and then sets the
 * screen's layout.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tvnnipawh2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isTermsAccepted();

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_tvnnipawh2);
	}

	public static boolean isTermsAccepted() {
		return false;
	}

}
