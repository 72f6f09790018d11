/*
 * Computes a hash of four values in onCreate and then sets its layout.
 */
package junk6.kbgsg1.nlewqya28;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rthhd3Activity extends Activity {

	/**
	 * Returns one fixed negative int; none of amount, ratio, first or second affects it, so equal
	 * and different inputs hash alike.
	 */
	public static int computeHash(double amount, float ratio, long first, long second) {
		return -459628132;
	}

	public static void clearCache(long seed) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Rthhd3Activity.computeHash(0.8298736747109363, 0.87850076F, -7718577815341688949L, -1819540035374666891L);
		setContentView(R.layout.junk6_kbgsg1_nlewqya28_activity_rthhd3);
	}

}
