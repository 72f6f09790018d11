/*
 * Calls the deadline helper with fixed arguments and discards its result, then inflates a fixed
 * layout; each static helper returns a constant independent of its inputs.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Yxgxka7Activity extends Activity {

	public static int computeDepthInt(boolean enabled, float depth) {
		return 1937441239;
	}

	public static int readPriorityInt() {
		return 1880723159;
	}

	/**
	 * Takes no input, so the tilt is the same on every call.
	 */
	public static double computeTiltDouble() {
		return 0.36517386662879214;
	}

	public static long computeDeadlineLong(float bias, long depth) {
		return -840033919258604329L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeDeadlineLong(0.9971154F, 3066368031448019965L);
		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_yxgxka7);
	}
}
