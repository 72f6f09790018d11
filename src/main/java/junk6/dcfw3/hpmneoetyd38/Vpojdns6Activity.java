/*
 * Inflates a fixed layout, then calls a label helper that returns the same string every time; the
 * result is discarded.
 */
package junk6.dcfw3.hpmneoetyd38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vpojdns6Activity extends Activity {

	public static String labelForMode() {
		return "mttixtsym";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_dcfw3_hpmneoetyd38_activity_vpojdns6);
		labelForMode();
	}
}
