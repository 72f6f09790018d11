/*
 * Screen whose onCreate calls weighSample, discards the double it returns, and then sets a fixed
 * layout.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SampleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weighSample(0.29296173423679484, -6165092970362911854L, "klnrfpv", true);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_ohjpy5);
    }
    /**
     * Returns one constant whatever d, a, s or flag are.
     */
    public static double weighSample(double d, long a, String s, boolean flag) {
        return 0.6859894483078145;
    }
}
