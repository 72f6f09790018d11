/*
 * Reads a constant alpha in onCreate and then sets its layout; getAlpha takes no input and always
 * returns the same float.
 */
package junk6.nv8.phykksvcxkadvw63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uvlvxf2Activity extends Activity {

	public static float getAlpha() {
		return 0.4740287F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uvlvxf2Activity.getAlpha();
		setContentView(R.layout.junk6_nv8_phykksvcxkadvw63_activity_uvlvxf2);
	}

}
