package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gwpnvfd6Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_gwpnvfd6);
    }



    /**
     * Every argument, including a null label, is ignored; the result is always the same float.
     */
    public static float estimateScore(
        final long value, 
        final double data, 
        final float other, 
        final String label
    ) {
        return 0.9110057F;
    }



}
