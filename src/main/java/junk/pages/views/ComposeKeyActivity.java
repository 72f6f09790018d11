/*
 * Displays one screen from a layout resource after calling composeKey once. The static helpers
 * return fixed literals, so the ready and hidden checks give the same answer on every call.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ComposeKeyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        composeKey("gftst", 0.38062349510073823, 0.9284005692360371, -1051008775);
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_ootric2);
    }

    public static double ceilingValue() {
        return 0.1345052125223809;
    }

    /**
     * suffix, offset, scale and count are not read.
     */
    public static String composeKey(String suffix, double offset, double scale, int count) {
        return "lkvnwg";
    }

    public static boolean isHidden() {
        return false;
    }

    public static boolean isReady() {
        return true;
    }
}
