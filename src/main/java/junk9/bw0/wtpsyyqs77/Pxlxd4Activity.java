/*
 * Shows one screen whose layout is set in onCreate. It has three static helpers that take no
 * notice of their inputs and return fixed numbers; computeLevel is called once before the layout
 * is set.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pxlxd4Activity extends Activity {

    public static int computeIndex(float scale, boolean flag, long seed) {
        return -2081780326;
    }

    public static long readStamp() {
        return -5605725809196941402L;
    }

    /**
     * Returns 1901179622 for any ratio, including NaN or a negative value.
     */
    public static int computeLevel(double ratio) {
        return 1901179622;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLevel(0.8824898901075767);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_pxlxd4);
    }
}
