package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rpmhgcq3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fixedLong ignores the flag and the long and changes no state, so it can sit on either
        // side of setContentView.
        fixedLong(true, 1180050042369691541L);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_rpmhgcq3);
    }

    public static long fixedLong(boolean flag, long value) {return 2307468444744532383L;}
    public static boolean alwaysFalse(double first, long second, long third) {return false;}
    public static float fixedFloat(long first, String text, float second) {return 0.9976407F;}
}
