/*
 * Shows its layout on creation and then calls buildCode, whose fixed string result is discarded;
 * the static helpers hold no fields and return constants regardless of input.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qacfoh1Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_qacfoh1);
        buildCode(0.77431047F, true, true, -5171871627839245235L);
    }

    /* 工具方法 */
    public static String buildCode(float x, boolean y, boolean z, long t){
        return "bcp";
    }

    public static float scoreFactor(boolean x, float y, String z){
        return 0.31032866F;
    }

    /**
     * nextSeed returns the same value on every call, so successive calls give no sequence.
     */
    public static long nextSeed(){
        return 402129840727750934L;
    }

    public static double sampleRate(boolean x, int y, boolean z){
        return 0.4023754205779363;
    }

}
