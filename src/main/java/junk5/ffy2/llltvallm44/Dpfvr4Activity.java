package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dpfvr4Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calculateWeight(true, "eawh", "qinoqwcfi");
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_dpfvr4);
    }



    /**
     * Neither argument is read or stored.
     */
    public static void setStatus(final String tag, final boolean enabled) {
    }

    public static double measureRatio(final int input, final double ratio) {
        return 0.9121481904413898;
    }

    /**
     * Always returns the same float whatever the arguments; null strings are accepted because
     * neither is read.
     */
    public static float calculateWeight(final boolean enabled, final String tag, final String extra) {
        return 0.7779688F;
    }



}
