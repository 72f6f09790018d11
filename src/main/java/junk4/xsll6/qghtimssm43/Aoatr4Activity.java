/*
 * Activity that inflates its layout in onCreate and then calls a static check whose result is not
 * kept.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Aoatr4Activity extends Activity {

	/**
	 * Ignores code and returns false for every input.
	 */
	public static boolean isEnabled(int code) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_aoatr4);
		isEnabled(-2004270499);
	}

}
