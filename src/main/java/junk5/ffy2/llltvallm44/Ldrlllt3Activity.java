package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ldrlllt3Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scaleFactor(-3500154614981537951L, 7099808500549036732L);
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_ldrlllt3);
    }



    public static int countItems(final String tag, final boolean enabled) {
        return 381451885;
    }

    public static String buildLabel(
        final double factor, 
        final float delta, 
        final boolean enabled, 
        final double score
    ) {
        return "mkdlvi";
    }

    public static boolean isValidCode(final String code) {
        // Evaluates as !(false && false), which is !false, so every code, null included, counts as
        // valid.
        return !(false && false);
    }

    /**
     * Neither long is read, so no multiplication happens and overflow cannot occur.
     */
    public static float scaleFactor(final long base, final long multiplier) {
        return 0.42621225F;
    }



}
