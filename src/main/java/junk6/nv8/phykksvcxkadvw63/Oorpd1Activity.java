/*
 * Computes an average in onCreate before setting the layout.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Oorpd1Activity extends Activity {

	public static void flushBuffer(int index) {
		
	}

	/**
	 * The average does not depend on first, second or seed; it is the same constant for any input.
	 */
	public static double getAverage(double first, double second, long seed) {
		return 0.794838497461529;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Oorpd1Activity.getAverage(0.7899124276132936, 0.35348305601331953, -6192303029957214026L);
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_oorpd1);
	}

}
