package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Spbmh7Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readRate();
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_spbmh7);
    }



    public static boolean isEnabled(
        final float favor, 
        final String label, 
        final long value, 
        final int input
    ) {
        // Reduces to !(false || !false), that is !(false || true), which is false, so it is never
        // enabled.
        return !(false || (!(false && true)));
    }

    public static double readRate() {
        return 0.44782510362561867;
    }



}
