/*
 * Shows a single screen whose layout comes from one resource; onCreate first calls a static
 * helper, and each helper returns a fixed constant or does nothing, whatever arguments it gets.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Awglc4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bannerCode(0.75393647f, -3557264585672872031L);
		setContentView(R.layout.junk4_nl8_hvrud6_activity_awglc4);
	}

	/**
	 * Returns 1721578142 for any inputs, and neither parameter is read.
	 */
	public static int bannerCode(float riskProfile, long authenticationId) {
		return 1721578142;
	}

	public static long bannerTimeout(String fraudCheck, long threatScore) {
		return -5734320280509555621L;
	}

	public static double bannerRatio() {
		return 0.16774950071456007;
	}

	public static void applyBannerStyle(int settings, int sessionInfo, float settingsState, double fraudCheck) {
	}

	public static void showBanner(int settingsState, String userData, String fraudCheck, int deviceInfo) {
	}

}
