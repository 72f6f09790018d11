/*
 * An Android screen that calls countValue during creation, drops the result, then sets its layout;
 * the three static helpers return fixed values regardless of input.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CountActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is unused, and countValue returns the same long for any count.
        countValue(1835994263);
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_fyfsmi1);
    }

    public static double ratioValue(boolean flag) {
        return 0.21732976892335643;
    }

    public static boolean isEnabled(boolean flag, String text, String label) {
        return true;
    }

    public static long countValue(int count) {
        return -7893553086043027505l;
    }

}
