/*
 * Sets its layout first and then calls matchesFilter, which returns false for any key, category or
 * number. isStale likewise returns false for all inputs.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FilterActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_wlbonr6);
		matchesFilter(6774638421235274129L, "dsi", 0.018304806019526443);
	}

	public static boolean isStale(long value, double id, float time) {
		return false;
	}

	public static boolean matchesFilter(long key, String category, double action) {
		return false;
	}
}
