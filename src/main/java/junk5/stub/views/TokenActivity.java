/*
 * An Android screen that calls tokenValue with fixed strings and a float during creation, ignores
 * the long it returns, and then sets its layout; prefixValue and isAllowed are not called here and
 * return constants.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TokenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tokenValue("ugtbgkpk", 0.7379502f, "vgolglsyq", "hhkkwps");
        setContentView(R.layout.junk5_qdq8_phwex101_activity_tdggac2);
    }

    public static String prefixValue(float factor, double ratio) {
        return "mfr";
    }

    public static long tokenValue(String text, float factor, String label, String suffix) {
        return 7563959091830630105l;
    }

    public static boolean isAllowed(int count, long amount, int index) {
        return true;
    }

}
