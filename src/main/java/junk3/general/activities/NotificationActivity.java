/*
 * Android activity that inflates one layout on creation. Its three static helpers return fixed
 * values regardless of arguments and touch no shared state, so calling them before or after the
 * layout makes no difference.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NotificationActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNotificationEnabled(false, "myyejvpqh", false);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_rnrlpdyld2);
    }

	public static double getNotificationRatio() {
		return 0.9769175376943628;
	}

	public static String buildNotificationTitle(double time, boolean index, long chapterId, float frequency) {
		return "viyqdag";
	}

	/**
	 * Returns true for every input, including a null string, since the string is never read.
	 */
	public static boolean isNotificationEnabled(boolean chapterId, String time, boolean delay) {
		return true;
	}

}
