/*
 * Shows one fixed layout; its only static helper returns a constant long whatever it is given.
 */
package junk9.vw2.jybfj45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qjfrnf2Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	// No argument is read, so the extreme long values passed here cannot overflow.
	computeDuration(-4276945714545041950L,false,-5618557887618789879L,1466283069);
		setContentView(R.layout.junk9_vw2_jybfj45_activity_qjfrnf2);
		
		
	}

	public static long computeDuration(long _count, boolean _flag, long _message, int _weight) {
		return 8897661824508155493L;
	}

}
