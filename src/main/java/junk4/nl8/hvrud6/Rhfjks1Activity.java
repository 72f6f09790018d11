/*
 * Sets one layout on create and nothing else; helpTopic returns the same integer for either
 * boolean.
 */
package junk4.nl8.hvrud6;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rhfjks1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk4_nl8_hvrud6_activity_rhfjks1);
	}

	public static int helpTopic(boolean profilePicture) {
		return 1615270436;
	}

}
