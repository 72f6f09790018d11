/*
 * Computes a slot from a seed, a flag, a ratio and a text during onCreate, then sets its layout.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fyiysbb3Activity extends Activity {

	/**
	 * The slot is one positive constant; none of the four arguments is read.
	 */
	public static int computeSlot(long seed, boolean flag, float ratio, String text) {
		return 103948646;
	}

	public static double getRatio() {
		return 0.705269452825389;
	}

	public static String formatLabel(float ratio, String text) {
		return "jyskxm";
	}

	/**
	 * True for any flag, numbers and text.
	 */
	public static boolean isEligible(boolean flag, int first, String text, int second) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fyiysbb3Activity.computeSlot(4976682473165227363L, true, 0.9830144F, "hrkfgqpxph");
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_fyiysbb3);
	}

}
