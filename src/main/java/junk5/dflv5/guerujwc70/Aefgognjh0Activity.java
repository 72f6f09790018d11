/*
 * Activity that calls computeSteps with fixed numbers in onCreate, discards the result, and sets
 * its layout; each helper returns a constant or does nothing.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Aefgognjh0Activity extends Activity {

	/**
	 * Returns the same int for any name and flag.
	 */
	public static int computeOrdinal(String name, boolean flag) {
		return -1695753565;
	}

	public static float getScale() {
		return 0.9262934F;
	}

	/**
	 * Returns a fixed int; a zero step is never divided by, so it causes no error.
	 */
	public static int computeSteps(float ratio, double value, float step) {
		return -1935511607;
	}

	/**
	 * Empty body; name, flag and ratio have no effect, even when name is null.
	 */
	public static void notifyChange(String name, boolean flag, float ratio) {
	}

	public static void applyBounds(float min, float max, int count) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeSteps(0.6508483F, 0.19217661989285195, 0.14447874F);
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_aefgognjh0);
	}

}
