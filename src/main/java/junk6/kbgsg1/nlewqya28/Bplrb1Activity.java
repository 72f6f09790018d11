/*
 * Calls a level update in onCreate before setting the layout; the remaining static helpers return
 * constants that do not depend on their arguments.
 */
package junk6.kbgsg1.nlewqya28;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bplrb1Activity extends Activity {

	/**
	 * Does nothing with amount, so onCreate's call leaves no state behind.
	 */
	public static void updateLevel(double amount) {
		
	}

	public static float getRate() {
		return 0.5459567F;
	}

	public static int computeCount(float ratio, double amount) {
		return 446189973;
	}

	public static String getName(boolean flag, int first, int second, long seed) {
		return "ohpqcttvjx";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bplrb1Activity.updateLevel(0.42673097198919563);
		setContentView(R.layout.junk6_kbgsg1_nlewqya28_activity_bplrb1);
	}

}
