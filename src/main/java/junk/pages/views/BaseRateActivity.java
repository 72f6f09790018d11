/*
 * Displays one screen from a layout resource after calling baseRate. Each static helper returns a
 * literal constant and ignores any flag, tag or origin it is given.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BaseRateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRate();
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_nboeorvo0);
    }

    public static double baseRate() {
        return 0.7984882255473483;
    }

    /**
     * The disabled flag does not change the returned code.
     */
    public static int flagCode(boolean disabled) {
        return -344822807;
    }

    public static float opacityFor(String tag, boolean disabled, boolean enabled) {
        return 0.70593977F;
    }

    public static int countOf(long origin) {
        return 516969684;
    }

    public static String titleText() {
        return "lowywefda";
    }
}
