package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xuxytewr6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fixedLong ignores all three arguments and has no side effect, so it can run before or
        // after setContentView.
        fixedLong(-669805921410119349L, -1993003359, "ysnyt");
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_xuxytewr6);
    }

    public static long fixedLong(long first, int second, String text) {return 556232782280719172L;}
    public static void noOp(double first, float second) { }
}
