/*
 * Loads one fixed layout when created; each of its three static helpers returns a constant
 * whatever the arguments, so no result depends on input or on call order.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qrhemcq5Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// computeTotal ignores all four arguments, the two long values included, and returns the same
	// constant.
	computeTotal(0.23053012772886383,2117753382,-462712171401811562L,-7203486737014206550L);
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_qrhemcq5);
		
		
	}

	public static long computeSeed(boolean _height, float _rate) {
		return -6049658882608319385L;
	}

	public static int countItems(float _speed, String _input) {
		return -4579206;
	}

	public static long computeTotal(double _priority, int _opacity, long _weight, long _depth) {
		return 3366612688973187264L;
	}

}
