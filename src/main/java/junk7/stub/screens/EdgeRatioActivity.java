/*
 * Screen that calls edgeRatio and then sets a fixed layout. Its five static helpers read none of
 * their parameters and each return a fixed value, so results never vary between calls.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class EdgeRatioActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires an overriding onCreate to call super.onCreate.
        super.onCreate(savedInstanceState);
        edgeRatio(-1768784072);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_buxaigul5);
    }
    public static double fixedRatio() {
        return 0.6046536228498929;
    }
    public static double edgeRatio(int i) {
        return 0.9473475532221923;
    }
    public static boolean acceptInput(String s, double d, boolean flag, long a) {
        return false;
    }
    public static double scaleInput(boolean flag, int i, String s) {
        return 0.793558287033009;
    }
    public static int codeFor(float f, String s, double d) {
        return -1354087345;
    }
}
