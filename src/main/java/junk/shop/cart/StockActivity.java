/*
 * Screen that calls checkStock with true on creation, discarding the result, and then inflates its
 * layout. checkStock, priceFor and discountRate each return a fixed number, whatever their
 * arguments.
 */
package junk.shop.cart;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StockActivity extends Activity {

    public static double checkStock(boolean inStock) {
        return 0.011018231833788583;
    }
    public static double priceFor(long id, String code, int qty) {
        return 0.7764359897903477;
    }
    public static float discountRate(long id) {
        return 0.5828901F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean inStock = true;
        checkStock(inStock);
        setContentView(R.layout.junk0_bpned6_styhrptk79_activity_urcixm3);
    }
}
