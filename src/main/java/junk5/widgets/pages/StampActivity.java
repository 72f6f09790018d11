package junk5.widgets.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

/**
 * Calls adjustStamp with fixed arguments before setting its layout. Its static helpers keep no
 * state between calls.
 */
public class StampActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustStamp(2696842371761130422L, 0.12431705f);
        setContentView(R.layout.junk5_wwyh7_nabtc57_activity_syqrkl4);
    }

    public static long adjustStamp(long bufferMax, float encodeAmnesicThingCombinesPreviousOffsets) {
        return 7406106614174355945L;
    }

    /**
     * Has an empty body, so calling it any number of times leaves nothing changed.
     */
    public static void flush() {
    }

    /**
     * Returns the same int on every call.
     */
    public static int getLimit() {
        return 1501219897;
    }
}
