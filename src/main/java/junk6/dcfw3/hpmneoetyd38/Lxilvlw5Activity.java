/*
 * Calls an event helper, then inflates a fixed layout; the static helpers return constants or have
 * empty bodies.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lxilvlw5Activity extends Activity {

	public static int readRetryCount() {
		return 527828493;
	}

	public static void applyThreshold(double threshold) {}

	public static String labelForFlagIndex(boolean flag, int index) {
		return "fnkdgpsynh";
	}

	/**
	 * Empty body: nothing is stored or sent for any type, key or value.
	 */
	public static void recordEvent(String type, String key, double value) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		recordEvent("mcvq", "qecr", 0.05350728500660151);
		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_lxilvlw5);
	}
}
