/*
 * Calls applyMode, an empty static method, before setting the layout, so only setContentView
 * affects the activity.
 */
package junk3.vj8.lqyry94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jarimm4Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        applyMode(-49269630, true);
        setContentView(R.layout.junk3_vj8_lqyry94_activity_jarimm4);
    }

    /* 工具方法 */
    public static void applyMode(int x, boolean y){
    }

}
