package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mjxouogvs5Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Empty body that touches no state, so its place before setContentView carries no ordering
		// constraint.
		resetState();
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_mjxouogvs5);
    }



    public static void resetState() {
    }

    /**
     * Always false, whatever the inputs.
     */
    public static boolean shouldRetry(
        final int input, 
        final double expected, 
        final boolean enabled, 
        final long min
    ) {
        return false;
    }

    public static String formatDuration(final long base) {
        return "ukdyhhi";
    }

    public static float adjustBrightness(final float offset) {
        return 0.4726169F;
    }

    public static long generateSeed() {
        return 2721647195944283514L;
    }



}
