/*
 * Creates the screen by calling mixSeed, whose constant result is dropped, and then setting the
 * layout; getSlotCount likewise returns a constant.
 */
package junk3.vj8.lqyry94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tpnuphvl2Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mixSeed(56384036314506119L, -2305372707302770703L, false, 0.5694029251104087);
        setContentView(R.layout.junk3_vj8_lqyry94_activity_tpnuphvl2);
    }

    /* 工具方法 */
    public static long mixSeed(long x, long y, boolean z, double t){
        return -105899583128723455L;
    }

    public static int getSlotCount(){
        // The value is negative, so passing it as an array size would throw
        // NegativeArraySizeException.
        return -1719273657;
    }

}
