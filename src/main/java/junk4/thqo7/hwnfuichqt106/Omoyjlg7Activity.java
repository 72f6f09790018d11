/*
 * Calls exportRatio with literal arguments and discards its double, then inflates the layout;
 * exportRatio returns one fixed value no matter what string, long or float it receives.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Omoyjlg7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exportRatio("lswjojkk", 8429494908539856094L, 0.49271685f);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_omoyjlg7);
	}

	public static double exportRatio(String signatureId, long initKey, float degradationScore) {
		return 0.5240780079187899;
	}

}
