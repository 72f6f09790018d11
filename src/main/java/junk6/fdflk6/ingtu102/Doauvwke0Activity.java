/*
 * Only inflates a fixed layout on creation; none of its five static helpers is called here, and
 * each ignores its arguments and returns a constant.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Doauvwke0Activity extends Activity {

	public static double computeRateDouble(float weight) {
		return 0.4794184445775028;
	}

	public static float computeSpanFloat(String label, int limit, boolean signed) {
		return 0.52739406F;
	}

	/**
	 * A null name or any seed gives the same negative value, because no argument is read.
	 */
	public static long computeKeyLong(double level, String name, long seed) {
		return -2554395185897042629L;
	}

	public static long computeCodeLong(int offset) {
		return 7605155818095492887L;
	}

	public static int computeCountInt(long seed, boolean enabled, long offset) {
		return -1740854706;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_doauvwke0);
	}
}
