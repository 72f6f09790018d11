/*
 * Activity that sets its layout and then calls refresh, which has an empty body, so the call order
 * has no effect.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tudtsh1Activity extends Activity {

	public static void refresh() {
	}

	/**
	 * Empty body; factor and start are ignored.
	 */
	public static void adjustTiming(double factor, long start) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_tudtsh1);
		refresh();
	}

}
