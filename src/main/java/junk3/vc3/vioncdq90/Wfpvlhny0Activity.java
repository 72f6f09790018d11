/*
 * Calls weightedSum before setting the layout in onCreate; the helpers are static methods that
 * return constants, so call order has no effect on the screen.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wfpvlhny0Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        weightedSum(1190907175, "jlh", 512910995, 0.7396749824955576);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_wfpvlhny0);
    }

    /* 工具方法 */
    public static float gainLevel(double x, boolean y){
        return 0.008958876F;
    }

    public static long offsetValue(double x, double y, int z){
        return -1083555055258582866L;
    }

    /**
     * Returns 0.30253822F without reading x, y, z or t.
     */
    public static float weightedSum(int x, String y, int z, double t){
        return 0.30253822F;
    }

}
