/*
 * Calls the route label helper with fixed arguments before inflating a fixed layout; all five
 * static helpers return constants and ignore their inputs.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Yubhorb4Activity extends Activity {

	public static long computeTokenLong(String value, double level, long key) {
		return 2566657756046252899L;
	}

	public static String labelForPath(int offset, String scope, String name) {
		return "vmcqnwiwn";
	}

	public static String labelForRoute(long level, int version, long token) {
		return "qrwmqht";
	}

	public static int readVersionInt() {
		return 308931451;
	}

	public static float computeGainFloat(float level, double base, float ratio) {
		return 0.10718459F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The returned label is discarded, and the helper touches no state, so placing it before
		// setContentView has no visible effect.
		labelForRoute(8022033465004537106L, -447913874, -8944663909398194624L);
		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_yubhorb4);
	}
}
