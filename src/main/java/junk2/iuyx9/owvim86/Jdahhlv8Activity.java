package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jdahhlv8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedInt(0.2795010424932656);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_jdahhlv8);
    }

    public static boolean alwaysTrue(long first, int second, String text) {return true;}
    /**
     * Returns one constant for any double, NaN or infinity included, and changes no state.
     */
    public static int fixedInt(double value) {return 2133092417;}
}
