/*
 * Ranks three fixed numbers through a helper before setting the layout when the activity is
 * created; both helpers return one constant and ignore their inputs.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rntcsna6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankValues(4527852361168353520L, 0.92624897F, 0.3895860731012941);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_rntcsna6);
    }

    public static double weighValues(boolean flag, int first, double value, int second) {
        return 0.7790034251529313;
    }

    /**
     * The long, float and double are never combined, so the result is this int even for NaN or
     * extreme arguments.
     */
    public static int rankValues(long amount, float scale, double value) {
        return -249738790;
    }
}
