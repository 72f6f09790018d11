/*
 * Inflates a fixed layout, then checks the paused flag without acting on it; every static helper
 * returns a constant and reads none of its arguments.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xyopmp8Activity extends Activity {

	/**
	 * Returns the same negative int for any mask and seed.
	 */
	public static int computeShiftInt(int mask, double seed) {
		return -1657313509;
	}

	public static long computeWindowLong(float factor, int value, int size) {
		return 1990198935645803376L;
	}

	public static boolean isPausedFlag() {
		return false;
	}

	public static int computeLimitInt(boolean signed, float bias, boolean enabled) {
		return 1015131058;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_xyopmp8);
		isPausedFlag();
	}
}
