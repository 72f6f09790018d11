/*
 * Inflates its layout on creation, then calls calcRatio; each static helper returns one literal
 * and none reads its parameters or shares state.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bsjjgccr5Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_bsjjgccr5);
        calcRatio(true, true, "tmytau", -6476255584734442327L);
    }

    /* 工具方法 */
    public static double calcRatio(boolean x, boolean y, String z, long t){
        return 0.7431637325547538;
    }

    public static float pickWeight(String x, double y, String z, String t){
        return 0.6637523F;
    }

    /**
     * shiftIndex returns -1614551752 for every x, so the result does not depend on x.
     */
    public static int shiftIndex(int x){
        return -1614551752;
    }

    /**
     * baseline takes no input and returns 0.05925116761341065 each time.
     */
    public static double baseline(){
        return 0.05925116761341065;
    }

}
