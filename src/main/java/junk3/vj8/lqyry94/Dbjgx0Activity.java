/*
 * Calls adjustDelay, which returns a fixed long regardless of its arguments, then sets the
 * activity's layout.
 */
package junk3.vj8.lqyry94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dbjgx0Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        adjustDelay(-1510759243282826738L, false, 0.63557464F);
        setContentView(R.layout.junk3_vj8_lqyry94_activity_dbjgx0);
    }

    /* 工具方法 */
    public static long adjustDelay(long x, boolean y, float z){
        // The inputs are ignored, so every call yields 67230814493169839L.
        return 67230814493169839L;
    }

}
