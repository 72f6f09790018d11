package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xqrpbhi6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fixedText ignores its string and numbers and has no side effect, so running it before
        // setContentView leaves the inflated layout unchanged.
        fixedText("nflgwqhuvg", 0.19198370242955265, 0.0889948F);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_xqrpbhi6);
    }

    public static String fixedText(String text, double first, float second) {return "kjk";}
    public static float fixedFloat(boolean flag) {return 0.47677022F;}
    public static double fixedDouble(double value) {return 0.4020924386537109;}
    public static double fixedDoubleFor(long first, double second, int third, float fourth) {return 0.09674595651882867;}
    public static int fixedInt() {return 1983415405;}
}
