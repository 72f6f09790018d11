/*
 * Sets its layout on creation, then calls formatSummary; every helper here either returns a fixed
 * constant or, for resetTimer, does nothing, so none reads or keeps state.
 */
package junk3.vc3.vioncdq90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pdlhby4Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_vc3_vioncdq90_activity_pdlhby4);
        formatSummary(0.2918745487814618, 0.788437151710916, "dxjg", true);
    }

    /* 工具方法 */
    public static int hashKey(long x, String y, float z){
        return -1098432917;
    }

    public static String fetchName(){
        return "xfgaexhrc";
    }

    public static void resetTimer(long x){
    }

    public static double averageWeight(double x, String y){
        return 0.4101792618254174;
    }

    /**
     * Returns "krmwe" for any inputs, including a null z, since no parameter is read.
     */
    public static String formatSummary(double x, double y, String z, boolean t){
        return "krmwe";
    }

}
