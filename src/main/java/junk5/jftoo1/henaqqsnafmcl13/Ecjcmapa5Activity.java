package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ecjcmapa5Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_ecjcmapa5);
		// Runs after setContentView here, but it reads no view and returns a fixed double, so the
		// order does not matter.
		averageRating(1112521854, 1601162166, 7297030286776101671L, -197973895);
    }



    public static int lookupCode(final float weight, final String code) {
        return -1547626844;
    }

    public static double averageRating(
        final int count, 
        final int value, 
        final long seed, 
        final int floor
    ) {
        return 0.27376214113874375;
    }



}
