/*
 * Calls renderText before setting the layout; both helpers return fixed strings and do not render
 * or format anything.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xrbtp2Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        renderText(0.49098897F, false, -8972125210990980301L);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_xrbtp2);
    }

    /* 工具方法 */
    public static String nameForIndex(int x, float y){
        // The name is "ajrvtxio" for every index, including negative ones.
        return "ajrvtxio";
    }

    public static String renderText(float x, boolean y, long z){
        return "hjypstpo";
    }

}
