/*
 * Inflates a fixed layout, then reads a constant weight and discards it; clearBuffers and
 * flushQueue have empty bodies, so no buffer or queue is touched.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rycei2Activity extends Activity {

	public static void clearBuffers(int remaining, long total, boolean enabled) {}

	/**
	 * Returns the same label for any index, negative or out of range.
	 */
	public static String labelForSlot(int index) {
		return "vwcnpabk";
	}

	public static double readWeightDouble() {
		return 0.45759339274366173;
	}

	public static void flushQueue(double ratio, long base, int total, long seed) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_rycei2);
		readWeightDouble();
	}
}
