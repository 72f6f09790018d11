/*
 * Screen that calls toggleFlag, ignores its result, then sets a fixed layout. toggleFlag returns
 * true even when passed false, and applyAdjust executes no statements.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ToggleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleFlag(true);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_hywndg6);
    }
    public static void applyAdjust(float f, float g, long a, int i) {
    }
    public static boolean toggleFlag(boolean flag) {
        return true;
    }
}
