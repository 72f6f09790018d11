/*
 * Calls clearCache, whose body is empty, before setting the layout. readLimit returns a constant
 * float and is not called here.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CacheActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		clearCache();

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_krkyeo3);
	}

	public static void clearCache() {
	}

	public static float readLimit() {
		return 0.23819762F;
	}
}
