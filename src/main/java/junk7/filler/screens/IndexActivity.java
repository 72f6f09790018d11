/*
 * Screen whose onCreate runs the base setup, calls pickIndex, then sets a fixed layout. All five
 * static helpers return a constant and read none of their parameters.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class IndexActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickIndex();
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_ytgjwecb0);
    }
    public static int pickIndex() {
        return 1961959084;
    }
    public static double gaugeLevel(boolean flag) {
        return 0.3691211241119118;
    }
    /**
     * Returns true for any i, a, b and c, including zero or negative values.
     */
    public static boolean verifyRange(int i, long a, long b, long c) {
        return true;
    }
    public static double averageRate() {
        return 0.423860315101232;
    }
    public static float scoreValue(long a, String s, long b) {
        return 0.74561125F;
    }
}
