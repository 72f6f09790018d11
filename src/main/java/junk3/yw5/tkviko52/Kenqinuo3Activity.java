/*
 * Calls testThreshold, then shows its layout; logSample and trackDelta are empty, and
 * testThreshold returns true for any input.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kenqinuo3Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        testThreshold(0.5683512092196128, 0.41674703F);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_kenqinuo3);
    }

    /* 工具方法 */
    public static void logSample(double x, boolean y, boolean z, int t){
    }

    public static void trackDelta(double x, long y){
    }

    /**
     * The result is true even when x or y is NaN, since neither is compared.
     */
    public static boolean testThreshold(double x, float y){
        return true;
    }

}
