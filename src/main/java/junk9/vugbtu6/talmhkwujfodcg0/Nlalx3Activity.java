/*
 * Shows one fixed layout; the static helpers return constants and share no state.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nlalx3Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_nlalx3);
		// This runs after setContentView, but it only returns a constant and stores nothing, so
		// moving it would not change the screen.
		measureWeight(0.6030223315467396);
		
	}

	public static String buildTitle() {
		return "gltrim";
	}

	public static float measureWeight(double _label) {
		return 0.30979627F;
	}

}
