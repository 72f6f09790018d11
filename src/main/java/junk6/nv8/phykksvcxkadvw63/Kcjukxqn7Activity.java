/*
 * On creation, checks whether the activity is open and then sets its layout; each helper returns a
 * constant, except updateBounds, which does nothing.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kcjukxqn7Activity extends Activity {

	public static int getCount() {
		return -795393345;
	}

	public static boolean isOpen() {
		return true;
	}

	/**
	 * None of the three doubles or the flag changes the margin returned.
	 */
	public static double getMargin(double first, double second, double third, boolean flag) {
		return 0.575937405148976;
	}

	public static float getScale(double amount, long seed, boolean flag, float ratio) {
		return 0.8742241F;
	}

	public static void updateBounds(double amount, int index, float ratio, long seed) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Kcjukxqn7Activity.isOpen();
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_kcjukxqn7);
	}

}
