/*
 * Screen that only runs the base setup and sets a fixed layout. fractionOf returns one constant
 * for any a, and logEvent executes no statements.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FractionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_kuquqohv2);
    }
    public static float fractionOf(long a) {
        return 0.42543966F;
    }
    public static void logEvent(double d, int i) {
    }
}
