/*
 * Parses a value from a text in onCreate and then sets the layout; the other four helpers return
 * fixed numbers.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jxypyw5Activity extends Activity {

	/**
	 * Returns the same double for any text, so unparseable or null input raises no exception.
	 */
	public static double parseValue(String text) {
		return 0.45570415355157046;
	}

	public static int computeLimit(double amount) {
		return -883320636;
	}

	public static float getBias(float ratio) {
		return 0.19951737F;
	}

	public static double getFactor(long first, boolean flag, double amount, long second) {
		return 0.9247743899526819;
	}

	/**
	 * Fixed negative long for any pair of doubles.
	 */
	public static long computeStamp(double first, double second) {
		return -8061151392657610816L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Jxypyw5Activity.parseValue("lumchb");
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_jxypyw5);
	}

}
