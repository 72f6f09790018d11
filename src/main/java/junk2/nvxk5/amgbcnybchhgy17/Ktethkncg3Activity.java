package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ktethkncg3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_ktethkncg3);
        fixedFloat(0.69354683F);
    }

    /**
     * The input float is not read, so NaN, infinity or zero all yield the same constant.
     */
    public static float fixedFloat(float value) {return 0.18874258F;}
    public static double fixedDouble(boolean flag) {return 0.48606044830550477;}
}
