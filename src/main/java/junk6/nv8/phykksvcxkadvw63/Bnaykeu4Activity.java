/*
 * Runs an activity check on two ratios and two doubles in onCreate, then sets the layout; a text
 * formatter sits alongside.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bnaykeu4Activity extends Activity {

	/**
	 * False for every input, including NaN values.
	 */
	public static boolean isActive(float firstRatio, double first, double second, float secondRatio) {
		return false;
	}

	/**
	 * Both strings may be null, as neither is read.
	 */
	public static String formatText(String first, String second, float ratio, int index) {
		return "vgixhefoje";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bnaykeu4Activity.isActive(0.37479603F, 0.7940787496522786, 0.8212286114931736, 0.97960156F);
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_bnaykeu4);
	}

}
