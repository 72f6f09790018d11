/*
 * Shows one screen from a fixed layout; its two static helpers return constants whatever they are
 * passed and keep no state.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fgtbugg1Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// This runs before the layout is set, but it changes nothing the layout could read.
	computeStamp("tprsv",-1761722594, true);
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_fgtbugg1);
		
		
	}

	public static long computeStamp(String _weight, int _status, boolean _region) {
		return -7267114579522435197L;
	}

	public static float measureRatio(String _value) {
		return 0.28577036F;
	}

}
