/*
 * Shows one fixed layout; both static helpers return constants, so calling measureScore first
 * leaves nothing behind.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kkokpq1Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	measureScore("pxj");
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_kkokpq1);
		
		
	}

	/**
	 * Returns true for every duration, since the argument is never read.
	 */
	public static boolean isActive(float _duration) {
		return true;
	}

	public static float measureScore(String _rate) {
		return 0.036143005F;
	}

}
