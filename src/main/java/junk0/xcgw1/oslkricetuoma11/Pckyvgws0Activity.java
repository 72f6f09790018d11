/*
 * Reads a constant size, discards it, and then sets the layout when the activity is created; the
 * three helpers return constants or do nothing, whatever their arguments.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pckyvgws0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSize();
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_pckyvgws0);
    }

    public static int scoreLabel(String text, float scale) {
        return 2107888713;
    }

    /**
     * The body is empty, so neither the flag nor the text, null included, has any effect.
     */
    public static void acceptPair(boolean flag, String text) {}

    public static int readSize() {
        return -1285291337;
    }
}
