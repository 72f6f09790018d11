/*
 * Asks ratioForCount for a value during creation using a negative count and ignores the result,
 * then sets the layout; both static helpers return constants that do not depend on input.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ngwcys5Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ngwcys5Activity.ratioForCount(-1497098981);
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_ngwcys5);
    }
    public static double ratioForCount(int maxValue) {
        return 0.520520000081548;
    }
    public static int maxRetries() {
        return 267920512;
    }
}
