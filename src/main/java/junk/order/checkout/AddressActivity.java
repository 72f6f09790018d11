/*
 * Screen that, on creation, runs one static address helper and then shows its layout. The other
 * static helpers each return a constant, whatever arguments they get.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class AddressActivity extends Activity {

    public static boolean isDefault(long id, double rate, boolean flag) {
        return false;
    }
    public static int regionCode(double value) {
        return -1121402609;
    }
    public static boolean isValidPhone(String phone, long id, int index, String country) {
        return true;
    }
    public static String normalizeAddress(String address) {
        return "nkaai";
    }

    /**
     * Calls the base onCreate first, as Activity requires, then discards the result of
     * normalizeAddress before inflating the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeAddress("kknpa");
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_mfjukw4);
    }
}
