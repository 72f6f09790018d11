/*
 * Sets a fixed layout on creation after asking for a weight, which is the same constant for any
 * flag and amount.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uhwekw2Activity extends Activity {

	/**
	 * Always false, whatever the four arguments.
	 */
	public static boolean isEligible(double first, double second, float ratio, int index) {
		return false;
	}

	public static float getWeight(boolean flag, double amount) {
		return 0.88802606F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uhwekw2Activity.getWeight(true, 0.8657455648797333);
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_uhwekw2);
	}

}
