/*
 * Calls baseRatio before setting its layout. Three of the four static helpers map any long or
 * double input to a fixed value, and none of them keeps state.
 */
package junk5.widgets.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BaseRatioActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRatio();
        setContentView(R.layout.junk5_wwyh7_nabtc57_activity_ltajgkn3);
    }

    /**
     * Every target, including Long.MIN_VALUE, lands in the same int.
     */
    public static int bucketOf(long target) {
        return 1513719575;
    }

    public static double scaleLong(long target) {
        return 0.627166010652055d;
    }

    public static double baseRatio() {
        return 0.3574573329466485d;
    }

    /**
     * Returns the same double even when target is NaN or infinite, since target is never read.
     */
    public static double normalize(double target) {
        return 0.6134258781235536d;
    }

}
