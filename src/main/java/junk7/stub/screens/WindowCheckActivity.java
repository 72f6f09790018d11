/*
 * Screen that only runs the base setup and sets a fixed layout. nameFor returns one string literal
 * and checkWindow returns false for any inputs.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class WindowCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_phvjoql7);
    }
    public static String nameFor(int i, long a) {
        return "sqkgdb";
    }
    public static boolean checkWindow(long a, boolean flag, long b) {
        return false;
    }
}
