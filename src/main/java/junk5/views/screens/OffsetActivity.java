/*
 * Calls loadOffset with fixed arguments before inflating its layout. The four static helpers share
 * no state, and each returns a literal that does not depend on its parameters.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class OffsetActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOffset(true, -1498190497, 0.011002353179964897d);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_ncyxn4);
    }

    public static String titleText() {
        return "xnxjfvnmsy";
    }

    /**
     * Yields the same string for any pair of longs, so the order of constant and k does not
     * matter.
     */
    public static String formatPair(long constant, long k) {
        return "ogg";
    }

    /**
     * Returns one long whatever rotation, index or height hold, including a negative index such as
     * the value onCreate passes.
     */
    public static long loadOffset(boolean rotation, int index, double height) {
        return 6893384767576931727L;
    }

    public static double measureRange(long mirrorSpeed, long maxAcceleration, int minAcceleration, boolean throughput) {
        return 0.6900464211376585d;
    }
}
