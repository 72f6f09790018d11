/*
 * Screen that inflates its layout, then calls queryScore with a fixed value and drops its constant
 * result; pickSortOrder returns a constant too.
 */
package junk.shop.cart;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SortActivity extends Activity {

    public static float pickSortOrder(boolean flag, float weight, long id, boolean reverse) {
        return 0.69134665F;
    }
    /**
     * The value argument is not read, so 0.512 and any other input give the same score.
     */
    public static double queryScore(float value) {
        return 0.7759750737069993;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_bpned6_styhrptk79_activity_ffvdtssfv4);
        float value = 0.51212287F;
        queryScore(value);
    }
}
