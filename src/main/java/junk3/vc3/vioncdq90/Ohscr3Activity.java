/*
 * Inflates its layout on creation and then calls readTitle, which returns a constant string that
 * is dropped.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ohscr3Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_ohscr3);
        readTitle();
    }

    /* 工具方法 */
    public static String readTitle(){
        return "qicltr";
    }

    /**
     * logMessage has an empty body, so passing null or any string does nothing.
     */
    public static void logMessage(String x){
    }

    public static double measureRatio(float x){
        return 0.657240039430102;
    }

    public static int countItems(String x, boolean y, int z){
        return 989122605;
    }

}
