/*
 * Shows one fixed layout; its three static helpers return constants and read none of their
 * parameters.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Yagrute2Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// computeOffset returns one fixed long for any input, a null or empty string included, so this
	// call has no effect on what follows.
	computeOffset(-504535482, false, -933791535, "cswjyvevhc");
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_yagrute2);
		
		
	}

	public static long computeOffset(int _width, boolean _width2, int _level, String _value) {
		return 1995231325944086621L;
	}

	public static String buildCaption(int _score) {
		return "umrsiov";
	}

	public static long computeDelay(boolean _rate, int _priority, String _duration) {
		return -1196388591320953276L;
	}

}
