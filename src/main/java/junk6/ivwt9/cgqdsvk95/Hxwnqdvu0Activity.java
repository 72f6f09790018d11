/*
 * Sets the activity's layout on creation after calling a visibility check that returns false
 * whatever ratio it receives.
 */
package junk6.ivwt9.cgqdsvk95;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hxwnqdvu0Activity extends Activity {

	public static boolean isVisible(float ratio) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Hxwnqdvu0Activity.isVisible(0.28631097F);
		setContentView(R.layout.junk6_ivwt9_cgqdsvk95_activity_hxwnqdvu0);
	}

}
