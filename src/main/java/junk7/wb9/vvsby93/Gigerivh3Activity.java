/*
 * Inflates one layout on creation after calling an empty static method; the other static helpers
 * return fixed values whatever their arguments, and no fields are shared.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gigerivh3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The method body is empty, so this call has no effect on how the views are set up.
        prepareView();
        setContentView(R.layout.junk7_wb9_vvsby93_activity_gigerivh3);

    }

    public static long loadSessionId(String data1, boolean data2) {
        return -8919757760311892502L;
    }
    public static void prepareView() {
    }
    public static void applyLevel(int data1) {
    }
    public static void logEvent(String data1, int data2, long data3) {
    }
    public static double getScaleFactor() {
        return 0.35121750344142166;
    }


}
