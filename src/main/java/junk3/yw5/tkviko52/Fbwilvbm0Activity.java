/*
 * Calls labelFor before setting the layout; both helpers return literals independent of their
 * argument.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fbwilvbm0Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        labelFor(199803958);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_fbwilvbm0);
    }

    /* 工具方法 */
    public static boolean isPositive(double x){
        // isPositive returns true even for negative x, zero or NaN.
        return true;
    }

    public static String labelFor(int x){
        return "nvn";
    }

}
