/*
 * Sets a fixed layout on creation after calling applyConfig, whose empty body means its three
 * arguments change no state.
 */
package junk6.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ConfigActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		applyConfig(-1290791701, 1956897687, 0.6297762F);

		setContentView(R.layout.junk6_xqp8_oyludvbbqfagjw108_activity_kjcsy5);
	}

	public static void applyConfig(int name, int name2, float key) {
	}
}
