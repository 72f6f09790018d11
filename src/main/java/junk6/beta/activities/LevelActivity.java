/*
 * Calls adjustLevel, an empty method, before setting the layout. joinTags returns one fixed string
 * regardless of its four arguments and is not called here.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LevelActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adjustLevel(true, 0.8545716419666726, true);

		setContentView(R.layout.junk6_yke1_tcelo25_activity_euhkjqnh1);
	}

	public static void adjustLevel(boolean flag, double id, boolean flag2) {
	}

	public static String joinTags(String category, int key, float id, String category2) {
		return "fjtpxkmnqt";
	}
}
