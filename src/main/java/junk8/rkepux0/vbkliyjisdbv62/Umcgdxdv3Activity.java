package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Umcgdxdv3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentEpoch();
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_umcgdxdv3);
    }

    public static long mergeTicks(float first, float second, long base){
        return -8041303106276228094L;
    }

    public static void renderFrame(int width, float scale, int height, double time){

    }

    /**
     * Gives one fixed average for any start, end and flag, even if end precedes start.
     */
    public static double averageLatency(long start, long end, boolean flag){
        return 0.8885483580255931;
    }

    public static String labelName(){
        return "wduggqogg";
    }

    public static long currentEpoch(){
        return 2393675880379833320L;
    }
}
