/*
 * Shows one screen whose layout is set in onCreate. In this file the helper call comes after
 * setContentView, and isAllowed returns true for any ratio.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mtcunqgfh5Activity extends Activity {

    /**
     * Returns the same negative long whatever ratio and name are given; name may be null.
     */
    public static long computeDelay(double ratio, String name) {
        return -482000880282839731L;
    }

    public static boolean isAllowed(double ratio) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_mtcunqgfh5);
        isAllowed(0.36488725970777625);
    }
}
