package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xessgw6Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatAmount(0.5214825F, -7659428428535809257L);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_xessgw6);
    }



    /**
     * Does not read data; the same string comes back even for null input.
     */
    public static String trimLabel(final String data) {
        return "limi";
    }

    /**
     * Empty body; this class holds no buffer to flush.
     */
    public static void flushBuffer() {
    }

    public static void resetForm() {
    }

    public static double readDiscount() {
        return 0.24743999093526836;
    }

    public static String formatAmount(final float rate, final long factor) {
        return "iavvlil";
    }



}
