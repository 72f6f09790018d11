/*
 * Shows a fixed layout when the activity is created, after calling a static helper whose constant
 * result is discarded.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Amtsl5Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // scaleValue ignores its arguments and returns -62291852, so this call changes no state.
        scaleValue(0.64052516F, -5847583065771537666L, -62863727);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_amtsl5);
    }

    /* 工具方法 */
    public static int scaleValue(float x, long y, int z){
        return -62291852;
    }

    public static boolean isReady(double x){
        return false;
    }

}
