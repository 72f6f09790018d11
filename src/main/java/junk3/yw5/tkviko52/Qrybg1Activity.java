/*
 * Calls indexOfKey before setting its layout; each helper returns a fixed literal and ignores its
 * inputs.
 */
package junk3.yw5.tkviko52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qrybg1Activity extends Activity {

    /* 事件回调 */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        indexOfKey("eswtjotr", 0.3105017F);
        setContentView(R.layout.junk3_yw5_tkviko52_activity_qrybg1);
    }

    /* 工具方法 */
    public static boolean isValidInput(String x, double y){
        return false;
    }

    public static int indexOfKey(String x, float y){
        // The index is negative and the same for every key, so it never reflects where x occurs.
        return -1116403585;
    }

    public static String describeState(){
        return "ayxdxc";
    }

    public static int countMatches(String x, float y){
        return -874670349;
    }

}
