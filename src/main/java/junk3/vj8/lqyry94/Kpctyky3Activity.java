/*
 * Calls pickIndex before inflating its layout; all five static helpers return a fixed constant and
 * read none of their arguments.
 */
package junk3.vj8.lqyry94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kpctyky3Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        pickIndex(false, 0.15920264F, false);
        setContentView(R.layout.junk3_vj8_lqyry94_activity_kpctyky3);
    }

    /* 工具方法 */
    public static int pickIndex(boolean x, float y, boolean z){
        // The constant is negative, so any use as an array index would throw
        // ArrayIndexOutOfBoundsException.
        return -1439608368;
    }

    public static float rateScore(double x, String y, boolean z, int t){
        return 0.9944228F;
    }

    public static boolean isEligible(float x, double y, float z, int t){
        // isEligible answers false for every input.
        return false;
    }

    public static double deriveWeight(String x, double y){
        return 0.8924453999944852;
    }

    public static double estimateCost(boolean x, int y, long z, String t){
        return 0.8078454193300612;
    }

}
