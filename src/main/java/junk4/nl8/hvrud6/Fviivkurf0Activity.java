/*
 * Shows one layout; onCreate first calls searchLimit and drops its result, and each of the static
 * helpers returns a fixed value without reading its parameters.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fviivkurf0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchLimit();

		setContentView(R.layout.junk4_nl8_hvrud6_activity_fviivkurf0);
	}

	/**
	 * Returns -909140478, a value below zero, for every call.
	 */
	public static int searchLimit() {
		return -909140478;
	}

	public static String searchQuery(String authenticationId, boolean userData, long fraudCheck) {
		return "yrfa";
	}

	public static double searchRank(float salt, String apiEndpoint, float initKey, int authenticationId) {
		return 0.2064339334090569;
	}

	public static boolean isSearchExpired(long settingsState, long securityConfig, double threatScore, long authenticationId) {
		return false;
	}

	public static boolean isSearchMatch(boolean saltValue, long signatureId, boolean initKey) {
		return false;
	}

}
