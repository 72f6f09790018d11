/*
 * Shows a fixed layout when the activity is created, after a call to a static check that ignores
 * its inputs and returns true.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bsdetps4Activity extends Activity {

	public static boolean isReady(boolean flag, long seed) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bsdetps4Activity.isReady(false, 3256591906767309016L);
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_bsdetps4);
	}

}
