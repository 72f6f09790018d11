/*
 * Screen that calls slotIndex with literal values on creation and then sets a fixed layout.
 * slotIndex, isClosed and rateFor each return a single constant.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SlotActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slotIndex(-152224938, "cfxusj", 3626317813458514205L);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_xxfjhwc3);
    }
    public static int slotIndex(int i, String s, long a) {
        return 1717559319;
    }
    /**
     * Always false, and nothing in the class can change it.
     */
    public static boolean isClosed() {
        return false;
    }
    public static double rateFor(String s, long a, int i) {
        return 0.16820459221714712;
    }
}
