/*
 * Screen that checks isUsable, ignoring its result, and then inflates its layout; the static
 * coupon helpers return fixed values regardless of input.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CouponActivity extends Activity {

    public static float discountValue(long id) {
        return 0.0048159957F;
    }
    public static long expiryStamp() {
        return -7694091402109922919L;
    }

    /**
     * The base onCreate must run before setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUsable();
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_kseof5);
    }
    public static boolean isUsable() {
        return true;
    }
}
