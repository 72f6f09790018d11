/*
 * Inflates its layout first and then calls an empty static method, which leaves the views
 * untouched; the other helper returns true for any input.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xrxgnp5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_wb9_vvsby93_activity_xrxgnp5);
        initializeViews();

    }

    public static void initializeViews() {
    }
    public static boolean validateEntry(String data1, long data2, double data3) {
        return true;
    }


}
