/*
 * Inflates a fixed layout, then calls the alpha helper with fixed arguments and discards the
 * constant it returns; the other helpers return a constant or do nothing.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Euseyy5Activity extends Activity {

	public static float computeAlphaFloat(double ratio, int index) {
		return 0.13682014F;
	}

	public static void dispatchUpdate(boolean signed, double value, long id) {}

	public static String labelForPair(boolean signed, double ratio) {
		return "clttimdquy";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_euseyy5);
		computeAlphaFloat(0.8608431441141323, 1444083519);
	}
}
