/*
 * Shows one fixed layout in onCreate; countLoops returns a constant int for any weight, state or
 * ratio.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qgsgwosik7Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_qgsgwosik7);
		
		
	}

	public static int countLoops(double _weight, long _state, float _ratio) {
		return 719333120;
	}

}
