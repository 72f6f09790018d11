/*
 * Displays one screen from a layout resource after calling sizeLimit. rateFor and sizeLimit both
 * return constants, so step has no effect on the result of rateFor.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SizeLimitActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizeLimit();
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_tfxadmmgd4);
    }

    public static double rateFor(int step) {
        return 0.07333429744721776;
    }

    public static int sizeLimit() {
        return 2066802285;
    }
}
