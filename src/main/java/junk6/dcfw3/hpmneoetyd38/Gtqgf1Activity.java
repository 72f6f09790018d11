/*
 * Inflates a fixed layout on creation, then calls a static helper that ignores its three arguments
 * and returns a constant, which onCreate discards.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gtqgf1Activity extends Activity {

	public static long computeOffsetLong(float level, double ratio, long seed) {
		return 3596816540903968147L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_gtqgf1);
		computeOffsetLong(0.4101768F, 0.0003158709969838247, 6656542913367125732L);
	}
}
