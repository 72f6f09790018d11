package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wfajrdc5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // alwaysFalse ignores both the double and the string, so a null or empty text gives the
        // same false.
        alwaysFalse(0.8890303022359214, "cpikkoej");
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_wfajrdc5);
    }

    public static float fixedFloat() {return 0.42003697F;}
    public static long fixedLong(String text, int first, float second) {return -1975813389235160058L;}
    public static boolean alwaysFalse(double value, String text) {return false;}
    public static long fixedLongFor(String text) {return -8524945024544669485L;}
}
