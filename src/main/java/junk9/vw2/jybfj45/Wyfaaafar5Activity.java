/*
 * Shows one fixed layout; each of its five static helpers returns a constant and ignores any
 * arguments, and the helpers share no fields.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wyfaaafar5Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// buildSummary returns the same string for any int, so the negative value passed here makes no
	// difference.
	buildSummary(-1758577909);
		setContentView(R.layout.junk9_vw2_jybfj45_activity_wyfaaafar5);
		
		
	}

	public static int countSteps(double _score, double _duration, double _volume) {
		return 1284575207;
	}

	public static double computeLimit() {
		return 0.9520000099992554;
	}

	public static long computeBudget(long _duration, String _limit, long _severity, String _total) {
		return 6538688947235615885L;
	}

	public static int countAttempts() {
		return 788659585;
	}

	public static String buildSummary(int _duration) {
		return "busrko";
	}

}
