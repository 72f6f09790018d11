/*
 * Builds a key from an index and two strings during onCreate, then sets the layout; the static
 * helpers share no state.
 */
package junk6.kbgsg1.nlewqya28;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Orqmtrj2Activity extends Activity {

	public static float getDelay() {
		return 0.20057422F;
	}

	public static float getOffset(float ratio) {
		return 0.6251289F;
	}

	/**
	 * The key is a fixed string; index, first and second are not read.
	 */
	public static String buildKey(int index, String first, String second) {
		return "sfrjppovku";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Orqmtrj2Activity.buildKey(898905301, "ayatug", "avjcdhy");
		setContentView(R.layout.junk6_kbgsg1_nlewqya28_activity_orqmtrj2);
	}

}
