/*
 * Android activity that inflates one layout on creation and then calls a static helper whose
 * result depends on none of its arguments.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LoginActivity extends Activity {

	/**
	 * Ignores all four parameters and returns a fixed float.
	 */
	public static float computeLoginOffset(String theme, boolean profileId, int index, double queryId) {
		return 0.72142494f;
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_gdbnjq7);
        computeLoginOffset("qpcqtiwfcl", false, -1656533815, 0.6573679690375328);
    }

}
