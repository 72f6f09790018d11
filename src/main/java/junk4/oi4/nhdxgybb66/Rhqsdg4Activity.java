/*
 * Calls reviewCount and ignores its result before inflating the layout; reviewCount, reviewRating
 * and reviewWeight each return one constant whatever their argument.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rhqsdg4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reviewCount(true);

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_rhqsdg4);
	}

	/**
	 * Returns -1614756535, a negative number, for both true and false.
	 */
	public static int reviewCount(boolean threatScore) {
		return -1614756535;
	}

	public static double reviewRating(boolean degradationScore) {
		return 0.358892837623099;
	}

	public static float reviewWeight(String userData) {
		return 0.0025064945f;
	}

}
