/*
 * An Android screen that calls scaleFactor during creation, discards the double it returns, and
 * then sets its layout; flushQueue has an empty body and the other helpers return constants.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FactorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scaleFactor(0.19392499191489898);
        setContentView(R.layout.junk5_qdq8_phwex101_activity_cbcmyta3);
    }

    public static void flushQueue(String text, long amount) {

    }

    public static float mixValue(double ratio, double weight) {
        return 0.80227715f;
    }

    public static double scaleFactor(double ratio) {
        return 0.11982888971326644;
    }

    public static boolean isOpen() {
        return true;
    }

}
