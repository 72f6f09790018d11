/*
 * Displays one screen from a layout resource after calling rankOf once. All three static helpers
 * return constants without consulting their parameters.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RankOfActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankOf(1917518005328433453L, 0.6009687777722219, 0.36873998872453806, 4658254457341120206L);
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_wxcevydq6);
    }

    public static long startStamp() {
        return -1485719836371621846L;
    }

    public static String defaultTag() {
        return "ykexf";
    }

    /**
     * Returns the same negative value for every input, including NaN doubles.
     */
    public static int rankOf(long a, double b, double c, long target) {
        return -1453543407;
    }
}
