/*
 * Calls readOffset, which returns a fixed double, and then sets the layout. recordSample has an
 * empty body and pickTitle returns a constant string.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class OffsetActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readOffset();

		setContentView(R.layout.junk6_yke1_tcelo25_activity_lvrjsv0);
	}

	public static void recordSample(double id, float action, int name) {
	}

	public static String pickTitle(boolean flag, float id) {
		return "djhb";
	}

	public static double readOffset() {
		return 0.28875647852575703;
	}
}
