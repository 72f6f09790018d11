/*
 * Hands a fixed code to a helper with an empty body, then sets the layout when the activity is
 * created; the other helpers return constant literals.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jawuglqnu4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptCode(-734188354);
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_jawuglqnu4);
    }

    public static long deriveLong(long amount, boolean flag, double value) {
        return -5483375331608000783L;
    }

    /**
     * Does nothing with the code, so any int, negative values included, is accepted with no side
     * effect.
     */
    public static void acceptCode(int code) {}

    public static String readTitle() {
        return "sshmgcysu";
    }
}
