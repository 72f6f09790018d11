/*
 * Loads one fixed layout; the five static helpers take few or no arguments and each returns a
 * constant, so repeated calls give the same result every time.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wifcqmhbx0Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	buildFooter();
		setContentView(R.layout.junk9_vw2_jybfj45_activity_wifcqmhbx0);
		
		
	}

	public static String buildHeading() {
		return "dxcv";
	}

	public static float measureMargin() {
		return 0.87150156F;
	}

	public static String buildFooter() {
		return "ykwd";
	}

	public static int countRetries() {
		return -424573955;
	}

	/**
	 * Returns false for every value and every limit.
	 */
	public static boolean isVisible(float _value, int _limit) {
		return false;
	}

}
