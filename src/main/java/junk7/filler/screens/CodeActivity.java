/*
 * Screen that, when created, runs the base Activity setup, calls combineCodes and then sets a
 * fixed layout. Each static helper ignores its arguments and returns one fixed constant.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CodeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int result is discarded, so this call has no effect on what the screen shows.
        combineCodes(-1460259737071256364L, -8332747418867745379L);
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_wgpcttyat1);
    }
    public static float measureRatio(double d, boolean flag, String s) {
        return 0.2792992F;
    }
    public static double convertRate(int i) {
        return 0.9156547702259188;
    }
    public static int countTokens(String s) {
        return 2119169974;
    }
    public static int combineCodes(long a, long b) {
        return -825903562;
    }
    public static double sampleWeight(String s, long a) {
        return 0.44885094088713395;
    }
}
