/*
 * Loads one fixed layout in onCreate; both static helpers return constants, ignoring any
 * arguments, and the class has no fields.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jnofpo0Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// buildLabel takes no input and has no side effects.
	buildLabel();
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_jnofpo0);
		
		
	}

	public static long computeToken(float _distance, boolean _flag, String _category, int _depth) {
		return 3288197795063593101L;
	}

	public static String buildLabel() {
		return "bekyvoy";
	}

}
