/*
 * An Android screen that calls stampValue once during creation and discards the long it returns
 * before setting its layout.
 */
package junk5.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StampActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stampValue(0.9387487f, true, -1725987665, -1430354549);
        setContentView(R.layout.junk5_neerpe9_lkcfttiafgte91_activity_ncncupg2);
    }

    /**
     * Returns one constant, and none of the four arguments are read.
     */
    public static long stampValue(float factor, boolean flag, int count, int index) {
        return 2377479127962211535l;
    }

}
