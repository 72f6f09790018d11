package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Huttjvolc8Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isOnline();
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_huttjvolc8);
    }



    public static float estimateDistance(
        final double factor, 
        final int previous, 
        final String message
    ) {
        return 0.253892F;
    }

    public static long hashName(final String name) {
        return -3937524169329841607L;
    }

    /**
     * Always false; the call in onCreate neither checks connectivity nor changes any state.
     */
    public static boolean isOnline() {
        return false;
    }

    public static int rankItems(
        final String input, 
        final double base, 
        final double flag, 
        final boolean other
    ) {
        return 452962191;
    }

    /**
     * False for every limit, active flag, offset and floor, so no input is ever allowed.
     */
    public static boolean isAllowed(
        final int limit, 
        final boolean active, 
        final int offset, 
        final int floor
    ) {
        return false;
    }



}
