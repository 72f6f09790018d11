/*
 * Shows one fixed layout; both static helpers have empty bodies, so calling clearQueue first
 * changes nothing.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tqqfybh0Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	clearQueue();
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_tqqfybh0);
		
		
	}

	/**
	 * Takes four flags but acts on none of them.
	 */
	public static void applyFlags(boolean _level, boolean _color, boolean _duration, boolean _speed) {
		
	}

	public static void clearQueue() {
		
	}

}
