package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Axnbuoc4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. None of the static helpers runs.
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_axnbuoc4);
    }

    /**
     * Constant ratio for any value, NaN included.
     */
    public static float toRatio(double value){
        return 0.56010807F;
    }

    /**
     * Returns immediately. Urgent has no effect.
     */
    public static void notifyUser(String message, boolean urgent){
        return ;
    }

    /**
     * Gives the same seed whatever the inputs.
     */
    public static long pickSeed(boolean first, double base, boolean second){
        return -3357080501779515892L;
    }

}
