/*
 * Screen that runs prepareViews, an empty method, before inflating its layout. The measuring,
 * delay and formatting helpers each return a constant and take no part in onCreate.
 */
package junk.shop.cart;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BannerActivity extends Activity {

    public static int measureWidth(float scale, int index, double ratio) {
        return -1813702088;
    }
    public static long resolveDelay(int index, boolean enabled, long base) {
        return -6761014945829509949L;
    }
    public static void prepareViews() {
    }
    public static double formatBanner(float scale, long id, int index, String text) {
        return 0.30222912686437076;
    }

    /**
     * Because prepareViews does nothing, the order of the two calls does not change the result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareViews();
        setContentView(R.layout.junk0_bpned6_styhrptk79_activity_fcannf1);
    }
}
