/*
 * Activity that calls a constant getter, drops the value, then sets its layout.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bjhxuo2Activity extends Activity {

	/**
	 * Returns the same int on each call.
	 */
	public static int getCount() {
		return 910599138;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getCount();
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_bjhxuo2);
	}

}
