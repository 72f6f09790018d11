package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Sxunsnx2Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deriveKey(-2261127728857380827L, 1797813111);
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_sxunsnx2);
    }



    public static long computeLimit(final long limit, final float factor, final int tax) {
        return -8300296242557011257L;
    }

    public static int mixValues(
        final long left, 
        final long right, 
        final double factor
    ) {
        return 1688793719;
    }

    /**
     * The result does not depend on limit, flag or user_id; it is always the same negative int.
     */
    public static int clampLevel(final int limit, final boolean flag, final int user_id) {
        return -38495733;
    }

    public static double weighValue(
        final String email, 
        final double factor, 
        final boolean internal
    ) {
        return 0.04715020625455446;
    }

    /**
     * Both value and source are ignored; every call yields the same long.
     */
    public static long deriveKey(final long value, final int source) {
        return -6059773551677554785L;
    }



}
