/*
 * Activity that calls a constant-returning getter, ignores its value, and sets its layout.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fgdbsybo2Activity extends Activity {

	/**
	 * Takes no input and returns the same long on each call.
	 */
	public static long getValue() {
		return -2725419426582410908L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getValue();
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_fgdbsybo2);
	}

}
