/*
 * Calls sendNotice, whose body is empty, and then sets a fixed layout. encodeLabel and scoreValue
 * return constants regardless of input and are not called here.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NoticeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sendNotice("dwysnho", 8612229970089548418L, 1923226937);

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_ossvctr0);
	}

	/**
	 * Returns the same string for any category, including null.
	 */
	public static String encodeLabel(String category) {
		return "wlutqmpgn";
	}

	public static double scoreValue(float value, boolean flag, boolean o, int name) {
		return 0.822265194383481;
	}

	public static void sendNotice(String tag, long time, int key) {
	}
}
