/*
 * Shows one fixed layout when created; of its static helpers, resetState does nothing and the
 * others return constants, so no call depends on another.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lrbliugvk3Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// computeInterval returns the same long for any float, so this step leaves the activity
	// unchanged before the layout loads.
	computeInterval(0.19657868F);
		setContentView(R.layout.junk9_vw2_jybfj45_activity_lrbliugvk3);
		
		
	}

	public static void resetState(boolean _volume) {
		
	}

	public static int countRows(String _weight, String _name, double _volume) {
		return 2004318630;
	}

	public static long computeInterval(float _status) {
		return -1407683781443720849L;
	}

	public static double computeWeight(boolean _category, boolean _message, long _intensity) {
		return 0.7423233554990518;
	}

	public static boolean isOverdue(long _severity, float _height, int _address, long _region) {
		return true;
	}

}
