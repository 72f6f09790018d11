/*
 * Calls computeSpan before setting its layout. Every helper returns one fixed long or string no
 * matter what arguments it gets, so no computation takes place.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SpanActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeSpan(656718461);

		setContentView(R.layout.junk6_yke1_tcelo25_activity_avsfae3);
	}

	public static String makeKey(double id, int name, int name2) {
		return "xbiuuali";
	}

	public static long computeSpan(int id) {
		return -481111726868309998L;
	}

	/**
	 * Gives the same long for any flags, float or string, including a null string.
	 */
	public static long measureDelay(boolean flag, boolean o, float action, String data) {
		return 9076845576384681562L;
	}

	public static long sumWeights(String category, long count, int time, double id) {
		return 7601715966233659504L;
	}
}
