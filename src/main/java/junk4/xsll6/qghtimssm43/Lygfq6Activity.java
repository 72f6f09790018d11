/*
 * Activity that runs one static helper on creation, drops its result, then shows its layout; the
 * helpers return constants or do no work.
 */
package junk4.xsll6.qghtimssm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lygfq6Activity extends Activity {

	/**
	 * Has an empty body, so any arguments, including null strings, are accepted without effect.
	 */
	public static void logEvent(String name, boolean enabled, int level, String detail) {
	}

	public static double getRatio() {
		return 0.8414098258957855;
	}

	public static int computeCount(long timestamp) {
		return -1903642545;
	}

	/**
	 * Returns one fixed double; weight, timestamp, flag and tag are never read.
	 */
	public static double computeWeight(double weight, long timestamp, boolean flag, String tag) {
		return 0.5120694781435221;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeWeight(0.993515012286206, 4105637228215933459L, true, "gvhp");
		setContentView(R.layout.junk4_xsll6_qghtimssm43_activity_lygfq6);
	}

}
