/*
 * Screen that inflates its layout and then calls generateOrderNo with a fixed seed, prefix and
 * amount, discarding the result. Each static shipping helper returns one constant, whatever it is
 * passed.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ShippingActivity extends Activity {

    /**
     * Ignores seed, prefix and amount, so every call yields the same number.
     */
    public static long generateOrderNo(float seed, String prefix, double amount) {
        return -1607173783368455676L;
    }
    public static double shippingFee(float weight, double distance, boolean express, boolean insured) {
        return 0.1162004871948833;
    }
    public static String statusText(long code) {
        return "ygrdfdcgeg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_gwenrh3);
        float seed = 0.31636876F;
        String prefix = "rcbnw";
        double amount = 0.7935275615065288;
        generateOrderNo(seed, prefix, amount);
    }
}
