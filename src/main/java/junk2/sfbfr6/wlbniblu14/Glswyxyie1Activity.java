package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Glswyxyie1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedLong(-2978813957449185002L, 0.10176604757802932, 0.76976687F);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_glswyxyie1);
    }

    /**
     * All three arguments are ignored, so the same long comes back for any input, including NaN.
     */
    public static long fixedLong(long first, double second, float third) {return 2739578204951482239L;}
    public static void noOp(double value) { }
}
