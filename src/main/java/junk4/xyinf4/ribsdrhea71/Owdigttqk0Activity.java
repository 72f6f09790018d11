/*
 * Activity that calls getTitle(false) before setting its layout and ignores the returned string;
 * the other helpers return constants.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Owdigttqk0Activity extends Activity {

	public static double getRate() {
		return 0.8208607453581985;
	}

	/**
	 * Returns the same string whether flag is true or false.
	 */
	public static String getTitle(boolean flag) {
		return "vqeygdkss";
	}

	public static String getLabel() {
		return "gttfb";
	}

	/**
	 * Returns a fixed long for any value, including NaN.
	 */
	public static long computeDuration(double value) {
		return -7876844563426096384L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitle(false);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_owdigttqk0);
	}

}
