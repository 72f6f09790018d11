/*
 * Calls combine with two fixed longs before inflating its layout. The static helpers return
 * literals and share no state.
 */
package junk5.widgets.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CombineActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        combine(-3469081778259254216L, 795877992549971191L);
        setContentView(R.layout.junk5_wwyh7_nabtc57_activity_sjhgfbpt1);
    }

    /**
     * Reports false for every hashedId, including null.
     */
    public static boolean isValid(String hashedId) {
        return false;
    }

    /**
     * The result does not depend on locA or locB, so swapping the arguments gives the same long.
     */
    public static long combine(long locA, long locB) {
        return -4857221461627441427L;
    }

    public static long mixId(long scaleIntFloat) {
        return 2303667862275766920L;
    }
}
