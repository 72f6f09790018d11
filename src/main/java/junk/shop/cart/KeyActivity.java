/*
 * Screen that calls computeKey with a fixed seed, ignores the constant it returns, and then
 * inflates its layout.
 */
package junk.shop.cart;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class KeyActivity extends Activity {

    public static int computeKey(long seed) {
        return -257102233;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long seed = 4466106752150666384L;
        computeKey(seed);
        setContentView(R.layout.junk0_bpned6_styhrptk79_activity_aiwpfwj0);
    }
}
