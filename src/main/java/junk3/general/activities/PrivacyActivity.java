/*
 * Android activity that inflates one layout on creation; its static helpers each return a constant
 * and keep no state.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PrivacyActivity extends Activity {

	public static double getPrivacyLimit() {
		return 0.45415202091412044;
	}

	/**
	 * The result is the same fixed float for any mission, build or level.
	 */
	public static float computePrivacyScore(double mission, float build, long level) {
		return 0.94891375f;
	}

	public static int getPrivacyCode() {
		// Returns a fixed negative int.
		return -462857067;
	}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPrivacyLimit();
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_rhalbvt6);
    }

}
