/*
 * Activity that computes a constant factor before setting its layout and does not use it; the
 * other helpers likewise return fixed values.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wxgdekve1Activity extends Activity {

	public static float computeFactor(float ratio, long timestamp) {
		return 0.6963529F;
	}

	/**
	 * Returns the same short string for any value, ratio or range; start and end are not compared.
	 */
	public static String buildLabel(double value, float ratio, long start, long end) {
		return "eyl";
	}

	/**
	 * Returns a fixed double; a null name gives the same result since name is never read.
	 */
	public static double computeScore(String name, long timestamp, boolean flag) {
		return 0.5848759060048372;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeFactor(0.4149595F, 4231544517924078192L);
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_wxgdekve1);
	}

}
