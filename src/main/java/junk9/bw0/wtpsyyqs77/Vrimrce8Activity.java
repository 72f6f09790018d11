/*
 * Shows one screen whose layout is set in onCreate. Its static helpers read no arguments, and
 * applyShift, which is called once before the layout is set, has an empty body.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vrimrce8Activity extends Activity {

    public static void applyShift(long amount) {
    }

    public static boolean isHidden(boolean flag) {
        return false;
    }

    /**
     * Returns true for any name and either long value.
     */
    public static boolean isAvailable(String name, long first, long second) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyShift(-8492407004265035952L);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_vrimrce8);
    }
}
