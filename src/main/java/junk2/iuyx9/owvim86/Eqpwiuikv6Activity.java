package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Eqpwiuikv6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // alwaysFalse reads none of its arguments and changes no state, so it can sit before or
        // after setContentView with the same result.
        alwaysFalse(0.9525505474564541, false, 0.004100457277636083);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_eqpwiuikv6);
    }

    public static String fixedText(float first, double second, float third, String text) {return "gnbrpv";}
    public static boolean alwaysFalse(double first, boolean flag, double second) {return false;}
    public static long fixedLong(int value, boolean flag) {return -3522089706836538370L;}
}
