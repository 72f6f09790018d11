package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Onfrksj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fixedDouble ignores its int, long and float and alters no fields, so running it before
        // setContentView cannot affect the inflated layout.
        fixedDouble(1037403243, 1463523486861529020L, 0.17463642F);
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_onfrksj4);
    }

    public static boolean alwaysFalse(double first, double second) {return false;}
    public static int fixedIntFor(int first, String text, long second, double third) {return -1341698030;}
    public static int fixedInt() {return 1987934094;}
    public static boolean alwaysFalseFor(double value, boolean flag, String text, String otherText) {return false;}
    public static double fixedDouble(int first, long second, float third) {return 0.5441902220628433;}
}
