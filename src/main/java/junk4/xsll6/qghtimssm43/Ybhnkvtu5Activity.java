/*
 * Activity that only sets its layout in onCreate; its static helpers return fixed booleans or do
 * nothing.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ybhnkvtu5Activity extends Activity {

	public static boolean isActive() {
		return false;
	}

	public static void updateLevel(double level) {
	}

	/**
	 * Returns true for every pair, equal or not.
	 */
	public static boolean isMatch(int first, int second) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_ybhnkvtu5);
	}

}
