/*
 * Activity that only sets its layout on creation; its static helpers are not called in onCreate
 * and either return constants or have empty bodies.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ognpuj5Activity extends Activity {

	public static long computeSpan(int count) {
		return -2969376049445028565L;
	}

	/**
	 * Empty body: index and bounds are not checked, so a min greater than max is accepted.
	 */
	public static void adjustBounds(int index, double min, double max) {
	}

	public static long computeMargin(long timestamp, int count) {
		return 1080241873099059969L;
	}

	/**
	 * Returns a fixed double whatever the three floats and count are.
	 */
	public static double computeRatio(float first, float second, int count, float third) {
		return 0.6152806496446578;
	}

	/**
	 * Does nothing with ratio or the start and end range.
	 */
	public static void resetState(float ratio, long start, long end) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_ognpuj5);
	}

}
