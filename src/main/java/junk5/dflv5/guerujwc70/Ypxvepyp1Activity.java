/*
 * Activity that sets its layout and then calls applyDelay, whose body is empty, so no delay takes
 * place; the other helpers return constants.
 */
package junk5.dflv5.guerujwc70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ypxvepyp1Activity extends Activity {

	/**
	 * Returns a fixed long; first and second are not combined.
	 */
	public static long computeTicks(int first, int second, boolean flag) {
		return 5969121753223338238L;
	}

	/**
	 * The negative delay and count passed from onCreate are accepted without checks, since nothing
	 * is done with them.
	 */
	public static void applyDelay(boolean flag, long delay, int count) {
	}

	public static long computeMark(double value, boolean flag, String name, float ratio) {
		return 5122667323164330131L;
	}

	/**
	 * Returns one fixed double; count and the two doubles are not mixed.
	 */
	public static double computeMix(String name, int count, double first, double second) {
		return 0.1408194018547646;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_dflv5_guerujwc70_activity_ypxvepyp1);
		applyDelay(true, -3305569681761600978L, -746261860);
	}

}
