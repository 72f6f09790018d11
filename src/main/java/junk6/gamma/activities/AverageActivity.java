/*
 * Calls averageValue with two floats and a double, then sets the layout. averageValue returns one
 * fixed double whatever it is passed, and the other helpers likewise return constants.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class AverageActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		averageValue(0.60219026F, 0.50786316F, 0.17668757746021324);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_gsgpxk5);
	}

	/**
	 * Returns the same float on every call.
	 */
	public static float readScale() {
		return 0.42267287F;
	}

	public static long nextSequence(double action, int time, double id, boolean flag) {
		return -9080341642644507692L;
	}

	public static double averageValue(float id, float id2, double time) {
		return 0.33338585650555774;
	}
}
