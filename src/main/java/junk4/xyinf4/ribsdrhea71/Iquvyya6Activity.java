/*
 * Activity that calls computeIdentifier on creation, ignores what it returns, and shows its
 * layout; all helpers return fixed values.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Iquvyya6Activity extends Activity {

	public static boolean isOpen() {
		return false;
	}

	/**
	 * Returns a constant; the three doubles and the flag are not read.
	 */
	public static long computeDelay(double first, double second, double third, boolean flag) {
		return -4684237298777552869L;
	}

	/**
	 * Gives the same int for any name, tag or code, so null or empty strings produce the same
	 * answer.
	 */
	public static int computeIdentifier(String name, String tag, int code) {
		return 1132873768;
	}

	/**
	 * Returns true whether start is before or after end.
	 */
	public static boolean isSupported(long start, long end, boolean flag) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeIdentifier("jbapyq", "ysu", -1589309360);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_iquvyya6);
	}

}
