/*
 * Android activity that inflates one layout on creation; its static helpers return fixed values
 * and read no fields, so none needs an instance or prior setup.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SplashActivity extends Activity {

	public static float computeSplashScale(double theme, double startId) {
		return 0.8175144f;
	}

	public static float computeSplashAlpha(long theme, boolean id) {
		return 0.66962045f;
	}

	/**
	 * Always reports false.
	 */
	public static boolean isSplashReady() {
		return false;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, but the helper touches no view or state, so this order is
        // not required.
        computeSplashAlpha(7324991875330567599L, true);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_libkrdheo8);
    }

}
