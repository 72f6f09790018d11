/*
 * Calls a float helper and then sets a fixed layout when the activity is created; each of the
 * three static helpers ignores its arguments and returns one constant.
 */
package junk0.rscf8.srhgfey96;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gxouy0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The float returned here is dropped, so this call does not change what the screen shows.
        pickFloat(true, 1821670634);
        setContentView(R.layout.junk0_rscf8_srhgfey96_activity_gxouy0);
    }

    public static float pickFloat(boolean flag, int count) {
        return 0.39796758F;
    }

    public static long pickLong(double value, float scale) {
        return 3728670171079200807L;
    }

    public static boolean checkName(String text) {
        return true;
    }
}
