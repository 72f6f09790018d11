/*
 * Loads one fixed layout after calling computeSpan; each of the four static helpers returns a
 * constant that does not depend on its arguments, so call order does not matter.
 */
package junk9.wakvng9.idbtowdr27;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jgkkrxtuu3Activity extends Activity {

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
	computeSpan(true,1371874363,0.790225F,1295328196);
		setContentView(R.layout.junk9_wakvng9_idbtowdr27_activity_jgkkrxtuu3);
		
		
	}

	public static int countHits(String _key) {
		return -1419518289;
	}

	public static long computeSpan(boolean _country, int _volume, float _token, int _mode) {
		return 7200402691248204640L;
	}

	/**
	 * Returns the same string for any width, segment or address, NaN included.
	 */
	public static String buildTag(float _width, double _segment, double _address) {
		return "xbtkkk";
	}

	public static String buildKey(long _cost, String _volume, long _state, int _balance) {
		return "kne";
	}

}
