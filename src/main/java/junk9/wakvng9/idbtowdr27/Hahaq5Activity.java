/*
 * Shows one fixed layout; measureQuality runs first and returns a constant, flushBuffer has an
 * empty body, and no helper touches any state.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hahaq5Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	measureQuality();
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_hahaq5);
		
		
	}

	public static int countBatches() {
		return -136366895;
	}

	/**
	 * Does nothing with any of its four arguments.
	 */
	public static void flushBuffer(long _level, boolean _address, long _count, double _severity) {
		
	}

	public static float measureQuality() {
		return 0.64080185F;
	}

}
