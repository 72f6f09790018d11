/*
 * Calls mixLevel and then sets a fixed layout. mixLevel, checkWindow, readBias and isActive each
 * return a constant, and dispatchEvent has an empty body, so no state is shared.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class MixActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mixLevel(0.7689288733236568, -6300561836401716168L, 7971978791415004216L);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_jdscjmm2);
	}

	public static float mixLevel(double id, long value, long value2) {
		return 0.8794379F;
	}

	public static void dispatchEvent(long time, int time2, long name, int key2) {
	}

	public static boolean checkWindow(double action, long time, String category) {
		return false;
	}

	public static float readBias() {
		return 0.95552355F;
	}

	/**
	 * Returns false for any count, including zero and negative counts.
	 */
	public static boolean isActive(long count) {
		return false;
	}
}
