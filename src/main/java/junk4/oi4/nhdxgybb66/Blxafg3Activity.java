/*
 * Calls couponValue with four literal arguments before inflating the layout; the method reads none
 * of them and returns the same float, which onCreate discards.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Blxafg3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		couponValue(-490562270, 3035650095703098912L, "owrmrpfjr", 0.6294123f);

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_blxafg3);
	}

	public static float couponValue(int escalationLevel, long degradationScore, String targetSdkVersion, float deviceInfo) {
		return 0.67916316f;
	}

}
