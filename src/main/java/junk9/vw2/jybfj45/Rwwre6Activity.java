/*
 * Shows one fixed layout; buildHint, called first, returns a constant string and stores nothing,
 * so it has no effect on the screen.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rwwre6Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	buildHint(false, 0.13737893F);
		setContentView(R.layout.junk9_vw2_jybfj45_activity_rwwre6);
		
		
	}

	public static String buildHint(boolean _mode, float _severity) {
		return "pfryk";
	}

}
