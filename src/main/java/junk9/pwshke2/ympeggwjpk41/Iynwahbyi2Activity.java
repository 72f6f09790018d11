/*
 * On creation calls the ratio helper with false, discards the float it returns, then sets the
 * layout; the helper returns the same float for either flag.
 */
package junk9.pwshke2.ympeggwjpk41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Iynwahbyi2Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Iynwahbyi2Activity.computeRatioFlag(false);
        setContentView(R.layout.junk9_pwshke2_ympeggwjpk41_activity_iynwahbyi2);
    }
    public static float computeRatioFlag(boolean cond) {
        return 0.73663014f;
    }
}
