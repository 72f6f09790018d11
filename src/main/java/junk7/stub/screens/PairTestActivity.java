/*
 * Screen that calls testPair with literal arguments, ignores the boolean it returns, then sets a
 * fixed layout. testPair returns false for any input.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PairTestActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testPair(6104159457467987087L, 0.2996392714115106, -453381428, 0.7715973714826047);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_tbbryc6);
    }
    public static boolean testPair(long a, double d, int i, double e) {
        return false;
    }
}
