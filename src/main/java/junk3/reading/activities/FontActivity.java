/*
 * Android activity whose onCreate only inflates one layout. Its static helpers take font-related
 * parameters but read none of them; each non-void helper returns a constant, and none touches
 * shared state.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FontActivity extends Activity {

	public static boolean isFontAvailable(double order, int depth, String build) {
		return false;
	}

	/**
	 * Returns the same float for any page value, for example 12f or 0f.
	 */
	public static float scaleFontSize(float page) {
		return 0.796339f;
	}

	public static long computeFontWeight(double depth, int id, String missionId) {
		return -7324608185356460036L;
	}

	/**
	 * Empty body, so calling it changes nothing.
	 */
	public static void applyFontStyle(String score, boolean mark, float time, double page) {
	}

	public static long computeFontStamp(long level, boolean level2, float order, String theme) {
		return -3239441001425762061L;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_dxbilhi5);
    }

}
