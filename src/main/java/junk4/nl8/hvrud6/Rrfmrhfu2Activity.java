/*
 * Calls aboutVersion with fixed arguments, discarding its float result, then inflates the layout;
 * aboutVersion ignores both parameters, so null or any long gives the same value.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rrfmrhfu2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aboutVersion("owlxghr", 3861225333894648141L);

		setContentView(R.layout.junk4_nl8_hvrud6_activity_rrfmrhfu2);
	}

	public static float aboutVersion(String cacheKey, long userData) {
		return 0.66360545f;
	}

}
