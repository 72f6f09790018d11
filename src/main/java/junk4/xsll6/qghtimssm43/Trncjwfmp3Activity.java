/*
 * Activity that calls computeLevel with fixed arguments in onCreate, discards the value, and sets
 * its layout; every helper returns a constant or does nothing.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Trncjwfmp3Activity extends Activity {

	/**
	 * The result does not depend on first, second, timestamp or tag.
	 */
	public static int computeLevel(boolean first, boolean second, long timestamp, String tag) {
		return 713434699;
	}

	/**
	 * Empty body, so offset has no effect.
	 */
	public static void applyOffset(float offset) {
	}

	/**
	 * Returns false for any input, while isValid always returns true, so neither reflects its
	 * arguments.
	 */
	public static boolean isReady(long timestamp, float ratio, String tag) {
		return false;
	}

	public static boolean isValid(long timestamp, float ratio, double min, double max) {
		return true;
	}

	public static double computeRate(float ratio, long timestamp) {
		return 0.09421176448290414;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeLevel(true, true, -8381696595321875987L, "xnqev");
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_trncjwfmp3);
	}

}
