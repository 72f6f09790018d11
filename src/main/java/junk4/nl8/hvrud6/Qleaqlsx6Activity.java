/*
 * Calls orderStatus, ignoring the string it returns, then sets the screen's layout; both helpers
 * return fixed strings regardless of the argument.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qleaqlsx6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderStatus(0.39503235f);

		setContentView(R.layout.junk4_nl8_hvrud6_activity_qleaqlsx6);
	}

	public static String orderStatus(float regionCode) {
		return "qovnvejp";
	}

	public static String orderReference(int settingsState) {
		return "affsfhql";
	}

}
