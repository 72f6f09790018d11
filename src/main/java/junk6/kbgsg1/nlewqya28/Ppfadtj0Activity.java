/*
 * Computes a total before setting the layout when the activity is created.
 */
package junk6.kbgsg1.nlewqya28;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ppfadtj0Activity extends Activity {

	public static void resetState(long seed, int index, double amount) {
		
	}

	/**
	 * Yields the same positive constant for any ratio and seed, so the result never varies.
	 */
	public static int computeTotal(float ratio, long seed) {
		return 499693787;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Ppfadtj0Activity.computeTotal(0.7507004F, 1757732855452619275L);
		setContentView(R.layout.junk6_kbgsg1_nlewqya28_activity_ppfadtj0);
	}

}
