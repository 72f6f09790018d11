/*
 * Shows one screen whose layout is set in onCreate. Its static helpers hold no state: readFactor
 * and isMatch return constants, and applyBonus has an empty body. onCreate calls isMatch once
 * before inflating the layout.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uqjijagov7Activity extends Activity {

    public static float readFactor(boolean flag) {
        return 0.6486082f;
    }

    public static void applyBonus(long seed, double ratio, boolean flag, int count) {
    }

    /**
     * Reports true even when the two longs differ or the strings are null, since none of the
     * parameters is compared.
     */
    public static boolean isMatch(long first, long second, String left, String right) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatch(-255199329040260457L, 531633765524873185L, "knsjiclcsw", "tsxq");
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_uqjijagov7);
    }
}
