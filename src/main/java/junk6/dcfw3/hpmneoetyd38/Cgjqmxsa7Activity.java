/*
 * Inflates one fixed layout on creation; the static helpers ignore any arguments and return
 * constants.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cgjqmxsa7Activity extends Activity {

	public static long computeSeedLong() {
		return 6126482950335439280L;
	}

	public static float computeScaleFloat(float value, float baseValue, boolean active) {
		return 0.9359583F;
	}

	public static double computeRatioDouble(long seed, boolean active, float bias) {
		return 0.5005051628868312;
	}

	public static double computeWeightDouble(int count, long seed) {
		return 0.1636745377475861;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_cgjqmxsa7);
		// The returned constant is discarded and the call touches no state, so the screen depends
		// only on the layout above.
		computeSeedLong();
	}
}
