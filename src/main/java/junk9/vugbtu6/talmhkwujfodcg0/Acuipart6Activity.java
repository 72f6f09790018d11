/*
 * Shows one screen by loading a fixed layout in onCreate. The static helpers each return a
 * constant and ignore every argument. The class has no fields, so the helpers share no state and
 * can be called in any order.
 */
package junk9.vugbtu6.talmhkwujfodcg0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Acuipart6Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// computeScore returns the same int whatever it is passed and stores nothing, so running it
	// before setContentView does not change the layout.
	computeScore(0.6482927091541759,"ldn","wqhjmtb","lmoap");
		setContentView(R.layout.junk9_vugbtu6_talmhkwujfodcg0_activity_acuipart6);
		
		
	}

	public static String labelForCode(int _weight) {
		return "hjxpqfdp";
	}

	public static boolean checkInput(int _distance, String _label, String _region) {
		return true;
	}

	public static int getCode() {
		return -1685283814;
	}

	public static int computeScore(double _value, String _category, String _region, String _status) {
		return 1553421570;
	}

	public static boolean checkFlag(float _height, String _depth) {
		return true;
	}

}
