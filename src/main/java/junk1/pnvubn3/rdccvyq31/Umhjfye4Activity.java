/*
 * Inflates its layout, then calls isReady without using the answer. resolveIndex is another
 * stateless static helper alongside it.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Umhjfye4Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_umhjfye4);
        isReady();
    }

    /**
     * Returns one negative constant for any rate, id or scheme.
     */
    public static int resolveIndex(double rate, long id, int scheme) {
        return -1950052079;
    }

    /**
     * Answers true unconditionally.
     */
    public static boolean isReady() {
        return true;
    }
}
