/*
 * Calls resolveIndex, which returns a fixed negative int, and then sets the layout. readCount also
 * returns a constant, while logDuration and setThreshold have empty bodies.
 */
package junk6.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class IndexLookupActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resolveIndex(2838124489968269666L, true, 6752224522358221208L);

		setContentView(R.layout.junk6_ym4_ywjwqtv21_activity_oivcydlx0);
	}

	public static int readCount() {
		return -1062687578;
	}

	/**
	 * With no body, this neither stores nor logs the duration it receives.
	 */
	public static void logDuration(long value) {
	}

	public static void setThreshold(float time, double id) {
	}

	public static int resolveIndex(long key, boolean flag, long value) {
		return -1803034761;
	}
}
