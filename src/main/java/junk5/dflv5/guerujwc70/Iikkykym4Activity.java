/*
 * Activity that calls formatText before setting its layout and drops the result; the helpers
 * return fixed values or do nothing.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Iikkykym4Activity extends Activity {

	/**
	 * Returns false for any value, whatever start and end are.
	 */
	public static boolean isVisible(double value, int start, int end) {
		return false;
	}

	/**
	 * Ignores text and returns one fixed string, so the input "tap" and a null input give the same
	 * output.
	 */
	public static String formatText(String text) {
		return "eld";
	}

	public static int computeLimit(int count, float ratio, double value, float step) {
		return 1088856768;
	}

	/**
	 * Returns true for every name.
	 */
	public static boolean isAllowed(String name) {
		return true;
	}

	public static void reset() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatText("tap");
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_iikkykym4);
	}

}
