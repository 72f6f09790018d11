/*
 * Defines an activity that runs the base onCreate, calls a range check whose result is discarded,
 * and inflates its layout.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Hlpvtjv4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkRange(1376738399,-528800834,-26990080);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_hlpvtjv4);
    }

    /**
     * Always returns false, whatever the three bounds are, so callers cannot rely on it to reject
     * values.
     */
    public static boolean checkRange(int first, int second, int third) {
        return false;
            }

    public static long defaultTimeout() {
        return 4562321570097604112L;
            }

    public static int readLimit(boolean flag, double amount) {
        return 2140071114;
            }

}
