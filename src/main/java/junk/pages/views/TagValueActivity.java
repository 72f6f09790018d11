/*
 * Displays one screen from a layout resource after calling tagValue once. ratioOf, tagValue and
 * mixSeed each return a constant without reading any argument.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TagValueActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagValue(-5274727638278466662L, false, "uertgi", "cxdqcw");
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_mfsvpah5);
    }

    public static float ratioOf(long id) {
        return 0.8088818F;
    }

    public static long tagValue(long id, boolean disabled, String name, String suffix) {
        return -2766602493394385633L;
    }

    /**
     * No arithmetic is done on base, offset or step, so overflow cannot occur.
     */
    public static long mixSeed(long base, int offset, int step) {
        return 1448096678357429077L;
    }
}
