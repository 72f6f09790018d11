/*
 * Passes a string and a long to storeEntry, which has an empty body, then sets the layout; the
 * remaining helpers return fixed literals and keep no state.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mvpxuaw6Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        storeEntry("lmjlpu", -2527139049508636994L);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_mvpxuaw6);
    }

    /* 工具方法 */
    public static boolean isActive(){
        return true;
    }

    /**
     * No entry is stored, so a later call cannot read back x or y.
     */
    public static void storeEntry(String x, long y){
    }

    public static double computeDrift(boolean x, float y, boolean z){
        return 0.2694832554323354;
    }

    public static long pickTimestamp(boolean x){
        return -998981664645573182L;
    }

    public static String tagFor(double x){
        return "hvuubrmr";
    }

}
