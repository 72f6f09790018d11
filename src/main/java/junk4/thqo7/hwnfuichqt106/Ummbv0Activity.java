/*
 * Inflates the layout first, then calls uploadProgress and ignores its float; uploadProgress
 * returns a constant for any inputs and logUpload has an empty body.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ummbv0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_ummbv0);
		uploadProgress(0.5382191f, 0.38954514f, 628224284);
	}

	public static void logUpload(String regionCode, double riskProfile) {
	}

	public static float uploadProgress(float riskProfile, float buildTime, int fileChecksum) {
		return 0.5543706f;
	}

}
