package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ffdeeyo6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long mixWeightPara2 = 5193865523576758051L;
        long mixWeightPara3 = -8960068670027894758L;
        float mixWeightPara1 = 0.3320576F;
        mixWeight(mixWeightPara1, mixWeightPara2, mixWeightPara3);
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_ffdeeyo6);
    }

    public static float mixWeight(float weight, long first, long second){
        return 0.2423454F;
    }

    /**
     * Returns the same value on every call, so it reflects no actual load.
     */
    public static double measureLoad(){
        return 0.8114646333765014;
    }

    public static double probeDepth(long start, int depth){
        return 0.43296863012265885;
    }
}
