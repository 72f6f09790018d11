/*
 * Screen that sets a fixed layout and then calls weighPair, whose double result is discarded.
 * weighPair returns one constant for any i, j and flag.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PairWeightActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_yfkth2);
        weighPair(683158527, 173440410, true);
    }
    public static double weighPair(int i, int j, boolean flag) {
        return 0.5455232548577904;
    }
}
