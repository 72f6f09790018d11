/*
 * On creation, computes an index from a text and a ratio, then shows the activity's layout.
 */
package junk6.kbgsg1.nlewqya28;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hcxuqicil4Activity extends Activity {

	/**
	 * Returns the same negative number for any text, including null, since text is never read.
	 */
	public static int computeIndex(String text, float ratio) {
		return -1473303582;
	}

	public static float getScore(float first, float second, float third) {
		return 0.23955756F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Hcxuqicil4Activity.computeIndex("siljhy", 0.75011706F);
		setContentView(R.layout.junk6_kbgsg1_nlewqya28_activity_hcxuqicil4);
	}

}
