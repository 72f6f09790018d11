/*
 * Android activity that inflates one fixed layout on creation, alongside static helpers that hold
 * no state.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class AboutActivity extends Activity {

	/**
	 * Returns the same constant whatever the flag is.
	 */
	public static int getAboutBuild(boolean build) {
		return 941188570;
	}

	/**
	 * Always false, for any arguments.
	 */
	public static boolean isAboutVisible(String bookId, int build, boolean time, float id) {
		return false;
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAboutBuild(true);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_oxmogsioh5);
    }

}
