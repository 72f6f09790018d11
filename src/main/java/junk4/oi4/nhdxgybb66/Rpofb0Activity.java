/*
 * Calls refundAmount with literal values, discarding its float, then sets the layout; refundAmount
 * and refundId ignore their parameters and return fixed numbers.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rpofb0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refundAmount(7039355706801575150L, false, 0.80126256f, 0.3832371303552823);

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_rpofb0);
	}

	public static float refundAmount(long authenticationId, boolean signatureId, float degradationScore, double escalationLevel) {
		return 0.49646384f;
	}

	/**
	 * Same long for every userData value.
	 */
	public static long refundId(int userData) {
		return 7764591957180841982L;
	}

}
