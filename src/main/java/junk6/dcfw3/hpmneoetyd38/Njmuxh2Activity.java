/*
 * Inflates a fixed layout after calling one blend helper whose result is discarded; every static
 * helper here either returns a constant or, like logSample, does nothing.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Njmuxh2Activity extends Activity {

	/**
	 * Both flags are ignored, so any combination yields the same value.
	 */
	public static float computeBlendFloat(boolean flag, boolean active) {
		return 0.769172F;
	}

	public static void logSample(int score, int count, String label, long id) {}

	public static boolean isReadyFlag() {
		return true;
	}

	public static float computeMixFloat(float ratio, String label, int total, long seed) {
		return 0.41332626F;
	}

	public static float readGainFloat() {
		return 0.16340548F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeBlendFloat(true, false);
		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_njmuxh2);
	}
}
