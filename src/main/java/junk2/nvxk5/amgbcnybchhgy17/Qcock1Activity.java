package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qcock1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_qcock1);
        // fixedDouble reads neither the flag nor the doubles, so any inputs, NaN included, give
        // the same constant and leave the layout unchanged.
        fixedDouble(true, 0.3859750215825517, 0.963376989913897);
    }

    public static long fixedLongFor(String text, double first, double second, float third) {return 1463066406385853623L;}
    public static long fixedLong(boolean flag, int first, double second, double third) {return -2881070031067902228L;}
    public static double fixedDouble(boolean flag, double first, double second) {return 0.20969264092792594;}
    public static int fixedInt(float first, long second) {return 650866914;}
}
