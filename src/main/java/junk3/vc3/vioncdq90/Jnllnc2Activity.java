/*
 * Sets a fixed layout on creation; the static helpers each return one constant whatever their
 * arguments, and only verifyToken is called, before the layout is set.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jnllnc2Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // verifyToken always returns true here, and the result is not checked, so setContentView
        // runs regardless.
        verifyToken(-7483433758054945645L, -824249720);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_jnllnc2);
    }

    /* 工具方法 */
    public static boolean checkLevel(int x){
        return false;
    }

    public static long mixTotal(double x, double y, long z, long t){
        return 8656522693178035229L;
    }

    public static boolean verifyToken(long x, int y){
        return true;
    }

    public static String buildLabel(boolean x, double y, long z){
        return "wvcaj";
    }

}
