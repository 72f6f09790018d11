/*
 * Inflates a fixed layout on creation; each static helper returns a constant regardless of input,
 * and onCreate calls only the label helper afterwards.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Iiiwf4Activity extends Activity {

	/**
	 * Returns false for every label, including null, since the argument is never read.
	 */
	public static boolean isTokenAccepted(String label) {
		return false;
	}

	public static boolean isEnabledFlag() {
		return true;
	}

	public static double readBaseRatio() {
		return 0.6083402838920858;
	}

	public static int readStatusCode() {
		return -1979411172;
	}

	public static String labelForScale(float weight) {
		return "patv";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_iiiwf4);
		labelForScale(0.73147357F);
	}
}
