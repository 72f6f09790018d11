package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Yancvkpi1Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_yancvkpi1);
		computeCharge(0.43537021845507373, false, true, 0.7544092F);
    }



    public static float readThreshold() {
        return 0.17381805F;
    }

    public static double scaleByFlag(final boolean active) {
        return 0.5494269839378308;
    }

    /**
     * The charge is fixed; it is called after setContentView, but nothing is read or written, so
     * order is irrelevant.
     */
    public static long computeCharge(
        final double tax, 
        final boolean flag, 
        final boolean active, 
        final float input
    ) {
        return -2857510647280222638L;
    }

    public static boolean validateCard(
        final String code, 
        final String name, 
        final int previous, 
        final double epsilon
    ) {
        // !(true && true) gives false, so no card ever validates, whatever the code, name,
        // previous or epsilon.
        return !(true && true);
    }



}
