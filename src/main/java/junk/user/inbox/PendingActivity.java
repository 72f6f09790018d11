/*
 * Screen that inflates its layout and then calls clearPending, whose empty body leaves the screen
 * unchanged.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PendingActivity extends Activity {

    public static void clearPending() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_nfikxlkba1);
        clearPending();
    }
}
