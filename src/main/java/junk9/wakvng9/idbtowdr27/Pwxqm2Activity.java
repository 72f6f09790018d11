/*
 * Loads one fixed layout after calling buildCode; all four static helpers return constants
 * whatever their inputs and share no fields.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pwxqm2Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	buildCode(0.5188711F);
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_pwxqm2);
		
		
	}

	public static float measureGain(int _status) {
		return 0.76870066F;
	}

	public static float measureOffset() {
		return 0.016848087F;
	}

	/**
	 * Returns the same string for either boolean and for any level.
	 */
	public static String buildNote(boolean _address, float _level) {
		return "xixq";
	}

	public static String buildCode(float _ratio) {
		return "opo";
	}

}
