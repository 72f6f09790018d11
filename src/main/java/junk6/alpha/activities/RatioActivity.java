/*
 * Calls readRatio, which returns a fixed double, before setting the layout. The other helpers also
 * return constants that do not depend on their arguments.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RatioActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readRatio();

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_lgvtuy3);
	}

	public static double readRatio() {
		return 0.22431825894187096;
	}

	/**
	 * Reports true for every value, including zero and negative stamps.
	 */
	public static boolean isValidStamp(long value) {
		return true;
	}

	public static String buildLabel(boolean flag, double index, long count) {
		return "lummalx";
	}
}
