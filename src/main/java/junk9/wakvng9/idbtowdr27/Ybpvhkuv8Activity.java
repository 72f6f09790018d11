/*
 * Loads one fixed layout; applyOffsets, called first, has an empty body, so the offset, duration
 * and volume passed to it change nothing on screen.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ybpvhkuv8Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	applyOffsets(-1328046675,0.34031326F,1425812380);
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_ybpvhkuv8);
		
		
	}

	public static void applyOffsets(int _offset, float _duration, int _volume) {
		
	}

}
