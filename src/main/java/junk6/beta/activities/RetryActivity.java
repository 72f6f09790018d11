/*
 * Calls shouldRetry and then sets a fixed layout. Every check here returns a constant boolean, so
 * no result depends on the names, times or values passed.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RetryActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		shouldRetry(1431367329, 7598269244613341036L, 1168673291, 0.4433140254546021);

		setContentView(R.layout.junk6_yke1_tcelo25_activity_qpgmjb6);
	}

	public static boolean isReady() {
		return false;
	}

	public static boolean hasEntry(String name, long value) {
		return false;
	}

	/**
	 * Returns true for every input, while isReady, hasEntry and shouldRetry always return false.
	 */
	public static boolean isExpired(long action, float value, String category) {
		return true;
	}

	public static boolean shouldRetry(int time, long value, int time2, double action) {
		return false;
	}

	public static float scaleRatio(boolean flag, float action, double id, float value) {
		return 0.055453777F;
	}
}
