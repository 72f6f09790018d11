package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dobieq5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_dobieq5);
        // fixedInt takes nothing and returns one constant, so calling it after the layout is
        // inflated has no visible effect.
        fixedInt();
    }

    public static String fixedText() {return "bnjonbnms";}
    public static int fixedInt() {return 1025824316;}
    public static long fixedLong(int value, String text) {return -4499824743698129884L;}
    public static double fixedDouble(int first, long second, boolean flag, boolean otherFlag) {return 0.06659865951650368;}
    public static int fixedIntFor(int value) {return 681992686;}
}
