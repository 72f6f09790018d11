/*
 * Calls a constant-returning helper, discards the value, then inflates a fixed layout; the helper
 * touches no state, so the call order does not affect the screen.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kqciegmo0Activity extends Activity {

	public static double computeDelayDouble(long seed, boolean active, double level) {
		return 0.10358976465525782;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeDelayDouble(2453416933313710681L, true, 0.7268106307910901);
		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_kqciegmo0);
	}
}
