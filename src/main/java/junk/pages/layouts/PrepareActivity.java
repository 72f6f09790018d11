/*
 * Displays one screen from a layout resource. onCreate calls prepare, which has an empty body,
 * before setting the content view.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class PrepareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_jkxnswx7);
    }

    /**
     * Does nothing with its arguments, so any label, span, mode or source is accepted, null
     * included.
     */
    public static void logEvent(String label, long span, String mode, String source) {
    }

    public static void prepare() {
    }

    public static double scoreFor(String tag) {
        return 0.29828391423620104;
    }

    public static int initialCount() {
        return -1632941398;
    }

    public static int defaultLimit() {
        return 1165095646;
    }
}
