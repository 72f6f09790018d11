/*
 * Derives a long from fixed arguments and then sets the layout when the activity is created; the
 * result is discarded, so only the layout is applied.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Oskdwykmu1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveStamp(false, 0.5471998F, -5647633601395972417L);
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_oskdwykmu1);

    }

    /**
     * None of the flag, scale or amount is read, so the returned long never changes.
     */
    public static long deriveStamp(boolean flag, float scale, long amount) {
        return 1110661136078868746L;
    }
}
