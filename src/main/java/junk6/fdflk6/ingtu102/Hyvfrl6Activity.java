/*
 * Calls the session helper, discards its constant, then inflates a fixed layout; the other helpers
 * likewise return constants.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hyvfrl6Activity extends Activity {

	public static long computeSessionLong() {
		return 4378852442912215629L;
	}

	public static String labelForId(long seed) {
		return "virbujo";
	}

	/**
	 * The count and level arguments are never read, so no input can change or overflow the result.
	 */
	public static int computeTotalInt(float scale, boolean signed, long count, double level) {
		return -604052305;
	}

	public static int computeQuotaInt(double level, boolean signed) {
		return 299682430;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeSessionLong();
		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_hyvfrl6);
	}
}
