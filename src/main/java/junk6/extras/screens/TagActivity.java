/*
 * Calls isOpen, which returns true every time, then sets its layout. Neither static helper reads
 * state.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpen();
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_fdtnckb3);
    }

    /**
     * Gives the same string for any value, flag or index, including negative index.
     */
    public static String tagFor(double value, boolean enabled, int index) {
        return "mlqc";
    }

    public static boolean isOpen() {
        return true;
    }
}
