/*
 * Inflates a fixed layout and then calls publishMetrics, whose body is empty, so nothing is
 * published; the remaining helpers return constants and take no part in startup.
 */
package junk6.fdflk6.ingtu102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Glica1Activity extends Activity {

	public static long computeIndexLong(int count, String value, double level, int offset) {
		return 4569374250001991015L;
	}

	public static void publishMetrics(boolean active, double scale, double factor) {}

	public static String labelForTag() {
		return "jrqof";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_fdflk6_ingtu102_activity_glica1);
		publishMetrics(false, 0.1331537965808688, 0.9923531054338368);
	}
}
