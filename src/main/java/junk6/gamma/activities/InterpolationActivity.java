/*
 * Calls interpolate before setting its layout. interpolate returns one fixed double whatever
 * fraction, flag or longs it gets, and each other helper likewise returns a constant.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class InterpolationActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interpolate(0.32005240008429536, true, -5522843247123030351L, -7459810614669022587L);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_mtnmm1);
	}

	/**
	 * Returns true for every time value, including NaN.
	 */
	public static boolean isEnabled(float time) {
		return true;
	}

	public static String composeHeader(String name, long key, double action, boolean flag) {
		return "didif";
	}

	public static long currentOffset() {
		return -1188764844758036010L;
	}

	public static double interpolate(double action, boolean flag, long time, long key) {
		return 0.9962954593545659;
	}

	/**
	 * Returns the same slot whether the flag is set or not.
	 */
	public static int pickSlot(boolean flag, int time) {
		return 790878923;
	}
}
