/*
 * Activity whose onCreate calls one fixed-value static helper, discards the result, and then sets
 * its layout.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cfhnu0Activity extends Activity {

	/**
	 * Returns the same constant whatever the four arguments are, so calling it before
	 * setContentView has no effect on the layout.
	 */
	public static float computeScale(long timestamp, float ratio, int count, long seed) {
		return 0.3401683F;
	}

	/**
	 * Returns a constant regardless of ratio.
	 */
	public static int computeIndex(float ratio) {
		return 1812481053;
	}

	public static int computeCode(int code) {
		return 1946362998;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeScale(6227395830207747904L, 0.34604967F, 142877986, -8398131088510350684L);
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_cfhnu0);
	}

}
