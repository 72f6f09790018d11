/*
 * Screen that calls fetchStamp on creation and then sets a fixed layout. deriveToken, fetchStamp
 * and checkFlags each return a constant without reading their parameters.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StampActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchStamp();
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_rngnmuay3);
    }
    public static long deriveToken(String s, double d, long a, int i) {
        return -1630979831203622216L;
    }
    public static long fetchStamp() {
        return -7786220466522269680L;
    }
    /**
     * True for every combination of inputs, null strings included.
     */
    public static boolean checkFlags(boolean flag, String s, boolean v, String t) {
        return true;
    }
}
