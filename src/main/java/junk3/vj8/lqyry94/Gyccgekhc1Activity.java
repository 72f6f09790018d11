/*
 * Sets its layout, then calls blendRatio, which ignores both strings and the double and returns
 * 0.6000093F.
 */
package junk3.vj8.lqyry94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gyccgekhc1Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_vj8_lqyry94_activity_gyccgekhc1);
        blendRatio("atsyt", "xysoke", 0.6778527707970724);
    }

    /* 工具方法 */
    public static float blendRatio(String x, String y, double z){
        // Because the arguments are never read, null strings are accepted.
        return 0.6000093F;
    }

}
