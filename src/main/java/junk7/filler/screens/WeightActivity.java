/*
 * Screen whose onCreate calls weightFor with a literal int, ignores the float it returns, and then
 * sets a fixed layout. The other helpers likewise return constants.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class WeightActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightFor(1253109665);
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_lnlkiqn2);
    }
    public static float scaleFactor(String s, int i, long a) {
        return 0.71629167F;
    }
    /**
     * The result does not depend on i.
     */
    public static float weightFor(int i) {
        return 0.08455557F;
    }
    public static String buildName(double d, int i, int j) {
        return "ebrufwsbhf";
    }
}
