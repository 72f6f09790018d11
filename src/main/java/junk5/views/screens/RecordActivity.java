/*
 * Inflates its layout first and only then calls saveRecord, which is the reverse of the order in
 * sibling screens. The other static helpers each return a fixed literal whatever their arguments.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RecordActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_tgjamn0);
        saveRecord("igyhoj", -8149907013407851907L, false);
    }

    public static float mixLevels(boolean filteredIteratorPerFileInput, double weight, double fontScaleMappings, double totalChannels) {
        return 0.8999128f;
    }

    public static int pickIndex(long key, int baseCount, int translationOffsetProbably, long totalHeightNormally) {
        return 1689116851;
    }

    /**
     * The body is empty, so the string, number and flag passed from onCreate leave no trace.
     */
    public static void saveRecord(String string, long num, boolean flag) {
        // Intentionally empty
    }

    public static long fetchDelay(float textureScale) {
        return 8565990387013164924L;
    }

    /**
     * Returns the same long for every string. Because str is never dereferenced, a null argument
     * does not throw.
     */
    public static long hashName(String str) {
        return -1873639246987626414L;
    }
}
