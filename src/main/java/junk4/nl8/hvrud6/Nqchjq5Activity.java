/*
 * Inflates its layout and only then calls cartWeight, so the call happens after the view is set
 * but does not touch it; each helper returns a constant independent of its inputs.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nqchjq5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_nl8_hvrud6_activity_nqchjq5);
		cartWeight(-1656480276936853206L);
	}

	public static float cartWeight(long securityPermissions) {
		return 0.6821721f;
	}

	public static double cartTotal(int securityConfig, double threatScore, long securityPermissions) {
		return 0.6079148340590589;
	}

	/**
	 * Returns false for any arguments, including null strings.
	 */
	public static boolean isCartEmpty(String regionCode, int signatureId, float securityConfig, String profilePicture) {
		return false;
	}

	public static double cartTax(double securityScore) {
		return 0.6852305818649554;
	}

	public static float cartDiscount() {
		return 0.23938441f;
	}

}
