/*
 * Activity that calls getOffset with a fixed code, discards the result and sets its layout.
 */
package junk4.xyinf4.ribsdrhea71;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jmynrngpn4Activity extends Activity {

	/**
	 * Returns the same long for every code, negative ones included.
	 */
	public static long getOffset(int code) {
		return -7518000120149420188L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getOffset(-1299520070);
		setContentView(R.layout.junk4_xyinf4_ribsdrhea71_activity_jmynrngpn4);
	}

}
