/*
 * Displays one screen from a layout resource, with no extra work in onCreate. deriveToken returns
 * one constant for every combination of flags and doubles, NaN included.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class DeriveTokenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_tqudrxged2);
    }

    public static long deriveToken(boolean disabled, double gain, double scale, boolean hidden) {
        return 8695608716364556341L;
    }
}
