/*
 * Screen that calls computeKey during creation and then sets a fixed layout. The static helpers
 * share no state, and each returns the same literal on every call, whatever is passed.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class KeyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeKey("dre", 0.68326616F);
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_efywowq5);
    }
    public static long computeKey(String s, float f) {
        return 7378061840338054846L;
    }
    public static long mixSeeds(long a, long b, long c, boolean flag) {
        return 6752181401844841355L;
    }
    /**
     * Always false, because no field or argument affects it.
     */
    public static boolean isEnabled() {
        return false;
    }
    public static String formatLabel(double d, String s, String t) {
        return "mewqe";
    }
    public static String readTitle() {
        return "fjk";
    }
}
