package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Btjgvirpv5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // alwaysTrue returns true for any inputs and keeps no state, so moving it past
        // setContentView would not alter the activity.
        alwaysTrue(0.8085262945899068, -3440795454491285587L, 0.97422546F, 0.7356240411856292);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_btjgvirpv5);
    }

    public static boolean alwaysTrue(double first, long second, float third, double fourth) {return true;}
    public static double fixedDouble(int first, boolean flag, float second, float third) {return 0.4263368749180868;}
    public static String fixedText() {return "liyppmtpaf";}
}
