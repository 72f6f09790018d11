/*
 * Loads one fixed layout; the static helpers return constants whatever they are passed and keep no
 * shared state.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cudstni4Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// isBalanced returns true for any pair of doubles, NaN included, since it reads neither
	// argument.
	isBalanced(0.2824208991463424, 0.7983491951584065);
		setContentView(R.layout.junk9_vw2_jybfj45_activity_cudstni4);
		
		
	}

	public static double scaleFactor(long _priority, String _name) {
		return 0.7733698739805265;
	}

	public static double computeRatio(boolean _score) {
		return 0.4330015572549756;
	}

	public static boolean isBalanced(double _ratio, double _flag) {
		return true;
	}

}
