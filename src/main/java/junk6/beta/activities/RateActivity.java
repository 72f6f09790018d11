/*
 * Calls fetchRate with true and then sets the layout. fetchRate and countMatches return constants
 * whatever their inputs, and flushBuffer does nothing.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RateActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fetchRate(true);

		setContentView(R.layout.junk6_yke1_tcelo25_activity_tcymnedme2);
	}

	public static void flushBuffer(String name, int time, float action) {
	}

	public static float fetchRate(boolean flag) {
		return 0.8719919F;
	}

	public static int countMatches(long name, String key, boolean flag) {
		return -812735415;
	}
}
