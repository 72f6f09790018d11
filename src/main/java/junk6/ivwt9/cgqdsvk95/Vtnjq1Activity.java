/*
 * Sets its layout first and then calls a match check that returns true for any index and strings.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vtnjq1Activity extends Activity {

	public static void applyTag(boolean flag, int index, String text) {
		
	}

	/**
	 * Never compares first and second, so the answer is true even for differing or null strings.
	 */
	public static boolean isMatch(int index, String first, String second) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_vtnjq1);
		Vtnjq1Activity.isMatch(-119705802, "sptai", "kphada");
	}

}
