package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jvaaww4Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toDouble(33597535);

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_jvaaww4);
    }

    public static float mixValues(double scale, double rate, boolean enabled) {
        return 0.7540742F;
    }

    /**
     * Returns the same double for any scheme.
     */
    public static double toDouble(int scheme) {
        return 0.06421035661492536;
    }

    /**
     * No-op; the flag is ignored.
     */
    public static void markDone(boolean flag) {

    }
}
