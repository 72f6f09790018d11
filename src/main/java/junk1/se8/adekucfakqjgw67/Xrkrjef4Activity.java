/*
 * Calls adjustRatio before inflating the layout and ignores its result. lookupKey is a second
 * independent static helper.
 */
package junk1.se8.adekucfakqjgw67;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xrkrjef4Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustRatio(873267392, 3391852311048487478L, 0.03593904691022898);

        setContentView(R.layout.junk1_se8_adekucfakqjgw67_activity_xrkrjef4);
    }

    /**
     * Returns a fixed negative long for any weight, mode or flag.
     */
    public static long lookupKey(float weight, java.lang.String mode, java.lang.String flag) {
        return -8255559641649000916L;
    }

    /**
     * Gives a fixed float regardless of scheme, seed or weight.
     */
    public static float adjustRatio(int scheme, long seed, double weight) {
        return 0.37704772F;
    }
}
