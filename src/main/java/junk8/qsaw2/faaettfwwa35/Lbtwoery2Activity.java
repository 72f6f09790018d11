package junk8.qsaw2.faaettfwwa35;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lbtwoery2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startSync();
        setContentView(R.layout.junk8_qsaw2_faaettfwwa35_activity_lbtwoery2);
    }

    /**
     * Returns the same value for any text, so null or unparsable input does not fail.
     */
    public static double parseWeight(String text){
        return 0.7832854584035451;
    }

    public static double estimateRate(long total, int count, String name){
        return 0.14470329560824624;
    }

    public static long deriveId(long seed, int index, String name, float factor){
        return 6937622668494628466L;
    }
    public static void startSync(){

    }
}
