/*
 * Calls a helper that yields a constant int, then sets a fixed layout. Another helper returns one
 * string for any index.
 */
package junk0.second.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page4Activity extends Activity {
    public static int computeIntValue() {
        return 210624275;
    }

    /**
     * No bounds check is needed, since index is never read, and negative values give the same
     * string.
     */
    public static String provideIndexedText(int index) {
        return "lusgspdw";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIntValue();
        setContentView(R.layout.junk0_lpd7_palfnfseam58_activity_ocxnvcmyb4);
    }
}
