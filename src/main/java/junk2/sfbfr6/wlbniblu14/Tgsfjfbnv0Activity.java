package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tgsfjfbnv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fixedLong reads neither int nor the string, so a null text still returns the same
        // constant without throwing.
        fixedLong(-1022113211, "pxxova", 1285768533);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_tgsfjfbnv0);
    }

    public static void noOp() { }
    public static long fixedLong(int first, String text, int second) {return 4308730901833212410L;}
    public static double fixedDouble(float first, long second) {return 0.2185360111768786;}
    public static void noOpFor(boolean flag, double value) { }
}
