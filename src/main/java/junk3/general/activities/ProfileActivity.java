/*
 * Android activity that inflates one layout and then calls a static helper. The helpers keep no
 * state, and each one that returns a value returns a constant that ignores its arguments.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ProfileActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_hbulveius4);
        resolveProfileState(false, true, "uytxcdecqp");
    }

	/**
	 * Does nothing with either argument, so calling it has no effect.
	 */
	public static void logProfileEvent(String event, double ratio) {
	}

	public static double scaleProfileRatio(double ratio, long length, float step) {
		return 0.4245354201104965;
	}

	public static String getProfileLabel() {
		return "jabcpoft";
	}

	/**
	 * Returns a fixed negative long for any inputs.
	 */
	public static long computeProfileStamp(String profile, boolean level, double depth, long missionId) {
		return -2176461565745666674L;
	}

	public static double resolveProfileState(boolean weight, boolean theme, String score) {
		return 0.8873447248178921;
	}


}
