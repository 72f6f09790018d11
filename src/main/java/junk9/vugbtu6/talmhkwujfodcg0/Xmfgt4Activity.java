/*
 * Shows one fixed layout; the five static helpers return constants that do not depend on their
 * arguments, and with no fields, no call is linked to any other.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xmfgt4Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// Here isEnabled returns false for any volume or flag, and the call changes no state before
	// the layout is set.
	isEnabled(0.6068982008729409, true);
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_xmfgt4);
		
		
	}

	public static double computeRate(double _width, float _weight, double _amount, String _input) {
		return 0.4071621100642214;
	}

	public static int countSegments(float _depth, String _label) {
		return 324914872;
	}

	public static int countUnits(long _depth) {
		return -59405636;
	}

	public static boolean isReady(double _priority, int _mode, String _message) {
		return false;
	}

	public static boolean isEnabled(double _volume, boolean _category) {
		return false;
	}

}
