/*
 * Calls notifyChange, an empty method, and then sets the layout. The cost, factor and permission
 * helpers return fixed values that do not depend on their arguments.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ChangeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		notifyChange(true, 0.03105034949222274);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_eqxqdbfe4);
	}

	public static float estimateCost(long count, double action) {
		return 0.79807335F;
	}

	public static double deriveFactor(double id, long time) {
		return 0.3424551756469407;
	}

	public static void notifyChange(boolean flag, double id) {
	}

	/**
	 * Returns false for every combination of flags and keys.
	 */
	public static boolean isAllowed(boolean flag, boolean o, int key, int key2) {
		return false;
	}
}
