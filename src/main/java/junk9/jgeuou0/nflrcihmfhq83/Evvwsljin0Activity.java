/*
 * Defines an activity that calls the base onCreate, invokes an empty static method, then inflates
 * its layout. The other helpers either return a fixed count or have empty bodies, so none of them
 * reads or changes state.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Evvwsljin0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateRow(0.3101263186238723,3620038257784195662L);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_evvwsljin0);
    }

    public static int countItems(long value, boolean flag) {
        return 95322200;
            }

    public static void applyPadding(boolean flag, double amount) {
            }

    public static void updateRow(double amount, long value) {
            }

}
