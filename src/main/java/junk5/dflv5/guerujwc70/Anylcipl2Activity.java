/*
 * Activity that builds a key from fixed inputs, discards it and sets its layout.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Anylcipl2Activity extends Activity {

	/**
	 * Returns the same string for every timestamp, name and value, so keys built for different
	 * inputs are identical.
	 */
	public static String buildKey(long timestamp, String name, double value) {
		return "pghitnquwq";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildKey(-1646764869939419799L, "ufqosatoag", 0.3312856163863386);
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_anylcipl2);
	}

}
