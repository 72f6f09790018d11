/*
 * Creates a screen from one layout, first calling formatTitle and ignoring the title it returns.
 * notifyChange is a static no-op beside it.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tlajdh2Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatTitle(0.13389814F, "xdenyn", "ujyfsrvphq");
        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_tlajdh2);
    }

    /**
     * Reads neither the scale nor the two strings, so null names are accepted and the same literal
     * comes back each time.
     */
    public static java.lang.String formatTitle(float scale, java.lang.String name, java.lang.String tag) {
        return "lithrrj";
    }

    /**
     * Empty body; the arguments are discarded.
     */
    public static void notifyChange(double rate, boolean verbose, double threshold) {

    }
}
