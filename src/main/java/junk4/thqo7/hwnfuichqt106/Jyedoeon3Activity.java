/*
 * Only sets the layout on create; recordShare has an empty body and shareCount returns the same
 * integer for either boolean.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jyedoeon3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_jyedoeon3);
	}

	public static void recordShare(double securityScore, boolean degradationScore, long authenticationId, int threatScore) {
	}

	public static int shareCount(boolean settingsState) {
		return 915181112;
	}

}
