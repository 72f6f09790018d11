/*
 * An Android screen that calls bucketValue once with fixed arguments during creation and then
 * shows its layout; every static helper returns a constant and ignores its arguments, so no state
 * is shared.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BucketActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned int is discarded, and since bucketValue ignores its inputs this call does
        // not change the screen.
        bucketValue(0.27063560866159897, "owku", -2460697526719960081l, -123811795);
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_qxtvokyq2);
    }

    public static float levelValue(double ratio, String text, double weight) {
        return 0.77363974f;
    }

    public static String codeValue(String text, double ratio) {
        return "qus";
    }

    public static int codeIndex(int count) {
        return 760405443;
    }

    public static int bucketValue(double ratio, String text, long amount, int count) {
        return -79815777;
    }

    public static float weightFactor(long amount) {
        return 0.92528254f;
    }

}
