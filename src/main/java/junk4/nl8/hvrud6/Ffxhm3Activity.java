/*
 * Opens a screen from one layout; each static helper returns a constant and ignores its arguments,
 * and isSettingsEnabled, called first in onCreate, does not change what is displayed.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ffxhm3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSettingsEnabled();

		setContentView(R.layout.junk4_nl8_hvrud6_activity_ffxhm3);
	}

	public static String settingsLabel(String fraudCheck, float riskProfile) {
		return "mqcak";
	}

	public static float settingsWeight(String securityPermissions) {
		return 0.89812595f;
	}

	public static float settingsLevel(long settingsState, int settings, boolean initKey, float deviceInfo) {
		return 0.47500104f;
	}

	/**
	 * Fixed at false for every call.
	 */
	public static boolean isSettingsEnabled() {
		return false;
	}

}
