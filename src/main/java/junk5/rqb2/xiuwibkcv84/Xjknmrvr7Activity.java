/*
 * Shows one fixed layout on creation after calling an index helper. The static helpers return
 * constants independent of their arguments, and refreshData has an empty body, so none of them
 * alters state.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xjknmrvr7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its result is discarded.
        computeIndex(true, "umswebmxfy", 1536296109);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_xjknmrvr7);
    }
    public static int computeIndex(boolean visible, String value, int index) {
        return 994862750;
    }
    public static boolean isActive() {
        return true;
    }
    public static String buildKey(double factor, String value) {
        return "esek";
    }
    public static double computeFactor(boolean visible) {
        return 0.9201577792025758;
    }
    public static void refreshData() {}
}
