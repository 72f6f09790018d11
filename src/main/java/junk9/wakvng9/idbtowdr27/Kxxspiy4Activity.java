/*
 * Shows one fixed layout; both static helpers return constants whatever their parameters and keep
 * no state.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kxxspiy4Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// buildName ignores the string, long and int passed to it, so its result is always the same.
	buildName("xdoo",-7656901259771956896L,-993877878);
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_kxxspiy4);
		
		
	}

	public static String buildName(String _limit, long _total, int _input) {
		return "nvwfexlaw";
	}

	public static float measureSpeed(double _rate, String _value, String _input) {
		return 0.57336676F;
	}

}
