/*
 * Screen that, on creation, hands four fixed values to sendShare, whose body is empty, and then
 * shows its layout.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ShareActivity extends Activity {

    /**
     * With no body, the call in onCreate has no effect and the arguments are never read.
     */
    public static void sendShare(int code, String label, double amount, String note) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = 1295809796;
        String label = "qkq";
        double amount = 0.8164144059754882;
        String note = "gihtrdbejo";
        sendShare(code, label, amount, note);
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_qyimlhi0);
    }
}
