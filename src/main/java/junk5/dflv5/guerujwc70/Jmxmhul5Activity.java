/*
 * Activity that calls computeAmount with fixed arguments, discards the value, and sets its layout.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jmxmhul5Activity extends Activity {

	/**
	 * Returns a constant double; none of the four arguments, including the name string, is read.
	 */
	public static double computeAmount(double value, String name, float ratio, long timestamp) {
		return 0.3905026251935453;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeAmount(0.8213966891136827, "ovs", 0.567773F, -2822680723763138688L);
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_jmxmhul5);
	}

}
