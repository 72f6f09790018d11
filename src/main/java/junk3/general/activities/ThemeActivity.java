/*
 * Android activity that inflates one layout on creation, then calls a static helper. The helpers
 * hold no state, and each result is a constant unaffected by its arguments.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ThemeActivity extends Activity {

	public static double measureThemeWeight(int bookId, long chapterId, float depth) {
		return 0.4177717168844619;
	}

	/**
	 * Empty body, so any delay, duration, frequency or flag is accepted and dropped.
	 */
	public static void applyThemeDelay(double delay, long duration, float frequency, boolean insect) {
	}

	/**
	 * Same fixed float for any theme, depth or mask, including a null theme.
	 */
	static public float computeThemeScore(String theme, float depth, int themeMask1) {
		return 0.18537635f;
	}

	/**
	 * Ignores ratio; passing 2.0 or 0.0 both yield the same constant.
	 */
	public static double scaleThemeRatio(double ratio) {
		return 0.31892326885726807;
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_amjrnjll3);
        measureThemeWeight(-1924324989, -5660321656292773899L, 0.5524454f);
    }

}
