/*
 * Screen that sets its layout and afterwards calls mixLevel, discarding the float it returns. The
 * three helpers ignore their inputs and return constants.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LevelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_sqiums0);
        mixLevel(true, 0.9286356173019064, -143062737, "ejnl");
    }
    /**
     * Gives the same double for any s, null included, and for either flag.
     */
    public static double tallyScore(String s, boolean flag) {
        return 0.05726616363229675;
    }
    public static float tallyWeight(String s, boolean flag) {
        return 0.82718086F;
    }
    public static float mixLevel(boolean flag, double d, int i, String s) {
        return 0.064533114F;
    }
}
