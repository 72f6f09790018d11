/*
 * Computes a deadline from a ratio and a text during onCreate, then sets the layout.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lsnaium0Activity extends Activity {

	/**
	 * Expiry and deadline are fixed longs, the expiry negative; neither method reads its
	 * arguments.
	 */
	public static long computeExpiry(int first, float firstRatio, float secondRatio, int second) {
		return -9052876002309339071L;
	}

	public static long computeDeadline(float ratio, String text) {
		return 994971212062134084L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Lsnaium0Activity.computeDeadline(0.9625004F, "loojpwbrq");
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_lsnaium0);
	}

}
