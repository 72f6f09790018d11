/*
 * Shows one layout after calling isWishlistEmpty and dropping its result; the four static helpers
 * each return a constant without reading their parameters.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qeefdqvl5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isWishlistEmpty(0.8150026477990945);

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_qeefdqvl5);
	}

	public static long wishlistId(float degradationScore, float cacheSize, int signatureId, long signatureId2) {
		return 6703739585568618608L;
	}

	/**
	 * Returns a positive constant whatever the region string, null included.
	 */
	public static int wishlistCount(long escalationLevel, float riskProfile, String regionCode) {
		return 1209606794;
	}

	/**
	 * Returns true for any buildTime value, NaN included.
	 */
	public static boolean isWishlistEmpty(double buildTime) {
		return true;
	}

	public static double wishlistScore(String userData, int regionCode) {
		return 0.8713161019290812;
	}

}
