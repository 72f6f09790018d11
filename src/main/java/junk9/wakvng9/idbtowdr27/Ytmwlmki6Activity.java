/*
 * Shows one fixed layout after calling resetCounter, whose body is empty; each of the other static
 * helpers returns a constant, so no call depends on another.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ytmwlmki6Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	resetCounter(-30770623);
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_ytmwlmki6);
		
		
	}

	public static long computeMarker(String _size) {
		return 8980354041463054838L;
	}

	public static void resetCounter(int _priority) {
		
	}

	public static String buildMessage(double _rate) {
		return "vijbsrqvv";
	}

	public static double computeFactor(float _height, double _balance) {
		return 0.6583991897365624;
	}

	/**
	 * Returns false for every duration, negative or NaN alike.
	 */
	public static boolean isExpired(double _duration) {
		return false;
	}

}
