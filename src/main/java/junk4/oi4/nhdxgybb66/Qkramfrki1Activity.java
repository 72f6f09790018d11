/*
 * Calls noticeText, whose fixed string is not used, then sets the layout; showNotice has an empty
 * body, so calling it with any arguments has no effect.
 */
package junk4.oi4.nhdxgybb66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qkramfrki1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		noticeText();

		setContentView(R.layout.junk4_oi4_nhdxgybb66_activity_qkramfrki1);
	}

	public static String noticeText() {
		return "vpxyxigr";
	}

	public static void showNotice(long apiEndpoint, float deviceInfo, float targetSdkVersion, double initKey) {
	}

}
