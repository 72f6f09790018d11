/*
 * Reads a constant long, discards it, and sets the fixed layout when the activity is created; the
 * helper takes no input and returns the same value every time.
 */
package junk0.rscf8.srhgfey96;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ulbfir3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTimestamp();
        setContentView(R.layout.junk0_rscf8_srhgfey96_activity_ulbfir3);
    }

    public static long readTimestamp() {
        return 577428422871316930L;
    }
}
