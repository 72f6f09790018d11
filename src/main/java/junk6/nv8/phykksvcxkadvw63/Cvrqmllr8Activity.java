/*
 * Sets the layout on creation after computing a size; each of its four static helpers returns a
 * constant, and they share no state.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cvrqmllr8Activity extends Activity {

	public static boolean isExpired(long seed, float ratio, boolean flag) {
		return false;
	}

	public static boolean isAllowed(String text, boolean flag) {
		return true;
	}

	/**
	 * The size is the same negative int for every amount and seed.
	 */
	public static int computeSize(double amount, long seed) {
		return -804600229;
	}

	/**
	 * Returns a fixed string regardless of first, second and ratio.
	 */
	public static String joinText(String first, String second, float ratio) {
		return "mlayqavu";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cvrqmllr8Activity.computeSize(0.9549300916123936, 6333781251814303423L);
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_cvrqmllr8);
	}

}
