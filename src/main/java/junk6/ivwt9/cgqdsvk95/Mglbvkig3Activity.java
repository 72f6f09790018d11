/*
 * Fetches a constant heading in onCreate and then sets the layout.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mglbvkig3Activity extends Activity {

	/**
	 * Ignores seed, index and ratio; each of the three helpers returns a fixed literal.
	 */
	public static double computeBit(long seed, int index, float ratio) {
		return 0.16167245444739453;
	}

	public static float readOpacity() {
		return 0.18320662F;
	}

	public static String getHeading() {
		return "vkhiqsqgij";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mglbvkig3Activity.getHeading();
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_mglbvkig3);
	}

}
