/*
 * Calls readGain, then sets the layout; the other helpers either return constants or, like
 * recordSample and emitEvent, have empty bodies.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ckadevpf4Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        readGain();
        setContentView(R.layout.junk3_yw5_tkviko52_activity_ckadevpf4);
    }

    /* 工具方法 */
    public static String buildTag(long x, boolean y, int z, long t){
        return "uxn";
    }

    /**
     * checkBound returns false regardless of x or y.
     */
    public static boolean checkBound(float x, double y){
        return false;
    }

    /**
     * Nothing is recorded; any arguments, including NaN, are dropped.
     */
    public static void recordSample(double x, double y, long z){
    }

    public static float readGain(){
        return 0.91996914F;
    }

    public static void emitEvent(double x, String y, double z, int t){
    }

}
