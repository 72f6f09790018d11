/*
 * Activity that calls computeYield with fixed arguments in onCreate, ignores the result, then sets
 * its layout.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rwmnist3Activity extends Activity {

	/**
	 * The result is the same constant for any name, value, flag and rate.
	 */
	public static double computeYield(String name, double value, boolean flag, double rate) {
		return 0.5024762770031823;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeYield("mmgyf", 0.15234398300874719, false, 0.7631604215116459);
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_rwmnist3);
	}

}
