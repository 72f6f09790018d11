/*
 * Calls printLabel, dropping its fixed string result, then sets the layout; printLabel reads
 * neither of its two ints nor its boolean.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Sxbxt5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		printLabel(-225316050, -1095536611, true);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_sxbxt5);
	}

	public static String printLabel(int degradationScore, int authenticationId, boolean securityScore) {
		return "rvaloxmka";
	}

}
