/*
 * Sets the activity's own layout in onCreate; its static helpers ignore every argument and return
 * constants.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fmydenrit5Activity extends Activity {

	public static int computeCode(String text, int first, int second, float ratio) {
		return -2125957398;
	}

	public static String buildLabel(float ratio, long seed) {
		return "ktvygvaqn";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns the same fixed string for any ratio and seed, and the result is not kept.
		Fmydenrit5Activity.buildLabel(0.3118266F, 7037475729885262590L);
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_fmydenrit5);
	}

}
