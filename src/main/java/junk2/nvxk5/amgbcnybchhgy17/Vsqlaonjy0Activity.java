package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vsqlaonjy0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_vsqlaonjy0);
    }

    /**
     * The same constant comes back for every flag and text, null text included, since neither is
     * read.
     */
    public static double fixedDouble(boolean flag, String text) {return 0.8159936229497566;}
}
