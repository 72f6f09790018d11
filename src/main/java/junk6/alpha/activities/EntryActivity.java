/*
 * Inflates its layout first and only then calls formatEntry. Every static helper here ignores its
 * arguments, and each one either returns a fixed string or long or does nothing.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class EntryActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_nnqohbkq2);
		// Runs after setContentView, unlike most sibling activities, and formatEntry's result is
		// not kept.
		formatEntry(1920896573, 0.9794672F, -1379112875, "vtcutbngbv");
	}

	public static String formatEntry(int key, float action, int time, String data) {
		return "wfuwwx";
	}

	public static long currentTimeToken() {
		return 1360227386744119364L;
	}

	public static void logMetrics(String category, double action, double value, boolean flag) {
	}

	public static String describeItem(float value, long id, float id2, String name) {
		return "qcp";
	}

	public static void updateCounters(int name, int key, int key2, float time) {
	}
}
