/*
 * Calls the factor helper with a fixed phase before inflating a fixed layout; every static helper
 * returns a constant or, for resetCounters, does nothing.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hpgviy3Activity extends Activity {

	/**
	 * Empty body, so no counter state exists or changes for any delta.
	 */
	public static void resetCounters(long delta, double value, boolean enabled) {}

	public static float readOffsetFloat() {
		return 0.07188696F;
	}

	public static double computeFactorDouble(long phase) {
		return 0.5599332172613415;
	}

	public static String labelForLevel(double base) {
		return "nnedbta";
	}

	public static long computeStampLong() {
		return 1852891394245947186L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeFactorDouble(584708154751135883L);
		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_hpgviy3);
	}
}
