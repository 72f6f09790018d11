/*
 * Calls an offset helper with fixed arguments before inflating a fixed layout; each static helper
 * ignores its inputs and returns a constant or does nothing.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nvmktufok3Activity extends Activity {

	public static long computeHashLong(String token) {
		return 5441338320192568871L;
	}

	public static double computeLevelDouble(boolean active) {
		return 0.4646093416892473;
	}

	/**
	 * Empty body: the shift and flags passed from onCreate have no effect.
	 */
	public static void adjustOffset(int shift, double base, boolean degree, boolean value) {}

	public static double computeBiasDouble(boolean flag) {
		return 0.0022546235649880675;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adjustOffset(1707072740, 0.32565903550864217, true, false);
		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_nvmktufok3);
	}
}
