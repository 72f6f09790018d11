/*
 * Calls sortSeed before setting the layout and drops its long result; each of the five static
 * helpers returns one constant and reads none of its parameters.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gomgdayh6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sortSeed(0.5930852691859703, 0.07988992335250711);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_gomgdayh6);
	}

	public static long sortSeed(double cacheSize, double buildTime) {
		return -6187725924012090049L;
	}

	public static long sortOffset(String fileChecksum, double securityConfig, int initKey, float riskProfile) {
		return -2942068274407538574L;
	}

	/**
	 * Returns false for any path string or long, null included.
	 */
	public static boolean isSortStable(String subDirPath, long degradationScore) {
		return false;
	}

	public static int sortKey(long escalationLevel, int buildTime, String securityPermissions, float deviceInfo) {
		return 820916119;
	}

	/**
	 * Returns true for every input pair.
	 */
	public static boolean isSortAscending(float buildTime, int regionCode) {
		return true;
	}

}
