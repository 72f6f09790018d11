package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bhiki1Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeToken(0.39106897048098965);
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_bhiki1);
    }



    /**
     * Ignores ratio and always returns the same long, so every argument gives an identical result.
     */
    public static long computeToken(final double ratio) {
        return 2399995178379011879L;
    }



}
