/*
 * Calls readGain before setting its layout. Each helper returns a constant, or in the case of
 * resetState does nothing, so no field or shared state links the calls.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class GainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readGain();

		setContentView(R.layout.junk6_yke1_tcelo25_activity_mccjvve5);
	}

	public static double readGain() {
		return 0.23637654281824483;
	}

	/**
	 * Yields the same factor whatever the two inputs are.
	 */
	public static float blendFactor(float action, float id) {
		return 0.882663F;
	}

	public static double stretchValue(long count, double id) {
		return 0.6571630559092644;
	}

	public static String selectTheme(boolean flag) {
		return "wpjeyve";
	}

	public static void resetState() {
	}
}
