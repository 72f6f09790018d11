/*
 * Activity that calls computeSize with fixed arguments, discards the result and sets its layout.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hfhvxuxoj3Activity extends Activity {

	/**
	 * Returns one fixed long regardless of inputs, so no overflow from combining them can occur.
	 */
	public static long computeTotal(long timestamp, int first, int second, boolean flag) {
		return -4616690366785163451L;
	}

	/**
	 * The negative count passed from onCreate is not checked; the result stays the same constant.
	 */
	public static int computeSize(long timestamp, int count) {
		return 196036638;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeSize(-7029205654387333015L, -662755505);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_hfhvxuxoj3);
	}

}
