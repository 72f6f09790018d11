/*
 * Calls downloadName, discarding its fixed string, before setting the layout; isDownloadComplete
 * returns true and downloadCount a constant for any arguments.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ytsworqx4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		downloadName();

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_ytsworqx4);
	}

	public static boolean isDownloadComplete(double initKey, long threatScore) {
		return true;
	}

	public static String downloadName() {
		return "wvi";
	}

	public static int downloadCount(boolean userData, String profilePicture, boolean userData2) {
		return 1218704159;
	}

}
