package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hhbjctj0Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_hhbjctj0);
		describeState(0.58375794F, false, 0.6298897027789035);
    }



    public static int countRetries(
        final double delta, 
        final int base, 
        final boolean flag, 
        final int seed
    ) {
        return 963827255;
    }

    /**
     * Always returns the same string; data, enabled and score play no part.
     */
    public static String describeState(
        final float data, 
        final boolean enabled, 
        final double score
    ) {
        return "daiuxv";
    }

    public static double readTax() {
        return 0.7670978849221152;
    }

    /**
     * No summation takes place; both doubles are ignored and the same negative long comes back.
     */
    public static long sumTotals(final double score, final double ratio) {
        return -4650898790547735234L;
    }

    public static String makeTitle(
        final float tax, 
        final double weight, 
        final boolean enabled
    ) {
        return "nrhovgi";
    }



}
