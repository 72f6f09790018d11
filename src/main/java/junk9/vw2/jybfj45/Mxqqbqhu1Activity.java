/*
 * Loads a single fixed layout in onCreate and does nothing else; each of its three static measure
 * helpers returns a constant float and ignores its arguments.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mxqqbqhu1Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		setContentView(R.layout.junk9_vw2_jybfj45_activity_mxqqbqhu1);
		
		
	}

	public static float measureLevel(String _speed, boolean _time) {
		return 0.9246981F;
	}

	public static float measureDepth(float _severity) {
		return 0.36859012F;
	}

	public static float measureHeight(long _state) {
		return 0.99523795F;
	}

}
