/*
 * Calls loginUser before setting the layout and keeps none of its return; loginUser returns a
 * fixed string, and the remaining helpers return constants or, for logLoginEvent, do nothing.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wwutefx7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginUser();

		setContentView(R.layout.junk4_nl8_hvrud6_activity_wwutefx7);
	}

	public static String loginUser() {
		return "areols";
	}

	/**
	 * Empty body, so calling it has no effect for any score values.
	 */
	public static void logLoginEvent(float degradationScore, double threatScore) {
	}

	public static long loginToken(long regionCode, double threatScore, long sessionInfo, long securityScore) {
		return 1561213114640950421L;
	}

	public static int loginAttempts(String subDirPath, float deviceInfo, boolean salt) {
		return -1028700014;
	}

}
