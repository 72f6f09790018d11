/*
 * Screen that only runs the base setup and sets a fixed layout. Its two static methods return
 * fixed long and double constants and are not called here.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ConstantsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_iiivvy1);
    }
    public static long baseStamp() {
        return 1161631578707956839L;
    }
    public static double baseRatio() {
        return 0.5960489184903136;
    }
}
