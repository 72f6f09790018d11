/*
 * Displays one layout after calling isProfileVisible, whose boolean result onCreate does not keep.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Efcbi8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isProfileVisible(false);

		setContentView(R.layout.junk4_nl8_hvrud6_activity_efcbi8);
	}

	/**
	 * Always true, even when false is passed as it is in onCreate.
	 */
	public static boolean isProfileVisible(boolean riskProfile) {
		return true;
	}

	public static float profileScore(double authenticationId, int deviceInfo) {
		return 0.03805691f;
	}

}
