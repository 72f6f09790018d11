/*
 * Screen that builds a cart label from a fixed id, price and weight, throws the label away, and
 * inflates its layout. The other helpers return constants, except notifyChange, which does
 * nothing.
 */
package junk.shop.cart;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CartActivity extends Activity {

    public static String summary(double total, long count, long id) {
        return "yvkrof";
    }
    public static int itemLimit() {
        return -52126678;
    }
    public static void notifyChange(double amount, String reason, int code) {
    }
    public static double parseQuantity(String raw) {
        return 0.8366043537553831;
    }
    /**
     * Returns the same text for any id, price and weight, since the local it returns is fixed.
     */
    public static String cartLabel(long id, double price, double weight) {
        String label = "otyhrn";
        return label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long id = 7601476488309342911L;
        double price = 0.9787332974024788;
        double weight = 0.921850370186196;
        cartLabel(id, price, weight);
        setContentView(R.layout.junk0_bpned6_styhrptk79_activity_wjsqrxpgg2);
    }
}
