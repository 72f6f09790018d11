/*
 * Sets only its layout on creation; the five static helpers return fixed values and are not called
 * from onCreate.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kxprifae6Activity extends Activity {

	public static int getPriority() {
		return 300909833;
	}

	public static String formatValue(double amount) {
		return "ujr";
	}

	/**
	 * The distance between any two strings, equal or not, is the same constant.
	 */
	public static double getDistance(String first, String second) {
		return 0.9807152096386241;
	}

	public static String getHint() {
		return "qirbmsahk";
	}

	public static double getWeightSum(double amount, long seed) {
		return 0.5102908286189893;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_kxprifae6);
	}

}
