/*
 * Sets the layout first and calls filterName afterwards, discarding its fixed string; filterIndex
 * and filterThreshold likewise return constants whatever their inputs, including null strings.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ghrusdyy2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_ghrusdyy2);
		filterName(false, 0.46836676521579235);
	}

	public static int filterIndex(String profilePicture, String initKey) {
		return -1498813491;
	}

	public static String filterName(boolean threatScore, double escalationLevel) {
		return "xegeqikt";
	}

	public static float filterThreshold() {
		return 0.6704754f;
	}

}
