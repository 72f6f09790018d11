/*
 * Android activity that inflates one layout on creation; its single static helper returns a
 * constant and reads no state.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class HelpActivity extends Activity {

	public static int getHelpVersion() {
		return 1554501204;
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before any other setup.
        super.onCreate(savedInstanceState);
        getHelpVersion();
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_ndeigoj1);
    }

}
