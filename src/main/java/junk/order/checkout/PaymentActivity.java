/*
 * Screen that passes a fixed rate to feeRatio on creation, drops the returned value, and inflates
 * its layout; both helpers return constants.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PaymentActivity extends Activity {

    public static float feeRatio(double rate) {
        return 0.01674664F;
    }
    public static int methodCode() {
        return -1483214060;
    }

    /**
     * The base onCreate runs first so the Activity is set up before its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double rate = 0.6469985431711235;
        feeRatio(rate);
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_oyemhiogh1);
    }
}
