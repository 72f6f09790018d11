package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bapwpiwdk7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_bapwpiwdk7);
        // fixedFloat reads neither flag nor the int and returns one constant, so running it after
        // the layout changes nothing on screen.
        fixedFloat(true, true, 509288535);
    }

    public static boolean alwaysTrue(String text, long value) {return true;}
    public static boolean alwaysFalse(double first, double second, String text) {return false;}
    public static float fixedFloat(boolean flag, boolean otherFlag, int value) {return 0.16598618F;}
}
