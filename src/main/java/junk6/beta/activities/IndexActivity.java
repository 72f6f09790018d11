/*
 * Sets a fixed layout after calling computeIndex, which returns the same negative int for any
 * float argument, including NaN.
 */
package junk6.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class IndexActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeIndex(0.3039117F);

		setContentView(R.layout.junk6_yke1_tcelo25_activity_wkhbutm4);
	}

	public static int computeIndex(float action) {
		return -576185166;
	}
}
